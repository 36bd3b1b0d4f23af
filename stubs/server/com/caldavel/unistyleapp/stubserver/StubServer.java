package com.caldavel.unistyleapp.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers, which can't be reached here: the main member API
 * (https://app2.shopping-center.example/webapi_UNIHKTP/api/) and the CMS/game API
 * (https://app1.shopping-center.example/api/). One plain HTTP server on loopback serves the paths
 * the app calls (matched without case, either base prefix), always with HTTP 200 and the rcrm
 * wrapper and result codes of network/RC.java, plus PNG bytes for every image URL it hands out
 * (/img/NAME.png, built from the request's Host header). State lives in memory and starts from
 * plain sample data. There is no SMS: each OTP code goes to the log and to {@link #lastOtp()}.
 * Point the app at it with the system property unistyle.server=http://127.0.0.1:PORT/.
 * Standalone: java -cp TEST_CLASSES:GSON_JAR com.caldavel.unistyleapp.stubserver.StubServer PORT
 * Sample members: 0912345678 / abcd1234 and 0933555777 / test5678; 0922333444 is a card holder
 * without an app account (register answers "not bound", bind creates the account).
 */
public class StubServer {

    static final String OK = "1", LOGOUT = "0", ERROR = "-1", OLD_PWD = "-401.0000", ACCOUNT_PWD = "-401.0001",
            UN_VERIFY = "-401.0002", UN_BOUND = "-401.0003", NEED_VERIFY = "-401.0004", NO_BONUS = "-401.0304",
            EMPTY_RECEIPT = "-401.0306", NO_FIT_RECEIPTS = "-401.0406", EMPTY_TICKETS = "-402.0202",
            PWD_3_TIMES = "-404.0011", RESEND_SOON = "-401.0010", WRONG_OTP = "-401.0012", EMPTY_OTP = "-400.0001",
            REFUSED = "-400.0009";
    static final int PAGE = 10;
    static final Gson GSON = new Gson();
    private static volatile String lastOtp;

    /** The last OTP code made (there is no SMS). */
    public static String lastOtp() {
        return lastOtp;
    }

    static class Member {
        String mobile, pwMd5, name, by, bm, bd, email = "", zipcode = "", address = "", gender = "", opgid,
                opcertified = "", vehicle = "", cardNo, refCode, referrer;
        boolean app, verified, welcomed, drawn;
        int fails;
        final List<JsonObject> ledger = new ArrayList<>(), ticketHistory = new ArrayList<>(),
                remainHistory = new ArrayList<>(), rewardHistory = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();
        final List<Inv> invoices = new ArrayList<>();
        final Map<String, Integer> rewardSpent = new HashMap<>(), bankTaken = new HashMap<>();
    }

    static class Session {
        Member m;
        String stage, code;
        int type, sends;
        long sentAt;
        boolean passed;
    }

    static class Ticket {
        String id, path, type, title, start, end;
        int qty, source = 1;
    }

    static class Inv {
        String number, datetime, rand;
        int amount;
        final Set<String> usedFor = new HashSet<>();
    }

    static class Code {
        Ticket t;
        Member m;
        int qty;
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, JsonObject> bonusItems = new LinkedHashMap<>(), purchaseGifts = new LinkedHashMap<>(),
            rewardGifts = new LinkedHashMap<>(), bankGifts = new LinkedHashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final List<JsonObject> brands = new ArrayList<>(), news = new ArrayList<>(), messages = new ArrayList<>();
    private final Map<String, Set<Integer>> read = new HashMap<>(), deleted = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Integer> brandReads = new HashMap<>();
    private int nextId = 1000;
    private String base = "http://127.0.0.1/";

    public StubServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer: http://127.0.0.1:" + server.port() + "/");
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            out = png(path);
            type = "image/png";
        } else {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = contentType != null && contentType.contains("form") ? form(text)
                    : text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String p = path.toLowerCase().replaceFirst("^/(webapi_unihktp/)?api/", "");
            JsonObject answer;
            synchronized (this) {
                base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                try {
                    answer = route(p, body, ex.getRequestHeaders().getFirst("Authorization"));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = err(ERROR, "系統錯誤");
                }
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject form(String text) {
        JsonObject body = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return body;
    }

    /** A solid 48x48 PNG whose colour comes from the image name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private JsonObject route(String p, JsonObject b, String authHeader) {
        switch (p) {
            case "user/login": return login(b);
            case "user/userregister": return register(b);
            case "user/bound": return bound(b);
            case "user/identifier_check": return identifierCheck(b);
            case "user/retrieve_password": return retrievePassword(b);
            case "user/verify": return verify(b, authHeader);
            case "user/resend_verify_code": return resend(b, authHeader);
            case "user/update_no_password": return updateNoPassword(b, authHeader);
            case "config": return ok(o("config_info", config()));
            case "home_ad/search": return ok(o("home_ad_info", "teaching".equals(s(b, "type")) ? teaching() : banners()));
            case "home_ad/wholesearch": return ok(o("home_ad_whole_info", arr(ad("modal1", 30)), "is_show_whole_ad", true));
            case "store": return ok(o("store_info", arr(store())));
            case "edm/search": return edm(b);
            case "news/slidingarealist": return ok(slidingArea());
            case "news/search": return newsSearch(b);
            case "news/detail": return newsDetail(b);
            case "brand/search": return brandSearch(b);
            case "brand/detail": return brandDetail(b);
            case "config/gamelist": return ok(o("game_info", arr(o("id", "G1", "title", "週年慶刮刮樂", "img", base + "img/game1.png",
                    "begin_time", day(-10), "end_time", day(30), "url", config("web_game")))));
            case "push/add_member_token": return addPushToken(b);
            case "push/unbind_member_token": return unbindPushToken(b);
            case "push/push_public_history": return pushHistory(b, true);
            case "push/push_history": return pushHistory(b, false);
            case "push/read": return pushMark(b, read);
            case "push/delete": return pushMark(b, deleted);
            default:
        }
        Session se = session(b, authHeader);
        if (se == null) return err(LOGOUT, "登入逾時，請重新登入");
        if (!"full".equals(se.stage)) return err(NEED_VERIFY, "請先完成手機驗證");
        Member m = se.m;
        String[] seg = p.split("/");
        if (seg.length == 4 && seg[0].equals("ticket") && seg[1].equals("v2")) return ticket(m, seg[2], seg[3], b);
        if (seg.length == 3 && seg[0].equals("bonus")) return bonus(m, seg[1], seg[2], b);
        switch (p) {
            case "user/logout": sessions.values().remove(se); return ok(null);
            case "user/vipinfo": return ok(o("user_info", userInfo(m)));
            case "user/update_info": return updateInfo(m, b);
            case "user/update_password": return updatePassword(m, b);
            case "user/edit_phone": return editPhone(se, b);
            case "user/get_recommended": return ok(o("Recommended_code", m.refCode));
            case "user/set_recommended": return setRecommended(m, b);
            case "user/query_bonus_summary":
            case "user/query_opbonus_summary": return bonusSummary(m);
            case "user/query_bonus_history": return bonusHistory(m, b);
            case "user/query_opbonus_history": return opbonusHistory(m, b);
            case "user/invoice_add": return invoiceAdd(m, b);
            case "user/query_consumption_history": return consumption(m, b);
            case "user/query_remain_card": return remainCard(m);
            case "user/query_remain_card_history": return remainCardHistory(m, b);
            case "invoice/event": return invoiceEvent(m);
            case "invoice/exchange": return invoiceExchange(m, s(b, "Active_ID"));
            case "purchase_gift/search": return purchaseGiftSearch(b);
            case "purchase_gift/query_invoice": return queryInvoice(m, s(b, "purchase_gift_event_id"));
            case "purchase_gift/search_gift": return searchGift(m, s(b, "purchase_gift_event_id"));
            case "purchase_gift/detail": return purchaseGiftDetail(s(b, "id"));
            case "purchase_gift/exchange_max_number": return purchaseGiftExchange(m, b, false);
            case "purchase_gift/exchange": return purchaseGiftExchange(m, b, true);
            case "rewards/search": return rewardSearch(b);
            case "rewards/search_gift": return rewardSearchGift(m, s(b, "reward_event_id"));
            case "rewards/query_points": return ok(rewardPoints(m, s(b, "reward_event_id")));
            case "rewards/exchange": return rewardExchange(m, b);
            case "rewards/query_history": return rewardHistory(m, b);
            case "vip/bank_gift/active_query": return ok(o("purchase_gift_event_info", bankEvents(m)));
            case "vip/bank_gift/search": return ok(o("purchase_gift_event_info", bankEvents(m), "total_amount", today(m)));
            case "vip/bank_gift/exchange": return bankExchange(m, b);
            default: return err(ERROR, "無此功能: " + p);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(GSON.toJsonTree(item));
        return a;
    }

    static JsonObject ok(JsonElement results) {
        JsonObject o = o("rcrm", o("RC", OK, "RM", "成功"));
        if (results != null) o.add("results", results);
        return o;
    }

    static JsonObject err(String rc, String rm) {
        return o("rcrm", o("RC", rc, "RM", rm));
    }

    static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject b, String key) {
        try {
            return Integer.parseInt(s(b, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The offset-th page of rows, with next = the offset of the following page or -1. */
    static JsonObject page(List<JsonObject> rows, int offset, String listName) {
        int from = Math.max(0, Math.min(offset, rows.size())), to = Math.min(rows.size(), from + PAGE);
        return o(listName, rows.subList(from, to), "next", to < rows.size() ? to : -1);
    }

    JsonObject img(String name) {
        return o("url", base + "img/" + name + ".png", "width", 640, "height", 320);
    }

    static String now() {
        return fmt("yyyy/MM/dd HH:mm:ss", new Date());
    }

    static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        return fmt("yyyy/MM/dd HH:mm:ss", c.getTime());
    }

    /** Compares "yyyy/MM/dd..." texts by their date part. */
    static boolean between(String datetime, String from, String to) {
        String d = datetime.substring(0, 10);
        return (from.isEmpty() || d.compareTo(from.substring(0, 10)) >= 0) && (to.isEmpty() || d.compareTo(to.substring(0, 10)) <= 0);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", x & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- members, sessions, OTP

    private Session session(JsonObject b, String authHeader) {
        String t = b.has("credential") ? s(b.getAsJsonObject("credential"), "user_access_token") : "";
        return sessions.get(t.isEmpty() && authHeader != null ? authHeader : t);
    }

    private Session open(Member m, String stage) {
        Session se = new Session();
        se.m = m;
        se.stage = stage;
        String t = token();
        sessions.put(t, se);
        return se;
    }

    private String tokenOf(Session se) {
        for (Map.Entry<String, Session> e : sessions.entrySet()) if (e.getValue() == se) return e.getKey();
        return null;
    }

    private void sendOtp(Session se, int type) {
        se.type = type;
        se.code = String.format("%06d", random.nextInt(1000000));
        se.sentAt = System.currentTimeMillis();
        se.sends++;
        se.passed = false;
        lastOtp = se.code;
        System.out.println("StubServer OTP for " + se.m.mobile + " (type " + type + "): " + se.code);
    }

    private Member member(String mobile, String password, String name) {
        Member m = new Member();
        m.mobile = mobile;
        m.pwMd5 = password == null ? null : md5(password);
        m.name = name;
        m.by = "1990";
        m.bm = "1";
        m.bd = "1";
        m.opgid = "OP" + (100000 + nextId);
        m.cardNo = "UNI" + mobile.substring(Math.max(0, mobile.length() - 8));
        m.refCode = "R" + Integer.toString(nextId++, 36).toUpperCase() + mobile.substring(mobile.length() - 3);
        members.put(mobile, m);
        return m;
    }

    /** Makes a card holder an app member: welcome points, a welcome coupon and a welcome message. */
    private JsonArray welcome(Member m) {
        m.app = true;
        m.welcomed = true;
        earn(m, 100, "新會員禮", "開卡贈點");
        Ticket t = giveTicket(m, "coupon", "12", "新會員9折券", 1);
        messages.add(o("id", nextId++, "title", "歡迎加入", "body", m.name + " 您好，歡迎加入會員！", "push_datetime", now(),
                "uri", "caldavel://ticket/coupon/?id=" + t.id, "member", m.mobile));
        return arr(o("batch_id", "W" + t.id, "give_point", 100, "present_name", t.title, "ticket_type", 12));
    }

    private JsonObject identifierCheck(JsonObject b) {
        Member m = members.get(s(b, "identifier"));
        if (m != null && m.app) return err(REFUSED, "帳號已存在，請直接登入");
        return ok(o("opgid", m != null ? m.opgid : "OP" + (100000 + nextId++)));
    }

    private JsonObject login(JsonObject b) {
        Member m = members.get(s(b, "account"));
        if (m == null || !m.app) return err(ACCOUNT_PWD, "帳號或密碼錯誤");
        if (!m.pwMd5.equalsIgnoreCase(s(b, "password"))) {
            if (++m.fails >= 3) {
                m.fails = 0;
                return err(PWD_3_TIMES, "您輸入的密碼錯誤3次");
            }
            return err(ACCOUNT_PWD, "帳號或密碼錯誤");
        }
        m.fails = 0;
        Session se = open(m, m.verified ? "pre_otp" : "unverified");
        sendOtp(se, m.verified ? 3 : 0);
        JsonObject results = o("user_access_token", tokenOf(se), "user_info", o("mobile", m.mobile));
        if (m.verified) return ok(results);
        JsonObject answer = err(UN_VERIFY, "您的手機尚未驗證，請完成驗證");
        answer.add("results", results);
        return answer;
    }

    private void fill(Member m, JsonObject u) {
        m.name = s(u, "name");
        m.by = s(u, "birth_year");
        m.bm = s(u, "birth_month");
        m.bd = s(u, "birth_day");
        m.email = s(u, "email");
        m.zipcode = s(u, "zipcode");
        m.address = s(u, "address");
        if (u.has("gender")) m.gender = s(u, "gender");
        m.pwMd5 = md5(s(u, "password"));
    }

    private JsonObject register(JsonObject b) {
        JsonObject u = b.getAsJsonObject("user_info");
        String mobile = s(u, "identifier");
        Member m = members.get(mobile);
        if (m != null && m.app) return err(ERROR, "帳號已存在，請直接登入");
        if (m != null) return err(UN_BOUND, "您已是實體卡會員，請綁定會員");
        m = member(mobile, null, "");
        fill(m, u);
        if (!s(u, "opgid").isEmpty()) m.opgid = s(u, "opgid");
        m.verified = true;
        JsonArray gifts = welcome(m);
        Session se = open(m, "full");
        return ok(o("user_access_token", tokenOf(se), "has_set_recommanded", false, "bonus_count", config("friend_bonus"),
                "gift_send", gifts));
    }

    private JsonObject bound(JsonObject b) {
        JsonObject u = b.getAsJsonObject("user_info");
        String mobile = s(u, "identifier");
        Member m = members.get(mobile);
        if (m != null && m.app) return err(ERROR, "帳號已存在，請直接登入");
        if (m == null) m = member(mobile, null, "");
        fill(m, u);
        m.app = true;
        m.verified = false;
        Session se = open(m, "unverified");
        sendOtp(se, 0);
        return ok(o("user_access_token", tokenOf(se), "has_set_recommanded", false));
    }

    private JsonObject retrievePassword(JsonObject b) {
        Member m = members.get(s(b, "identifier"));
        if (m == null || !m.app) return err(REFUSED, "查無此帳號");
        Session se = open(m, "reset");
        sendOtp(se, 4);
        return ok(o("user_access_token", tokenOf(se)));
    }

    private JsonObject verify(JsonObject b, String authHeader) {
        Session se = session(b, authHeader);
        if (se == null) return err(LOGOUT, "登入逾時，請重新登入");
        int type = i(b, "verify_type");
        String code = s(b, "code").trim();
        if (code.isEmpty()) return err(type == 4 ? EMPTY_OTP : ACCOUNT_PWD, "驗證碼必須輸入");
        if (se.code == null || se.type != type || !se.code.equals(code)) return err(WRONG_OTP, "認證碼錯誤");
        if (System.currentTimeMillis() - se.sentAt > 5 * 60_000) return err(REFUSED, "驗證碼逾期，請重新發送");
        se.code = null;
        Member m = se.m;
        JsonObject results = o("bonus_count", config("friend_bonus"), "gift_send", new JsonArray(), "cards", arr(card(m)));
        if (type == 3) {
            sessions.values().remove(se);
            results.addProperty("user_access_token", tokenOf(open(m, "full")));
        } else if (type == 0) {
            m.verified = true;
            if (!m.welcomed) results.add("gift_send", welcome(m));
            se.stage = "full";
        } else {
            se.passed = true;
        }
        return ok(results);
    }

    private JsonObject resend(JsonObject b, String authHeader) {
        Session se = session(b, authHeader);
        if (se == null) return err(LOGOUT, "登入逾時，請重新登入");
        if (System.currentTimeMillis() - se.sentAt < 60_000 && se.type == i(b, "verify_type") && se.code != null)
            return err(RESEND_SOON, "驗證碼一分鐘內只能發一次");
        if (se.sends >= 5) return err(REFUSED, "驗證碼簡訊發送已達本日上限");
        sendOtp(se, i(b, "verify_type"));
        return ok(null);
    }

    private JsonObject updateNoPassword(JsonObject b, String authHeader) {
        Session se = session(b, authHeader);
        if (se == null || !"reset".equals(se.stage) || !se.passed) return err(LOGOUT, "請重新驗證");
        se.m.pwMd5 = md5(s(b, "new_password"));
        sessions.values().remove(se);
        return ok(null);
    }

    private JsonObject updatePassword(Member m, JsonObject b) {
        if (!m.pwMd5.equals(md5(s(b, "old_password")))) return err(OLD_PWD, "舊密碼錯誤");
        m.pwMd5 = md5(s(b, "new_password"));
        return ok(null);
    }

    private JsonObject updateInfo(Member m, JsonObject b) {
        JsonObject u = b.getAsJsonObject("user_info");
        if (m.opcertified.isEmpty()) {
            m.name = s(u, "name");
            // the app shows e-mail and address masked and sends back what the rows hold: a masked one is unchanged
            if (!s(u, "email").equals(emailMask(m.email))) m.email = s(u, "email");
            m.zipcode = s(u, "zipcode");
            if (!s(u, "address").equals(addressMask(m.address))) m.address = s(u, "address");
        }
        if (u.has("mobile_vehicle_no")) m.vehicle = s(u, "mobile_vehicle_no");
        return ok(null);
    }

    /** As DataMaskHelper shows them: the e-mail's name keeps its first and last character, the address its first 4 and last 5. */
    static String emailMask(String email) {
        String[] mails = email.split("@");
        if (mails.length != 2) return email;
        String name = mails[0].length() > 2 ? mails[0].charAt(0) + "*".repeat(mails[0].length() - 2) + mails[0].charAt(mails[0].length() - 1)
                : mails[0].length() == 2 ? mails[0].charAt(0) + "*" : mails[0];
        return name + "@" + mails[1];
    }

    static String addressMask(String address) {
        return address.length() > 9 ? address.substring(0, 4) + "*".repeat(address.length() - 9) + address.substring(address.length() - 5) : address;
    }

    private JsonObject editPhone(Session se, JsonObject b) {
        String mobile = s(b, "new_mobile");
        if (members.containsKey(mobile)) return err(REFUSED, "此手機號碼已被使用");
        members.remove(se.m.mobile);
        se.m.mobile = mobile;
        se.m.verified = false;
        members.put(mobile, se.m);
        sendOtp(se, 0);
        return ok(null);
    }

    private JsonObject setRecommended(Member m, JsonObject b) {
        String code = s(b, "recommended_code");
        if (m.referrer != null) return err(REFUSED, "推薦碼已設定過");
        Member friend = null;
        for (Member x : members.values()) if (x.refCode.equalsIgnoreCase(code) && x != m) friend = x;
        if (friend == null) return err(REFUSED, "推薦碼錯誤");
        m.referrer = friend.refCode;
        int bonus = Integer.parseInt(config("friend_bonus"));
        earn(friend, bonus, "推薦好友", "好友 " + m.name + " 使用您的推薦碼");
        return ok(o("bonus_history_info", earn(m, bonus, "推薦好友", "使用推薦碼")));
    }

    JsonObject card(Member m) {
        return o("card_number", m.cardNo, "card_kind", "1", "card_name", new String[]{"普卡", "金卡", "白金卡"}[level(sales(m)) - 1], "card_description", "一般會員",
                "card_status", "1", "card_start_date", "2024/01/01", "card_end_date", "2099/12/31",
                "card_apply_date", "2024/01/01", "card_image", img("card"), "card_note", "", "member_id", m.opgid,
                "card_url", "");
    }

    private int ticketCount(Member m, String type) {
        int n = 0;
        for (Ticket t : m.tickets) if (t.type.equals(type)) n += t.qty;
        return n;
    }

    private JsonObject userInfo(Member m) {
        int[] remain = remainTotals(m);
        return o("identifier", m.mobile, "name", m.name, "birth_year", m.by, "birth_month", m.bm, "birth_day", m.bd,
                "email", m.email, "mobile", m.mobile, "zipcode", m.zipcode, "address", m.address, "gender", m.gender,
                "cards", card(m), "opgid", m.opgid, "voucher_amount", String.valueOf(ticketCount(m, "21")),
                "coupon_amount", String.valueOf(ticketCount(m, "12")),
                "remain_card_amount", String.valueOf(remain[0] + remain[1]), "mobile_vehicle_no", m.vehicle,
                "opcertified", m.opcertified);
    }

    // ---------------------------------------------------------------- points ledger

    private JsonObject earn(Member m, int count, String title, String description) {
        return pointRow(m, 1, count, title, description);
    }

    private JsonObject pointRow(Member m, int type, int count, String title, String description) {
        String time = now();
        JsonObject row = o("transaction_time", time.substring(11), "transaction_datetime", time, "store_name", "本館",
                "bonus_title", title, "bonus_type", type, "bonus_count", String.valueOf(count),
                "description_title", title, "description", description, "merchant_name", "Unistyle",
                "bu_name", "Unistyle", "bonus_id", "1", "bonus_name", title, "end_date", yearEnd(), "opgid", m.opgid);
        m.ledger.add(0, row);
        return row;
    }

    static int points(Member m) {
        int total = 0;
        for (JsonObject row : m.ledger) total += (i(row, "bonus_type") == 1 ? 1 : -1) * i(row, "bonus_count");
        return total;
    }

    static String yearEnd() {
        return (Calendar.getInstance().get(Calendar.YEAR) + 1) + "/12/31";
    }

    static int sales(Member m) {
        int total = 0;
        for (Inv inv : m.invoices) total += inv.amount;
        return total;
    }

    /** The member level by the member's spending. */
    static int level(int sales) {
        return sales >= 50000 ? 3 : sales >= 10000 ? 2 : 1;
    }

    private JsonObject bonusSummary(Member m) {
        int points = points(m), sales = sales(m), level = level(sales);
        Integer next = level == 1 ? 10000 : level == 2 ? 50000 : null;
        JsonObject r = o("total_points", String.valueOf(points), "get_gift_points", config("member_bonus_buy"),
                "is_can_get_gift", points >= Integer.parseInt(config("member_bonus_buy")), "current_member_level", level,
                "real_member_level", level, "cost", config("member_bonus_point"), "value", config("member_bonus_value"),
                "point", "1", "bonus_summary", arr(o("bonus", String.valueOf(points), "end_date", yearEnd(),
                        "bonus_id", "1", "bonus_name", "紅利點數")), "member_sales_amount", sales);
        if (next != null) {
            r.addProperty("next_level_gap", next - sales);
            r.addProperty("next_level_amount", next);
        }
        return ok(r);
    }

    private JsonObject bonusHistory(Member m, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : m.ledger) if (i(row, "bonus_type") == i(b, "bonus_type")) rows.add(row);
        if (rows.isEmpty()) return err(NO_BONUS, "查無紀錄");
        return ok(page(rows, i(b, "offset"), "bonus_history"));
    }

    private JsonObject opbonusHistory(Member m, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : m.ledger)
            if (i(row, "bonus_type") == i(b, "bonus_type")
                    && between(s(row, "transaction_datetime"), s(b, "query_start_date"), s(b, "query_end_date")))
                rows.add(row);
        return ok(page(rows, i(b, "offset"), "bonus_history"));
    }

    private JsonObject bonusItem(Member m, JsonObject item) {
        int need = i(item, "redeem_point"), left = stock.get(s(item, "id"));
        boolean enable = points(m) >= need && left > 0;
        JsonObject o = item.deepCopy();
        o.remove("section");
        o.remove("ticket_type");
        o.add("feature_image", img("bonus" + s(item, "id")));
        o.addProperty("redeem_count", left);
        o.addProperty("redeem_button_enable", enable);
        o.addProperty("redeem_button_title", "兌換");
        o.addProperty("unmatch_discription", left <= 0 ? "已兌換完畢" : enable ? "" : "點數不足");
        return o;
    }

    private JsonObject bonus(Member m, String type, String action, JsonObject b) {
        if (action.equals("search")) {
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (JsonObject item : bonusItems.values())
                if (s(item, "ticket_type").startsWith(type))
                    sections.computeIfAbsent(s(item, "section"), k -> new JsonArray()).add(bonusItem(m, item));
            if (sections.isEmpty()) return err(NO_BONUS, "目前沒有可兌換項目");
            JsonArray list = new JsonArray();
            sections.forEach((title, items) -> list.add(o("section_title", title, "bonus_info", items)));
            return ok(o("bonus_section", list, "total_points", String.valueOf(points(m)), "next", -1));
        }
        JsonObject item = bonusItems.get(s(b, action.equals("detail") ? "id" : "bonus_id"));
        if (item == null) return err(REFUSED, "查無此項目");
        if (action.equals("detail")) return ok(o("bonus_info", bonusItem(m, item)));
        if (!action.equals("exchange")) return err(ERROR, "無此功能");
        int need = i(item, "redeem_point");
        if (points(m) < need) return err(REFUSED, "點數不足");
        String id = s(item, "id");
        if (stock.get(id) <= 0) return err(REFUSED, "已兌換完畢");
        stock.put(id, stock.get(id) - 1);
        pointRow(m, 2, need, "點數兌換", s(item, "title"));
        String ticketType = s(item, "ticket_type").substring(s(item, "ticket_type").indexOf(':') + 1);
        giveTicket(m, ticketType.equals("21") ? "voucher" : "coupon", ticketType, s(item, "title"), 1);
        return ok(o("bonus_info", bonusItem(m, item), "exchange_result", true, "exchange_time", now()));
    }

    // ---------------------------------------------------------------- tickets

    private Ticket giveTicket(Member m, String path, String type, String title, int qty) {
        Ticket t = new Ticket();
        t.id = id();
        t.path = path;
        t.type = type;
        t.title = title;
        t.qty = qty;
        t.start = day(0);
        t.end = day(90);
        m.tickets.add(t);
        return t;
    }

    private JsonObject ticketJson(Ticket t, String code) {
        return o("id", t.id, "title", t.title, "feature_image", img("ticket" + t.type), "summary", t.title,
                "content", "<p>" + t.title + "，限本館使用。</p>", "redeem_start_datetime", t.start,
                "redeem_end_datetime", t.end, "ticket_amount", String.valueOf(t.qty), "transfer_ticket_amout", "0",
                "transfer_money_total", "0", "source_type", t.source, "redeem_store", "本館服務台",
                "redeem_code", code == null ? "" : code);
    }

    private Ticket findTicket(Member m, String id) {
        for (Ticket t : m.tickets) if (t.id.equals(id)) return t;
        return null;
    }

    private void history(Member m, Ticket t, int qty, String status) {
        m.ticketHistory.add(0, o("title", t.title, "obtain_datetime", t.start, "redeem_datetime", now(),
                "redeem_end_datetime", t.end, "redeem_num", String.valueOf(qty), "store_name", "本館",
                "merchant_name", "Unistyle", "opgid", m.opgid, "source_type", t.source, "site_name", "本館",
                "status", status, "ticket_type", t.type));
    }

    private String newCode(Member m, Ticket t, int qty) {
        String code;
        do code = String.format("%010d", Math.abs(random.nextLong()) % 10_000_000_000L); while (codes.containsKey(code));
        Code c = new Code();
        c.m = m;
        c.t = t;
        c.qty = qty;
        codes.put(code, c);
        return code;
    }

    private JsonObject ticket(Member m, String path, String action, JsonObject b) {
        switch (action) {
            case "query": {
                List<JsonObject> rows = new ArrayList<>();
                for (Ticket t : m.tickets)
                    if (t.path.equals(path) && t.type.equals(s(b, "ticket_type")) && t.qty > 0) rows.add(ticketJson(t, null));
                // no tickets: no list, which the ticket screens read as empty
                return ok(rows.isEmpty() ? o("next", -1) : page(rows, i(b, "offset"), "ticket_record"));
            }
            case "detail": {
                Ticket t = findTicket(m, s(b, "id"));
                return t == null ? err(REFUSED, "查無此票券") : ok(ticketJson(t, null));
            }
            case "redeem":
            case "transfer_redeem": {
                Ticket t = findTicket(m, s(b, "ticket_record_id"));
                int qty = Math.max(1, i(b, "ticket_amount"));
                if (t == null || qty > t.qty) return err(REFUSED, "票券數量不足");
                String code = newCode(m, t, qty);
                return ok(o("redeem_code", code, "redeem_datetime", now(), "current_datetime", now(), "title", t.title));
            }
            case "transfer_gift": {
                Code c = codes.get(s(b, "redeem_code"));
                if (c == null || c.m != m || c.t.qty < c.qty) return err(ERROR, "轉贈碼無效");
                Member to = null;
                for (Member x : members.values())
                    if (x.app && (x.mobile.equals(s(b, "cardno")) || x.cardNo.equalsIgnoreCase(s(b, "cardno")))) to = x;
                if (to == null) return err(ERROR, "查無此會員");
                if (to == m) return err(ERROR, "無法轉贈給自己");
                codes.remove(s(b, "redeem_code"));
                c.t.qty -= c.qty;
                history(m, c.t, c.qty, "6");
                Ticket got = giveTicket(to, c.t.path, c.t.type, c.t.title, c.qty);
                got.end = c.t.end;
                messages.add(o("id", nextId++, "title", "您收到轉贈票券", "body", got.title + " x" + c.qty, "push_datetime", now(),
                        "uri", "caldavel://ticket/" + got.path + "/?id=" + got.id, "member", to.mobile));
                return ok(new JsonObject());
            }
            case "expire": {
                Code c = codes.remove(s(b, "redeem_code"));
                if (c == null || c.m != m || c.t.qty < c.qty) return err(REFUSED, "核銷碼無效");
                c.t.qty -= c.qty;
                history(m, c.t, c.qty, "2");
                return ok(null);
            }
            case "redeem_history": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : m.ticketHistory)
                    if (s(row, "ticket_type").equals(s(b, "ticket_type"))
                            && between(s(row, "redeem_datetime"), s(b, "query_start_date"), s(b, "query_end_date")))
                        rows.add(row);
                if (rows.isEmpty()) return err(EMPTY_TICKETS, "查無紀錄");
                return ok(page(rows, i(b, "offset"), "ticket_history"));
            }
            default:
                return err(ERROR, "無此功能");
        }
    }

    // ---------------------------------------------------------------- receipts, stored value

    private JsonObject invoiceAdd(Member m, JsonObject b) {
        String number, date, rand;
        int amount;
        if (i(b, "addmethod") == 0) {
            String code = s(b, "barCode").trim();
            if (code.length() < 37) return err(code.isEmpty() ? EMPTY_RECEIPT : REFUSED, "無法辨識的發票條碼");
            number = code.substring(0, 10);
            String roc = code.substring(10, 17);
            rand = code.substring(17, 21);
            try {
                date = (Integer.parseInt(roc.substring(0, 3)) + 1911) + "/" + roc.substring(3, 5) + "/" + roc.substring(5, 7);
                amount = Integer.parseInt(code.substring(29, 37), 16);
            } catch (NumberFormatException e) {
                return err(REFUSED, "無法辨識的發票條碼");
            }
        } else {
            number = s(b, "receipt_number").trim().toUpperCase();
            int year = i(b, "year"), month = i(b, "month");
            if (number.isEmpty()) return err(EMPTY_RECEIPT, "請輸入發票號碼");
            date = String.format("%04d/%02d/01", year < 1911 ? year + 1911 : year, Math.max(1, month));
            rand = s(b, "rand_code");
            amount = i(b, "amount");
        }
        if (!number.matches("[A-Z]{2}\\d{8}") || amount <= 0) return err(ERROR, "發票資料格式錯誤");
        for (Member x : members.values())
            for (Inv inv : x.invoices)
                if (inv.number.equals(number))
                    return err(ERROR, x == m ? "此發票已登錄過" : "此發票已被其他會員登錄");
        Inv inv = new Inv();
        inv.number = number;
        inv.datetime = date + now().substring(10);
        inv.rand = rand;
        inv.amount = amount;
        m.invoices.add(0, inv);
        int award = amount / Integer.parseInt(config("member_bonus_point"));
        if (award > 0) earn(m, award, "發票登錄", "發票 " + number);
        JsonObject answer = ok(o("Pid1Award", award));
        answer.getAsJsonObject("rcrm").addProperty("RM", "發票登錄成功，獲得 " + award + " 點");
        return answer;
    }

    private JsonObject invoiceJson(Inv inv) {
        return o("merchant_id", "M001", "merchant_name", "Unistyle", "receipt_number", inv.number,
                "transaction_datetime", inv.datetime, "consumption_amount", inv.amount);
    }

    private JsonObject consumption(Member m, JsonObject b) {
        JsonArray rows = new JsonArray();
        for (Inv inv : m.invoices)
            if (between(inv.datetime, s(b, "query_start_date"), s(b, "query_end_date"))) {
                JsonArray tender = arr(o("key", "現金", "value", String.valueOf(inv.amount)));
                JsonArray events = new JsonArray();
                for (String id : inv.usedFor) events.add(s(purchaseGifts.get(id), "title"));
                rows.add(o("transaction_datetime", inv.datetime, "store_name", "本館", "brand_name", "Unistyle",
                        "consumption_amount", String.valueOf(inv.amount), "receipt_number", inv.number,
                        "tender_info", arr(o("tender_content", tender)), "tender_content", tender, "redeemed_event", events));
            }
        return ok(o("consumption_history", rows));
    }

    private static int[] remainTotals(Member m) {
        int[] t = new int[2];
        for (JsonObject row : m.remainHistory) {
            t[0] += i(row, "sale_amt");
            t[1] += i(row, "rec_sale_amt");
        }
        return t;
    }

    private JsonObject remainCard(Member m) {
        int[] t = remainTotals(m);
        return ok(o("remain_card_info", o("total_sale_amt", t[0], "total_rec_sale_amt", t[1])));
    }

    private JsonObject remainCardHistory(Member m, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : m.remainHistory)
            if (between(s(row, "sales_date"), s(b, "query_start_date"), s(b, "query_end_date"))) rows.add(row);
        JsonObject r = page(rows, i(b, "offset"), "remain_card_history");
        // The card history reads next "0" as the last page (-1 there means not asked yet).
        r.addProperty("next", String.valueOf(Math.max(0, r.get("next").getAsInt())));
        return ok(r);
    }

    /** The invoice lottery (event IE1, in the window of PG1): open to a member with a receipt in it, once. */
    private boolean lotteryOpen(Member m) {
        JsonObject e = purchaseGifts.get("PG1");
        for (Inv inv : m.invoices)
            if (between(inv.datetime, s(e, "redeem_start_datetime"), s(e, "redeem_end_datetime"))) return !m.drawn;
        return false;
    }

    private JsonObject invoiceExchange(Member m, String activeId) {
        if (!"IE1".equals(activeId) || !lotteryOpen(m)) return err(REFUSED, m.drawn ? "您已參加過本次抽獎" : "尚未符合抽獎資格");
        m.drawn = true;
        String[] prizes = {"100元抵用券", "咖啡兌換券", "銘謝惠顧"};
        String prize = prizes[random.nextInt(prizes.length)];
        if (prize.startsWith("100")) giveTicket(m, "voucher", "21", prize, 1);
        else if (!prize.equals("銘謝惠顧")) giveTicket(m, "coupon", "11", prize, 1);
        return ok(o("state", 1, "exchange_result", arr(o("title", prize, "feature_image", img("prize" + prize.length()),
                "summary", prize.equals("銘謝惠顧") ? "謝謝參加" : "獎品已存入我的票券"))));
    }

    private JsonObject invoiceEvent(Member m) {
        JsonObject e = purchaseGifts.get("PG1");
        boolean joined = lotteryOpen(m);
        LocalDate end = LocalDate.parse(s(e, "redeem_end_datetime").substring(0, 10).replace('/', '-'));
        return ok(o("invoice_event_info", arr(o("feature_image", img("invoice_event"), "feature_name", "發票抽獎",
                "invoice_start_date", s(e, "redeem_start_datetime"), "invoice_end_date", s(e, "redeem_end_datetime"),
                "exchange_start_date", s(e, "redeem_start_datetime"), "exchange_end_date", s(e, "redeem_end_datetime"),
                "content", "登錄本月發票即可參加抽獎", "state_description", joined ? "已符合抽獎資格" : m.drawn ? "已參加抽獎" : "尚未登錄發票",
                "Active_ID", "IE1", "state", joined ? 2 : 1, "invoice_countdown_day", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), end))))));
    }

    // ---------------------------------------------------------------- purchase gifts

    private List<Inv> eligible(Member m, String eventId) {
        JsonObject e = purchaseGifts.get(eventId);
        List<Inv> list = new ArrayList<>();
        if (e != null)
            for (Inv inv : m.invoices)
                if (!inv.usedFor.contains(eventId)
                        && between(inv.datetime, s(e, "redeem_start_datetime"), s(e, "redeem_end_datetime")))
                    list.add(inv);
        return list;
    }

    private JsonObject queryInvoice(Member m, String eventId) {
        List<Inv> list = eligible(m, eventId);
        if (list.isEmpty()) return err(NO_FIT_RECEIPTS, "沒有符合活動的發票");
        JsonArray rows = new JsonArray();
        int sum = 0;
        for (Inv inv : list) {
            rows.add(invoiceJson(inv));
            sum += inv.amount;
        }
        return ok(o("next", -1, "invoice_count", list.size(), "invoice_amount_sum", sum, "invoice", rows));
    }

    private JsonObject giftJson(JsonObject gift, int sum) {
        int threshold = i(gift, "threshold"), left = stock.get(s(gift, "id"));
        boolean enable = sum >= threshold && left > 0;
        return o("id", s(gift, "id"), "title", s(gift, "title"), "feature_image", img("gift" + s(gift, "id")),
                "summary", "消費滿 " + threshold + " 元", "content", "<p>" + s(gift, "title") + "</p>", "redeem_count", left,
                "redeem_button_enable", enable, "redeem_button_title", "兌換",
                "unmatch_discription", left <= 0 ? "已兌換完畢" : enable ? "" : "消費金額未達門檻",
                "redeem_limit_time", day(30), "subtitle", "兌換期限 " + day(30).substring(0, 10), "redeem_start_datetime", day(0));
    }

    private JsonObject purchaseGiftSearch(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : purchaseGifts.keySet()) rows.add(purchaseGiftDetail(id).getAsJsonObject("results"));
        return ok(page(rows, i(b, "offset"), "purchase_gift_event_info"));
    }

    private JsonObject searchGift(Member m, String eventId) {
        JsonObject e = purchaseGifts.get(eventId);
        if (e == null) return err(REFUSED, "查無此活動");
        int sum = 0;
        for (Inv inv : eligible(m, eventId)) sum += inv.amount;
        JsonArray items = new JsonArray();
        for (JsonElement g : e.getAsJsonArray("gifts")) items.add(giftJson(g.getAsJsonObject(), sum));
        return ok(o("gift_section", arr(o("section_title", "滿額禮", "gift_info", items))));
    }

    private JsonObject purchaseGiftDetail(String eventId) {
        JsonObject e = purchaseGifts.get(eventId);
        if (e == null) return err(REFUSED, "查無此活動");
        return ok(o("id", eventId, "title", s(e, "title"), "redeem_start_datetime", s(e, "redeem_start_datetime"),
                "redeem_end_datetime", s(e, "redeem_end_datetime"), "summary", s(e, "title"),
                "content", "<p>活動期間消費滿額即可兌換贈品，每張發票限兌換一次。</p>", "feature_image", img("event" + eventId)));
    }

    private JsonObject purchaseGiftExchange(Member m, JsonObject b, boolean exchange) {
        String eventId = s(b, "purchase_gift_event_id");
        JsonObject gift = null;
        JsonObject e = purchaseGifts.get(eventId);
        if (e != null) for (JsonElement g : e.getAsJsonArray("gifts"))
            if (s(g.getAsJsonObject(), "id").equals(s(b, "purchase_gift_id"))) gift = g.getAsJsonObject();
        if (gift == null) return err(ERROR, "查無此贈品");
        List<Inv> chosen = new ArrayList<>();
        int sum = 0;
        if (b.has("invoice"))
            for (JsonElement x : b.getAsJsonArray("invoice"))
                for (Inv inv : eligible(m, eventId))
                    if (inv.number.equals(s(x.getAsJsonObject(), "receipt_number")) && !chosen.contains(inv)) {
                        chosen.add(inv);
                        sum += inv.amount;
                    }
        int number = Math.min(sum / i(gift, "threshold"), stock.get(s(gift, "id")));
        if (number <= 0) return err(EMPTY_RECEIPT, "所選發票金額未達兌換門檻");
        if (!exchange)
            return ok(o("exchange_max_number", String.valueOf(number), "exchange_description",
                    "所選發票共 " + sum + " 元，可兌換 " + s(gift, "title") + " " + number + " 份"));
        for (Inv inv : chosen) inv.usedFor.add(eventId);
        stock.put(s(gift, "id"), stock.get(s(gift, "id")) - number);
        giveTicket(m, "coupon", "11", s(gift, "title"), number);
        return ok(o("exchange_store", "本館服務台", "exchange_time", now(), "gift_info_list", arr(giftJson(gift, 0)),
                "exchange_number", number));
    }

    // ---------------------------------------------------------------- rewards

    private JsonObject rewardSearch(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(rewardEvent("RW1"));
        return ok(page(rows, i(b, "offset"), "Reward_Event_Info"));
    }

    /** The one reward event, or null for another id. */
    private JsonObject rewardEvent(String eventId) {
        return !"RW1".equals(eventId) ? null : o("id", "RW1", "type", 1, "title", "集點任務：發票換好禮", "feature_image", img("reward1"),
                "summary", "每登錄滿 500 元發票得 1 點任務點數", "content", "<p>任務點數可兌換贈品，每人最多 10 點。</p>",
                "redeem_start_datetime", day(-10), "redeem_end_datetime", day(60));
    }

    /** The member's receipts in the reward event's dates, oldest first. */
    private List<Inv> rewardReceipts(Member m, String eventId) {
        JsonObject e = rewardEvent(eventId);
        List<Inv> list = new ArrayList<>();
        if (e != null)
            for (Inv inv : m.invoices)
                if (between(inv.datetime, s(e, "redeem_start_datetime"), s(e, "redeem_end_datetime"))) list.add(0, inv);
        return list;
    }

    /** Reward points: one per NT$500 of the event's receipts, at most 10, less what was spent. */
    private JsonObject rewardPoints(Member m, String eventId) {
        int max = 10, sales = 0;
        for (Inv inv : rewardReceipts(m, eventId)) sales += inv.amount;
        return o("available_reward", Math.min(max, sales / 500) - m.rewardSpent.getOrDefault(eventId, 0), "max_reward", max);
    }

    private JsonObject rewardGiftJson(JsonObject gift, int available) {
        int cost = i(gift, "cost"), left = stock.get(s(gift, "id"));
        boolean enable = available >= cost && left > 0;
        return o("id", s(gift, "id"), "title", s(gift, "title"), "feature_image", img("reward" + s(gift, "id")),
                "summary", "需 " + cost + " 點", "content", "<p>" + s(gift, "title") + "</p>", "redeem_count", cost,
                "redeem_button_enable", enable, "redeem_button_title", "兌換",
                "unmatch_discription", left <= 0 ? "已兌換完畢" : enable ? "" : "任務點數不足");
    }

    private JsonObject rewardSearchGift(Member m, String eventId) {
        int available = i(rewardPoints(m, eventId), "available_reward");
        // One section per sticker count ("3點"): the app reads the title's digits as the card's gift sticker.
        JsonArray sections = new JsonArray();
        for (JsonObject gift : rewardGifts.values())
            sections.add(o("section_title", i(gift, "cost") + "點", "reward_event_gift", arr(rewardGiftJson(gift, available))));
        return ok(o("reward_gift_section", sections));
    }

    private JsonObject rewardExchange(Member m, JsonObject b) {
        String eventId = s(b, "reward_event_id");
        JsonObject gift = rewardGifts.get(s(b, "reward_gift_id"));
        if (gift == null) return err(REFUSED, "查無此贈品");
        int cost = i(gift, "cost");
        if (i(rewardPoints(m, eventId), "available_reward") < cost) return err(REFUSED, "任務點數不足");
        if (stock.get(s(gift, "id")) <= 0) return err(REFUSED, "已兌換完畢");
        stock.put(s(gift, "id"), stock.get(s(gift, "id")) - 1);
        m.rewardSpent.merge(eventId, cost, Integer::sum);
        m.rewardHistory.add(0, o("transaction_datetime", now(), "rewards_type", 2, "rewards_count", String.valueOf(cost),
                "description", s(gift, "title"), "reward_event_id", eventId));
        giveTicket(m, "coupon", "11", s(gift, "title"), 1);
        JsonObject r = rewardGiftJson(gift, 0);
        r.addProperty("type", "1");
        r.addProperty("redeem_store", "本館服務台");
        r.addProperty("exchange_time", now());
        r.addProperty("redeem_start_datetime", day(0));
        r.addProperty("redeem_end_datetime", day(30));
        r.addProperty("read_count", 0);
        return ok(r);
    }

    private JsonObject rewardHistory(Member m, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        String eventId = s(b, "reward_event_id");
        int sales = 0;
        for (Inv inv : rewardReceipts(m, eventId)) {
            int before = Math.min(10, sales / 500);
            sales += inv.amount;
            int got = Math.min(10, sales / 500) - before;
            if (got > 0) rows.add(0, o("transaction_datetime", inv.datetime, "rewards_type", 1,
                    "rewards_count", String.valueOf(got), "description", "發票 " + inv.number));
        }
        rows.addAll(0, m.rewardHistory);
        rows.removeIf(row -> i(row, "rewards_type") != i(b, "rewards_type")
                || row.has("reward_event_id") && !s(row, "reward_event_id").equals(eventId));
        return ok(page(rows, i(b, "offset"), "rewards_history"));
    }

    // ---------------------------------------------------------------- bank gifts

    private JsonArray bankEvents(Member m) {
        Map<String, JsonObject> events = new LinkedHashMap<>();
        for (JsonObject gift : bankGifts.values()) {
            String active = s(gift, "active_id");
            JsonObject e = events.get(active);
            if (e == null) {
                int sum = today(m), count = 0;
                for (Inv inv : m.invoices) if (between(inv.datetime, day(0), day(0))) count++;
                e = o("active_id", active, "active_kind", s(gift, "active_kind"), "active_name", s(gift, "active_name"),
                        "bank_id", "812", "bank_name", "聯合銀行", "content", "<p>當日刷聯合銀行信用卡消費滿額即贈。</p>",
                        "credit_card", "40001234" + m.mobile.substring(m.mobile.length() - 8), "invoice_amount_sum", sum, "invoice_count", count,
                        "join_kind", "1", "join_memo", "", "redeem_start_datetime", day(-1), "redeem_end_datetime", day(30),
                        "site_id", "S01", "site_name", "本館", "summary", s(gift, "active_name"),
                        "today_redeem_amount", "0", "feature_image", img("bank" + active), "GIFT_SECTION", new JsonArray());
                events.put(active, e);
            }
            int threshold = i(gift, "section_title"), left = stock.get(s(gift, "present_id"));
            int over = Math.max(0, i(e, "invoice_amount_sum") / threshold - m.bankTaken.getOrDefault(s(gift, "present_id"), 0));
            over = Math.min(over, left);
            // over_count is the stock left and over_countyn "Y" means it is all taken (the gift list shows 已兌畢);
            // redeem_button_enable says whether this member's spending reaches the tier now.
            e.getAsJsonArray("GIFT_SECTION").add(o("over_count", left, "present_id", s(gift, "present_id"),
                    "present_name", s(gift, "present_name"), "present_price", s(gift, "present_price"), "present_qty", left,
                    "redeem_button_enable", over > 0, "section_title", threshold, "over_countyn", left > 0 ? "N" : "Y"));
        }
        return GSON.toJsonTree(events.values()).getAsJsonArray();
    }

    /** The member's receipts of today (bank gifts count the day's spending). */
    private static int today(Member m) {
        int sum = 0;
        for (Inv inv : m.invoices) if (between(inv.datetime, day(0), day(0))) sum += inv.amount;
        return sum;
    }

    private JsonObject bankExchange(Member m, JsonObject b) {
        for (JsonElement x : bankEvents(m)) {
            JsonObject e = x.getAsJsonObject();
            if (!s(e, "site_id").equals(s(b, "site_id")) || !s(e, "active_id").equals(s(b, "active_id"))
                    || !s(e, "credit_card").equals(s(b, "credit_card"))) continue;
            for (JsonElement y : e.getAsJsonArray("GIFT_SECTION")) {
                JsonObject g = y.getAsJsonObject();
                if (!s(g, "present_id").equals(s(b, "present_id"))) continue;
                if (!g.get("redeem_button_enable").getAsBoolean()) return err(REFUSED, "未達兌換門檻或贈品已兌換完畢");
                String id = s(g, "present_id");
                stock.put(id, stock.get(id) - 1);
                m.bankTaken.merge(id, 1, Integer::sum);
                Ticket t = giveTicket(m, "coupon", "11", s(g, "present_name"), 1);
                return ok(o("site_id", s(e, "site_id"), "batch_id", "B" + t.id, "summary", s(e, "active_name"),
                        "redeem_start_datetime", t.start, "redeem_limit_time", t.end, "subtitle", s(g, "present_name"),
                        "present_id", id, "present_name", s(g, "present_name"), "ticket_type", 11, "next", "-1"));
            }
        }
        return err(REFUSED, "查無此活動贈品");
    }

    // ---------------------------------------------------------------- push messages

    private String pushKey(JsonObject b) {
        Session se = sessions.get(s(b, "client_token"));
        return se != null ? "m:" + se.m.mobile : "d:" + s(b, "token");
    }

    private JsonObject addPushToken(JsonObject b) {
        Session se = sessions.get(s(b, "client_token"));
        if (se == null) return err(LOGOUT, "登入逾時，請重新登入");
        pushTokens.put(s(b, "token"), se.m.mobile);
        return ok(null);
    }

    private JsonObject unbindPushToken(JsonObject b) {
        Session se = sessions.get(s(b, "client_token"));
        if (se != null) pushTokens.values().removeIf(se.m.mobile::equals);
        return ok(null);
    }

    private JsonObject pushHistory(JsonObject b, boolean publicList) {
        Session se = sessions.get(s(b, "client_token"));
        if (!publicList && se == null) return err(LOGOUT, "登入逾時，請重新登入");
        String key = pushKey(b);
        Set<Integer> r = read.getOrDefault(key, Set.of()), d = deleted.getOrDefault(key, Set.of());
        List<JsonObject> rows = new ArrayList<>();
        int unread = 0;
        for (int k = messages.size() - 1; k >= 0; k--) {
            JsonObject msg = messages.get(k);
            int id = i(msg, "id");
            boolean mine = publicList ? !msg.has("member") : se.m.mobile.equals(s(msg, "member"));
            if (!mine || d.contains(id)) continue;
            JsonObject row = msg.deepCopy();
            row.remove("member");
            row.addProperty("is_read", r.contains(id));
            if (!r.contains(id)) unread++;
            rows.add(row);
        }
        JsonObject p = page(rows, i(b, "offset"), "results");
        JsonObject answer = ok(p.get("results"));
        answer.addProperty("next", p.get("next").getAsString());
        answer.addProperty("not_read_count", String.valueOf(unread));
        return answer;
    }

    private JsonObject pushMark(JsonObject b, Map<String, Set<Integer>> marks) {
        Set<Integer> set = marks.computeIfAbsent(pushKey(b), k -> new HashSet<>());
        if (b.has("id")) for (JsonElement id : b.getAsJsonArray("id")) set.add(id.getAsInt());
        return ok(null);
    }

    // ---------------------------------------------------------------- CMS content

    private final Map<String, String> config = new LinkedHashMap<>();

    private String config(String key) {
        return config.get(key);
    }

    /** The CMS editor sets a config value (e.g. a new android_app_latest_version). */
    public synchronized void putConfig(String key, String value) {
        config.put(key, value);
    }

    private JsonArray config() {
        JsonArray list = new JsonArray();
        int rank = 0;
        for (Map.Entry<String, String> e : config.entrySet()) {
            String[] keyTitle = e.getKey().split("\\|");
            list.add(o("key", keyTitle[0], "type", "text", "title", keyTitle.length > 1 ? keyTitle[1] : keyTitle[0],
                    "value", e.getValue(), "image", img("config" + rank), "sorting_rank", rank++,
                    "edit_datetime", "2024/01/01 00:00:00"));
        }
        return list;
    }

    private JsonObject ad(String name, int days) {
        return o("id", name, "feature_image", img(name), "redirect_enable", true,
                "redirect_url", base + "img/" + name + ".png", "edit_datetime", day(-1), "online_datetime", day(-1),
                "offline_datetime", day(days), "CreateBy", 1);
    }

    private JsonArray banners() {
        return arr(ad("banner1", 30), ad("banner2", 30), ad("banner3", 30));
    }

    private JsonArray teaching() {
        return arr(ad("teaching1", 365), ad("teaching2", 365), ad("teaching3", 365));
    }

    private JsonObject category(String id, String title) {
        return o("id", id, "title", title);
    }

    /** A brand type with its sub-types (here the type itself): BrandActivity opens them as tabs of brands. */
    private JsonObject brandType(String id, String title) {
        return o("id", id, "title", title, "subcategory", arr(category(id, title)));
    }

    private JsonObject store() {
        return o("id", 1, "code", "UNI01", "title", "Unistyle 購物中心", "feature_image", img("store"),
                "summary", "全年無休 11:00-22:00", "content", "<p>週一至週日 11:00-22:00</p>",
                "address", o("city", "台北市", "area", "信義區", "road", "松高路", "street_addr", "1號", "zipcode", "110"),
                "location", o("latitude", 25.0375, "longitude", 121.5637),
                "tel", o("area_code", "02", "number", "23456789", "ext", ""), "sorting_rank", 1, "publish_statush", "1",
                "read_count", "0", "category", o("news", arr(o("id", "1", "title", "熱門消息", "isContentEmpty", false),
                        o("id", "2", "title", "APP活動", "isContentEmpty", false),
                        o("id", "3", "title", "線上商城", "isContentEmpty", false),
                        o("id", "4", "title", "APP消息", "isContentEmpty", false)),
                        "brand_type", arr(brandType("11", "服飾"), brandType("12", "美食"), brandType("13", "生活")),
                        "brand_floor", arr(category("21", "1F"), category("22", "2F"), category("23", "B1"))));
    }

    private JsonObject edm(JsonObject b) {
        JsonArray list = new JsonArray();
        for (int e = 1; e <= 2; e++) {
            JsonArray pages = new JsonArray();
            for (int k = 1; k <= 3; k++)
                pages.add(o("id", e * 10 + k, "edm_id", e, "store_id", s(b, "store_id"), "online_datetime", day(-5),
                        "offline_datetime", day(60), "edit_datetime", day(-5), "publish_status", "1",
                        "feature_image", img("edm" + e + "_page" + k)));
            list.add(o("id", e, "store_id", s(b, "store_id"), "online_datetime", day(-5), "offline_datetime", day(60),
                    "edit_datetime", day(-5), "title", e + "月號電子DM", "summary", "本期精選優惠", "publish_status", "1",
                    "sorting_rank", e, "feature_image", img("edm" + e + "_cover"), "edm_image_info", pages));
        }
        JsonObject answer = ok(o("edm_info", list));
        answer.addProperty("next", -1);
        return answer;
    }

    private JsonArray slidingArea() {
        JsonArray list = new JsonArray();
        String[] titles = {"娛樂體驗", "樓層導覽", "停車資訊", "會員權益"};
        for (int k = 0; k < titles.length; k++)
            list.add(o("icon_url", base + "img/shortcut" + k + ".png", "sorting_rank", k, "title", titles[k],
                    "icon_image", img("shortcut" + k)));
        return list;
    }

    private JsonObject newsSearch(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : news)
            if (s(n, "category").equals(s(b, "category_id"))) {
                JsonObject row = n.deepCopy();
                row.remove("category");
                row.add("feature_image", img("news" + s(n, "id")));
                rows.add(row);
            }
        JsonObject p = page(rows, i(b, "offset"), "results");
        JsonObject answer = ok(p.get("results"));
        answer.add("next", p.get("next"));
        return answer;
    }

    private JsonObject newsDetail(JsonObject b) {
        for (JsonObject n : news)
            if (s(n, "id").equals(s(b, "id"))) {
                JsonObject row = n.deepCopy();
                row.remove("category");
                row.remove("storeID");
                row.addProperty("store_id", "1");
                row.addProperty("publish_status", "1");
                row.add("feature_image", img("news" + s(n, "id")));
                return ok(row);
            }
        return err(REFUSED, "查無此消息");
    }

    private JsonObject brandJson(JsonObject brand) {
        JsonObject o = brand.deepCopy();
        o.remove("type");
        o.remove("floor_id");
        o.add("feature_image", img("brand" + s(brand, "id")));
        o.addProperty("read_count", brandReads.getOrDefault(s(brand, "id"), 0));
        return o;
    }

    private JsonObject brandSearch(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        String keyword = s(b, "keyword").trim().toLowerCase();
        for (JsonObject brand : brands) {
            boolean hit = b.has("brand_type_category_ids") ? b.get("brand_type_category_ids").toString().contains("\"" + s(brand, "type") + "\"")
                    : b.has("brand_floor_category_ids") ? b.get("brand_floor_category_ids").toString().contains("\"" + s(brand, "floor_id") + "\"")
                    : !keyword.isEmpty() && (s(brand, "title").toLowerCase().contains(keyword) || s(brand, "summary").toLowerCase().contains(keyword));
            if (hit) rows.add(brandJson(brand));
        }
        JsonObject p = page(rows, i(b, "offset"), "brand_info");
        JsonObject answer = ok(o("brand_info", p.get("brand_info")));
        answer.add("next", p.get("next"));
        return answer;
    }

    private JsonObject brandDetail(JsonObject b) {
        for (JsonObject brand : brands)
            if (s(brand, "id").equals(s(b, "id"))) {
                brandReads.merge(s(brand, "id"), 1, Integer::sum);
                JsonObject o = brandJson(brand);
                o.remove("subcategory");
                JsonObject type = null, floor = null;
                for (JsonElement c : store().getAsJsonObject("category").getAsJsonArray("brand_type"))
                    if (s(c.getAsJsonObject(), "id").equals(s(brand, "type"))) type = c.getAsJsonObject();
                for (JsonElement c : store().getAsJsonObject("category").getAsJsonArray("brand_floor"))
                    if (s(c.getAsJsonObject(), "id").equals(s(brand, "floor_id"))) floor = c.getAsJsonObject();
                o.add("category_info", o("brand_type", arr(type), "brand_floor", arr(floor)));
                o.addProperty("share_text", s(brand, "title") + " @ Unistyle 購物中心 " + s(brand, "floor"));
                return ok(o);
            }
        return err(REFUSED, "查無此品牌");
    }

    // ---------------------------------------------------------------- sample data

    private void seed() {
        String[][] cfg = {{"member_bonus_buy", "300"}, {"member_bonus_point", "100"}, {"member_bonus_value", "1"},
                {"friend_bonus", "50"}, {"privacy_terms", "<h3>隱私權條款</h3><p>本公司依法保護會員個人資料。</p>"},
                {"service_terms", "<h3>服務條款</h3><p>使用本 App 即表示同意本條款。</p>"},
                {"MemberCancellationURL", "https://www.shopping-center.example/member/cancel"}, {"PopupText", "驗證碼已寄送至您的手機，請於5分鐘內輸入。"},
                {"1", "歡迎使用 Unistyle App"}, {"2", "登錄發票累積點數"}, {"3", "點數兌換好禮"}, {"4", "電子票券隨身帶"}, {"5", "立即開始"},
                {"android_app_latest_version", "4.1.9"}, {"android_app_version_detect", "0"},
                {"android_app_downloadlink", "https://play.google.com/store/apps/details?id=com.caldavel.unistyleapp"},
                {"PointNotice", "<p>每消費 100 元累積 1 點，點數有效期限至次年年底。</p>"},
                {"CashVoucherNote", "<p>現金抵用券可於本館各櫃位使用。</p>"}, {"GiftNote", "<p>商品券限兌換指定商品。</p>"},
                {"web_game", "https://game.example/play?x=1"}, {"invite_friends", "快來加入 Unistyle 會員，輸入我的推薦碼："},
                {"brand_website_url", "https://www.shopping-center.example/brand"},
                {"facebook_url", "https://www.facebook.com/"}, {"instagram_url", "https://www.instagram.com/"},
                {"line_url", "https://line.me/"},
                {"friend_link1|友好連結-官方網站", "https://www.shopping-center.example/"},
                {"friend_link2|友好連結-粉絲專頁", "https://www.facebook.com/"},
                {"payment1|付款碼-LINE Pay", "https://pay.line.me/"}, {"payment2|付款碼-街口支付", "https://www.jkopay.com/"},
                {"homepage1|homepage", "https://food.shopping-center.example/"}};
        for (String[] kv : cfg) config.put(kv[0], kv[1]);

        String[][] newsRows = {{"1", "週年慶盛大開跑"}, {"1", "母親節活動"}, {"2", "App 下載登錄送好禮"}, {"3", "線上商城限時優惠"},
                {"4", "卡友權益"}, {"4", "館別資訊"}, {"4", "轉贈公告"}};
        for (String[] n : newsRows) {
            String id = id();
            news.add(o("id", id, "category", n[0], "title", n[1], "storeID", 1, "summary", n[1],
                    "content", "<h3>" + n[1] + "</h3><p>" + n[1] + "的詳細內容。</p>", "event_datetime", day(-3),
                    "edit_datetime", day(-3), "online_datetime", day(-3), "offline_datetime", day(60), "publish_status", true,
                    "sticky", false, "event_begin", day(-3).substring(0, 10), "event_end", day(60).substring(0, 10)));
        }
        String[][] brandRows = {{"UNIQLO", "11", "21", "1F"}, {"ZARA", "11", "22", "2F"}, {"鼎泰豐", "12", "23", "B1"},
                {"星巴克", "12", "21", "1F"}, {"無印良品", "13", "22", "2F"}};
        for (String[] r : brandRows) {
            String id = id();
            brands.add(o("id", id, "type", r[1], "floor_id", r[2], "title", r[0], "content", "<p>" + r[0] + " 品牌介紹</p>",
                    "url", "https://www.shopping-center.example/brand/" + id, "floor", r[3], "summary", r[0] + " " + r[3],
                    "tel", o("area_code", "02", "number", "2345" + id, "ext", ""), "sticky", false,
                    "edit_datetime", day(-30), "online_datetime", day(-30), "offline_datetime", day(365),
                    "publish_status", "1", "code", "B" + id, "subcategory", new JsonArray()));
        }
        Object[][] bonusRows = {{"coupon:12", "折價券", "滿千折百券", 100, 50}, {"coupon:12", "折價券", "美食9折券", 50, 20},
                {"voucher:21", "抵用券", "100元抵用券", 300, 30}, {"gift:11", "贈品", "品牌環保袋", 200, 10}};
        for (Object[] r : bonusRows) {
            String id = id();
            bonusItems.put(id, o("id", id, "ticket_type", r[0], "section", r[1], "title", r[2], "summary", r[2],
                    "content", "<p>" + r[2] + "，兌換需 " + r[3] + " 點。</p>", "redeem_start_datetime", day(-10),
                    "redeem_end_datetime", day(90), "sticky", false, "read_count", 0, "redeem_point", String.valueOf(r[3]),
                    "redeem_store", "本館服務台"));
            stock.put(id, (Integer) r[4]);
        }
        JsonArray gifts = new JsonArray();
        Object[][] giftRows = {{"PGG1", "滿2000送保溫瓶", 2000, 20}, {"PGG2", "滿5000送行李箱", 5000, 5}};
        for (Object[] r : giftRows) {
            gifts.add(o("id", r[0], "title", r[1], "threshold", r[2]));
            stock.put((String) r[0], (Integer) r[3]);
        }
        purchaseGifts.put("PG1", o("title", "本月滿額禮", "redeem_start_datetime", day(-30), "redeem_end_datetime", day(30),
                "gifts", gifts));
        Object[][] rewardRows = {{"RG1", "咖啡兌換券", 3, 30}, {"RG2", "電影票", 8, 10}};
        for (Object[] r : rewardRows) {
            rewardGifts.put((String) r[0], o("id", r[0], "title", r[1], "cost", r[2]));
            stock.put((String) r[0], (Integer) r[3]);
        }
        Object[][] bankRows = {{"BA1", "3", "聯合銀行滿額禮", "BP1", "購物袋", "200", 1000, 50},
                {"BA1", "3", "聯合銀行滿額禮", "BP2", "餐券500元", "500", 5000, 10},
                {"BA2", "7", "聯合銀行分期禮", "BP3", "行動電源", "800", 10000, 5}};
        for (Object[] r : bankRows) {
            bankGifts.put((String) r[3], o("active_id", r[0], "active_kind", r[1], "active_name", r[2], "present_id", r[3],
                    "present_name", r[4], "present_price", r[5], "section_title", r[6]));
            stock.put((String) r[3], (Integer) r[7]);
        }
        for (String[] r : new String[][]{{"週年慶活動開跑", "全館滿額贈，詳見活動頁", "caldavel://news/?id=1000"},
                {"停車優惠", "消費滿 1000 元免費停車 2 小時", "https://www.shopping-center.example/parking"},
                {"App 更新", "新版 App 已上架", null}}) {
            JsonObject msg = o("id", nextId++, "title", r[0], "body", r[1], "push_datetime", day(-2));
            if (r[2] != null) msg.addProperty("uri", r[2]);
            messages.add(msg);
        }
        for (int k = 1; k <= 9; k++)  // more than a page of public messages
            messages.add(0, o("id", nextId++, "title", "本週好康 " + k, "body", "第 " + k + " 週限時優惠",
                    "push_datetime", day(-3 - k), "uri", "https://www.shopping-center.example/week/" + k));

        Member a = member("0912345678", "abcd1234", "王小明");
        a.verified = true;
        a.gender = "0";
        a.email = "ming@example.com";
        a.zipcode = "110";
        a.address = "台北市信義區松高路1號";
        welcome(a);
        earn(a, 400, "消費集點", "週年慶加碼");
        giveTicket(a, "voucher", "21", "100元抵用券", 2);
        giveTicket(a, "coupon", "11", "週年慶贈品兌換券", 1);
        Inv inv = new Inv();
        inv.number = "AB12345678";
        inv.datetime = day(-2);
        inv.rand = "1234";
        inv.amount = 3200;
        a.invoices.add(inv);
        inv = new Inv();
        inv.number = "AB12345679";
        inv.datetime = now();
        inv.rand = "5678";
        inv.amount = 1500;
        a.invoices.add(0, inv);
        a.remainHistory.add(o("sales_date", day(-20).substring(0, 10), "site_name", "本館", "store_name", "服務台",
                "sale_amt", "1000", "rec_sale_amt", "0", "trans_code", "儲值"));
        a.remainHistory.add(o("sales_date", day(-5).substring(0, 10), "site_name", "本館", "store_name", "UNIQLO",
                "sale_amt", "-300", "rec_sale_amt", "500", "trans_code", "消費"));
        Member b = member("0933555777", "test5678", "李小華");
        b.verified = true;
        welcome(b);
        member("0922333444", null, "陳大同");
    }
}
