/*
 * Exercises buying from the Buy tab. openOrder logs in a fresh account, waits for the three
 * package rows and taps one row's buy button to open PackageTypeActivity with its quote. Each test
 * then applies coupons through the code field and save button, picks a payment method and submits.
 * It checks the price text, the toasts, the cleared code field and whether the screen closes. The
 * class's @Config instruments the PayTask package so that PaidAlipay can replace pay in the one
 * test that declares it.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.wxapi.WXPayEntryActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Buying: the Buy tab's packages, the quote with coupons, the order and the payment (never paid by the stand-ins). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alipay.sdk.app")
public class BuyTest {
    @Before
    public void loggedOut() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    @Test
    public void buyTabQuotesWithCouponsThenAlipayAnswersUnpaid() {
        PackageTypeActivity pay = openOrder(1);
        assertEquals("季卡", text(pay, R.id.tv_type_name));
        assertEquals("1", text(pay, R.id.tv_type_num));
        // Row 1 quotes ￥79.0 for a count of one.
        assertEquals("￥79.0", text(pay, R.id.tv_type_money));

        click(pay, R.id.tv_type_coupon);
        // An unknown code and an expired one each raise a toast, and the expired code is also
        // removed from the field.
        coupon(pay, "NOPE");
        assertEquals("优惠券不存在", Screens.toast());
        coupon(pay, "OLD5");
        assertEquals("该券已失效", Screens.toast());
        assertEquals("", text(pay, R.id.et_pay_code));
        // NEW10 takes 10 off, so 79.0 becomes 69.0.
        coupon(pay, "NEW10");
        Screens.waitFor(() -> text(pay, R.id.tv_type_money).equals("￥69.0"));

        click(pay, R.id.tv_pay_submit);
        // Without the PaidAlipay shadow the payment comes back cancelled. The coupon field is
        // cleared and the screen stays open.
        Screens.waitFor(() -> "支付已取消".equals(Screens.toast()));
        assertEquals("", text(pay, R.id.et_pay_code));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatAnswersCancelledThroughItsResultScreenAndTheCouponIsCleared() {
        PackageTypeActivity pay = openOrder(0);
        // Choosing the rl_type_wx row quotes ￥30, which NEW10 then lowers to ￥20.
        click(pay, R.id.rl_type_wx);
        assertEquals("￥30", text(pay, R.id.tv_type_money));
        ((TextView) pay.findViewById(R.id.et_pay_code)).setText("NEW10");
        click(pay, R.id.tv_pay_save);
        Screens.waitFor(() -> text(pay, R.id.tv_type_money).equals("￥20"));
        click(pay, R.id.tv_pay_submit);
        // Submit starts WXPayEntryActivity, which finishes once idled. The coupon is cleared and
        // the order screen stays open.
        Activity answer = Screens.next(pay);
        assertEquals(WXPayEntryActivity.class, answer.getClass());
        Screens.idle();
        assertTrue(answer.isFinishing());
        assertEquals("", text(pay, R.id.et_pay_code));
        assertFalse(pay.isFinishing());
    }

    /** Only here, in test code, does Alipay answer "paid". */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidAlipayOrderClosesTheScreen() {
        PackageTypeActivity pay = openOrder(0);
        // With PaidAlipay shadowing PayTask.pay, submit gives the success toast and the screen
        // finishes.
        click(pay, R.id.tv_pay_submit);
        Screens.waitFor(() -> "支付成功".equals(Screens.toast()));
        assertTrue(pay.isFinishing());
    }

    /** A quote that failed (here the login was lost) leaves no price: picking WeChat or submitting keeps the screen. */
    @Test
    public void withoutAQuotePickingAPayMethodOrSubmittingKeepsTheScreen() {
        // With the session lost, the quote request fails with the expired-login toast and the
        // price text stays empty.
        PackageTypeActivity pay = openOrder(0, true);
        assertEquals("登录已失效,请重新登录", Screens.toast());
        click(pay, R.id.rl_type_wx);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_type_wx).getVisibility());
        click(pay, R.id.tv_pay_submit);
        assertEquals("", text(pay, R.id.tv_type_money));
        assertFalse(pay.isFinishing());
    }

    /**
     * Shared by all tests of the class in one run. openOrder increments it before use, so the
     * first account is "buyer1" with phone "13900000001".
     */
    private static int users;

    private static PackageTypeActivity openOrder(int row) {
        return openOrder(row, false);
    }

    private static PackageTypeActivity openOrder(int row, boolean sessionLost) {
        String name = "buyer" + (++users);
        Screens.server();
        ApiServer.addUser(name, "123456", "1390000000" + users, System.currentTimeMillis() + 86400000L, 1);
        Activity main = Screens.login(name, "123456");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Screens.idle();
        RecyclerView list = main.findViewById(R.id.rv_package_list);
        // The list counts as ready only once all three rows are laid out.
        Screens.waitFor(() -> list.getChildCount() == 3);
        // Each text is cut after its first ": ", so "x: 月卡" becomes "月卡". The expected list pairs
        // each package name with its buy button's text.
        assertEquals(List.of("月卡", "立即购买", "季卡", "立即购买", "高级年卡", "立即购买"),
                Screens.texts(list).stream().map(t -> t.substring(t.indexOf(": ") + 2)).collect(Collectors.toList()));
        if (sessionLost) {
            // Swapping the session after the list has loaded makes only the quote request fail.
            // Clearing toasts first lets the wait below see that request's toast.
            LoginManager.getInstance().setSessionId("gone");
            ShadowToast.reset();
        }
        Screens.tap(main, list.getChildAt(row).findViewById(R.id.tv_package_submit));
        PackageTypeActivity pay = (PackageTypeActivity) Screens.next(main);
        // With a lost session the wait ends on any toast; otherwise it ends once the price shows
        // its "￥" prefix.
        Screens.waitFor(sessionLost ? () -> Screens.toast() != null : () -> text(pay, R.id.tv_type_money).startsWith("￥"));
        return pay;
    }

    private static void coupon(PackageTypeActivity pay, String code) {
        // Clearing toasts first keeps an earlier coupon's toast from ending this wait. "69"
        // matches the NEW10 price of row 1, the only row this helper is used on.
        ShadowToast.reset();
        ((TextView) pay.findViewById(R.id.et_pay_code)).setText(code);
        click(pay, R.id.tv_pay_save);
        Screens.waitFor(() -> Screens.toast() != null || text(pay, R.id.tv_type_money).contains("69"));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            // Returns a result string that echoes orderInfo inside result={…}; the paid test
            // expects the screen to close on it.
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
    }

}
