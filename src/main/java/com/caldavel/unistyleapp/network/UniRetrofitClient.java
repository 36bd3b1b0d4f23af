/*
 * Builds and caches Retrofit instances for several backend base URLs, each using Gson for bodies
 * and an OkHttp client that adds auth, device and API headers to every request. Each public getter
 * creates its Retrofit on the first call and keeps it in a static field, so later calls return
 * that same instance and ignore the client they build. getRetrofitSysID and getRetrofit share one
 * field, so whichever runs first fixes the instance for both. Base URLs come from fixed hosts that
 * the unistyle.server system property can replace, and the property must be set before a getter's
 * first call to take effect.
 */
package com.caldavel.unistyleapp.network;

import com.caldavel.unistyleapp.utilities.NetworkUtility;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UniRetrofitClient {

    /**
     * Shared by getRetrofitSysID and getRetrofit; null until the first of them runs.
     */
    private static Retrofit retrofit;
    private static Retrofit retrofitCMS;
    /**
     * Cached apart from retrofitCMS, although getGameUrl and getBaseCMSUrl build the same URL.
     */
    private static Retrofit retrofitGame;

    private static Retrofit retrofitMIRACL;
    private static Retrofit retrofitTestVip;

    /**
     * Builds its client inline with the same headers and 30-second timeouts that
     * getProductionHttpCilent uses.
     */
    public static Retrofit getRetrofitSysID() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Header values are read inside intercept, so each request carries the current token, time
        // and keys rather than values from when the client was built.
        Interceptor requestInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                okhttp3.Request original = chain.request();

                // addHeader appends, so a header of the same name already on the request is kept
                // alongside the new one rather than replaced.
                okhttp3.Request request = original.newBuilder()
                        .addHeader("Authorization", NetworkUtility.getUserToken())
                        .addHeader("Platform", "Android")
                        .addHeader("OS-Version", String.valueOf(android.os.Build.VERSION.SDK_INT))
                        .addHeader("App-Version", NetworkUtility.getAppVersion())
                        .addHeader("Model-ID", android.os.Build.MODEL)
                        .addHeader("Device-UUID", NetworkUtility.getDeviceID())
                        .addHeader("Device-Time", NetworkUtility.getCurrentTime())

                        .addHeader("X-API-SysID", NetworkUtility.getHeaderSysId())
                        .addHeader("X-API-Key", NetworkUtility.getHeaderKey())
                        .build();

                // Only the rebuilt request goes down the chain; the original is not sent.
                return chain.proceed(request);
            }
        };

        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)

                .addInterceptor(requestInterceptor)
                .build();

        // Only the first call builds Retrofit; on later calls okClient is built above and then
        // dropped.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    public static Retrofit getRetrofitCMS() {
        // A fresh client is built on every call, but it is used only if retrofitCMS is still null.
        OkHttpClient okClient = getProductionHttpCilent();

        if (retrofitCMS == null) {
            retrofitCMS = new Retrofit.Builder()
                    .baseUrl(getBaseCMSUrl())
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofitCMS;
    }

    public static Retrofit getRetrofitGame() {
        OkHttpClient okClient = getProductionHttpCilent();

        if (retrofitGame == null) {
            retrofitGame = new Retrofit.Builder()
                    .baseUrl(getGameUrl())
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofitGame;
    }

    public static Retrofit getRetrofitMIRACL() {
        OkHttpClient okClient = getProductionHttpCilent();

        if (retrofitMIRACL == null) {
            retrofitMIRACL = new Retrofit.Builder()
                    .baseUrl(getBaseMiraclUrl())
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofitMIRACL;
    }

    public static Retrofit getRetrofitTestVip() {
        OkHttpClient okClient = getProductionHttpCilent();

        if (retrofitTestVip == null) {
            retrofitTestVip = new Retrofit.Builder()
                    .baseUrl(getBaseTestVipUrl())
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofitTestVip;
    }

    /**
     * Same field as getRetrofitSysID: if that method ran first, this returns its instance, and the
     * reverse also holds.
     */
    public static Retrofit getRetrofit() {
        OkHttpClient okClient = getProductionHttpCilent();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * Returns a new interceptor object on each call, adding the same nine headers as the inline
     * one in getRetrofitSysID.
     */
    private static Interceptor getRequestInterceptor() {
        Interceptor requestInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Request original = chain.request();

                okhttp3.Request request = original.newBuilder()
                        .addHeader("Authorization", NetworkUtility.getUserToken())
                        .addHeader("Platform", "Android")
                        .addHeader("OS-Version", String.valueOf(android.os.Build.VERSION.SDK_INT))
                        .addHeader("App-Version", NetworkUtility.getAppVersion())
                        .addHeader("Model-ID", android.os.Build.MODEL)
                        .addHeader("Device-UUID", NetworkUtility.getDeviceID())
                        .addHeader("Device-Time", NetworkUtility.getCurrentTime())

                        .addHeader("X-API-SysID", NetworkUtility.getHeaderSysId())
                        .addHeader("X-API-Key", NetworkUtility.getHeaderKey())
                        .build();

                return chain.proceed(request);
            }
        };

        return requestInterceptor;
    }

    private static OkHttpClient getDebugHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okClient = new OkHttpClient.Builder()
                .sslSocketFactory(createSSLSocketFactory())
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(getRequestInterceptor())
                .build();

        return okClient;
    }

    /**
     * Sets 30-second connect and read timeouts and adds only the header interceptor, with no
     * logging.
     */
    private static OkHttpClient getProductionHttpCilent() {
        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getRequestInterceptor())
                .build();

        return okClient;
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        // Any exception from getInstance or init is swallowed, so the factory stays null and null
        // is returned.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Default trust managers keep certificate validation in place
            sc.init(null, null, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception exception) {
        }

        return ssfFactory;
    }

    /**
     * The system property unistyle.server (e.g. http://127.0.0.1:8080/), when set, takes the place
     * of the scheme and host below; the paths stay.
     */
    private static String getHost(String host) {
        return System.getProperty("unistyle.server", host);
    }

    private static String getBaseUrl() {
        StringBuilder builder = new StringBuilder();

        builder.append(getHost("https://app2.shopping-center.example/"));
        builder.append("webapi_UNIHKTP/");
        builder.append("api/");

        return builder.toString();
    }

    private static String getBaseCMSUrl() {
        StringBuilder builder = new StringBuilder();

        builder.append(getHost("https://app1.shopping-center.example/"));
        builder.append("api/");

        return builder.toString();
    }

    private static String getBaseMiraclUrl() {
        StringBuilder builder = new StringBuilder();

        // Ends in articleNews.php/ so Retrofit accepts it as a base, and relative endpoint paths
        // resolve under that segment.
        builder.append(getHost("http://news.partner-site.example/"));
        builder.append("include/");
        builder.append("articleNews.php/");

        return builder.toString();
    }

    private static String getBaseTestVipUrl() {
        StringBuilder builder = new StringBuilder();

        // Adds no path, so when the override is set this is exactly the property value.
        builder.append(getHost("https://www.vip-service.example/"));

        return builder.toString();
    }

    private static String getGameUrl() {
        StringBuilder builder = new StringBuilder();

        // Gives the same result as getBaseCMSUrl.
        builder.append(getHost("https://app1.shopping-center.example/"));
        builder.append("api/");

        return builder.toString();
    }

    public static class TrustAllCerts implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
