package com.caldavel.unistyleapp.network;

import static com.caldavel.unistyleapp.network.StubServerHelper.await;
import static com.caldavel.unistyleapp.network.StubServerHelper.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.caldavel.unistyleapp.network.model.BonusInfoItem;
import com.caldavel.unistyleapp.network.model.ManualReceiptInfo;
import com.caldavel.unistyleapp.network.request.BonusExchangeRequest;
import com.caldavel.unistyleapp.network.request.BonusSearchRequest;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.LoginRequest;
import com.caldavel.unistyleapp.network.request.ManualAddInvoiceRequest;
import com.caldavel.unistyleapp.network.response.InvoiceAddResponse;
import com.caldavel.unistyleapp.utilities.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own request classes against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class MemberRequestsTest {

    @Before
    public void startServer() throws Exception {
        StubServerHelper.start();
    }

    @Test
    public void signInWithTheOtpOpensASessionThatReadsTheProfile() throws Exception {
        String token = signIn("0912345678", "abcd1234");
        assertEquals("0912345678", await(new GetMemberInfoRequest(token).loadDataFromNetwork()).getUserInfo().mobile);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        assertEquals(RC.RC_ACCOUNT_PWD_WRONG,
                await(new LoginRequest("0933555777", Tools.md5("wrong-pass1")).loadDataFromNetwork()).getRC());
    }

    @Test
    public void aReceiptAddsPointsOnceAndASecondAddIsRefused() throws Exception {
        String token = signIn("0912345678", "abcd1234");
        ManualReceiptInfo receipt = new ManualReceiptInfo();
        receipt.setYear("2026");
        receipt.setMonth("5");
        receipt.setReceipt_number("CD00000001");
        receipt.setAmount("1200");
        receipt.setRand_code("4321");
        int before = Integer.parseInt(await(new BonusSummaryRequest(token).loadDataFromNetwork()).getTotalPoints());

        InvoiceAddResponse first = await(new ManualAddInvoiceRequest(token, receipt).loadDataFromNetwork());
        InvoiceAddResponse second = await(new ManualAddInvoiceRequest(token, receipt).loadDataFromNetwork());

        assertEquals(RC.RC_SUCCESS, first.getRC());
        assertNotEquals(RC.RC_SUCCESS, second.getRC());
        int after = Integer.parseInt(await(new BonusSummaryRequest(token).loadDataFromNetwork()).getTotalPoints());
        assertEquals(before + first.getPid1Award(), after);
    }

    @Test
    public void anExchangeWithTooFewPointsIsRefusedAndDeductsNothing() throws Exception {
        String token = signIn("0933555777", "test5678");
        int points = Integer.parseInt(await(new BonusSummaryRequest(token).loadDataFromNetwork()).getTotalPoints());
        BonusInfoItem item = await(new BonusSearchRequest(token, "1", "voucher", 0).loadDataFromNetwork())
                .getBonusSectionList().get(0).getBonusInfoList().get(0);
        assertTrue(Integer.parseInt(item.getRedeemPoint()) > points);

        assertNotEquals(RC.RC_SUCCESS, await(new BonusExchangeRequest(token, "voucher", item.getId()).loadDataFromNetwork()).getRC());
        assertEquals(String.valueOf(points), await(new BonusSummaryRequest(token).loadDataFromNetwork()).getTotalPoints());
    }
}
