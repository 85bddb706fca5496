/*
 * Drives the app's account flows end to end under Robolectric against the local ApiServer. Each
 * test adds its own user with ApiServer.addUser and reaches a screen by clicks or a UIHelper call,
 * filling fields with set before each click. Captcha texts and SMS or mail codes come from
 * ApiServer.lastCaptcha and ApiServer.lastCode, not from the screen. Results are checked through
 * the activity each click starts (Screens.next), the toasts shown and LoginManager's stored login.
 * The static helpers at the end are package-visible, and click idles the looper after each click
 * so a test can assert right away.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.FragmentTabHost;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Registration, password reset, phone / e-mail / password changes and account info, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A 30-day month in milliseconds, added to the current time for addUser's fourth argument: 30
     * × 86,400,000 = 2,592,000,000, which is past Integer.MAX_VALUE (2,147,483,647), so the long
     * literals keep the product from overflowing.
     */
    private static final long MONTH = 30L * 86_400_000L;

    @Before
    public void server() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    @Test
    public void registerSendsCodeRegistersAndLogsIn() {
        Activity login = loginScreen();
        click(login, R.id.btn_login_regist);
        Activity regist = Screens.next(login);
        ImageView image = regist.findViewById(R.id.iv_regist_verfiy);
        Drawable first = captchaShown(image);
        // Tapping the captcha image must swap its drawable for a new object, and the identity
        // comparison on the next line detects this.
        click(regist, R.id.iv_regist_verfiy);
        Screens.waitFor(() -> image.getDrawable() != first);

        set(regist, R.id.et_regist_phone, "1391234");
        // A seven-digit number is refused with the format toast. The test reads it straight after
        // the click, without waiting.
        click(regist, R.id.bt_bind_phone_code);
        assertEquals("手机号格式不正确!", Screens.toast());
        set(regist, R.id.et_regist_phone, "13912340001");
        set(regist, R.id.et_regist_verfiy, ApiServer.lastCaptcha());
        click(regist, R.id.bt_bind_phone_code);
        // Sending waits for the server's answer. Once the code is sent, the button is disabled and
        // shows a countdown of digits plus "s", such as "59s".
        toast("验证码已发送");
        Button timer = regist.findViewById(R.id.bt_bind_phone_code);
        assertFalse(timer.isEnabled());
        assertTrue(timer.getText().toString().matches("\\d+s"));

        set(regist, R.id.et_regist_pass, "12345");
        set(regist, R.id.et_regist_phone_code, ApiServer.lastCode("13912340001"));
        // Every other field is valid here, so the five-character password alone trips the 6-to-20
        // length rule.
        click(regist, R.id.btn_login_submit);
        assertEquals("密码长度为6-20位", Screens.toast());
        // The agreement link starts WebViewActivity; only the started intent's class is checked,
        // and that screen is never built.
        click(regist, R.id.tv_agreement);
        assertEquals(WebViewActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());

        set(regist, R.id.et_regist_pass, "abc12345");
        ((CheckBox) regist.findViewById(R.id.checkbox)).setChecked(true);
        // With an eight-character password and the agreement box ticked, submit registers, lands
        // on MainActivity and logs in with the phone number as the login name.
        click(regist, R.id.btn_login_submit);
        assertEquals(MainActivity.class, Screens.next(regist).getClass());
        assertEquals("13912340001", LoginManager.getInstance().getLoginName());
    }

    @Test
    public void unboundAccountBindsPhoneThenHandsTheAccountToTheLoginForm() {
        ApiServer.addUser("newbie", "pass1234", "", System.currentTimeMillis() + MONTH, 0);
        Activity login = loginScreen();
        click(login, R.id.btn_login_regist);
        RegistActivity regist = (RegistActivity) Screens.next(login);
        // Calls the register callback's onSuccess directly with a reply whose ret_data has is_bind
        // 0, so the bind-phone branch runs without a registration request. The callback opens
        // RegistBindPhoneActivity and finishes the register screen.
        new RegistCheckPhoneCallback(regist, "newbie", "pass1234")
                .onSuccess("{\"ret\":\"0\",\"code\":\"1\",\"msg\":\"注册成功\",\"ret_data\":{\"is_bind\":0,\"username\":\"newbie\"}}", null, null);
        Activity bind = Screens.next(regist);
        assertEquals(RegistBindPhoneActivity.class, bind.getClass());
        assertTrue(regist.isFinishing());

        set(bind, R.id.et_bind_code, "123456");
        // With a code typed but no phone, submit is refused with the empty-phone toast.
        click(bind, R.id.tv_bind_submit);
        assertEquals("手机号不能为空", Screens.toast());
        set(bind, R.id.et_bind_phone, "13912340002");
        set(bind, R.id.et_bind_verfiy, captcha(bind, R.id.iv_bind_verfiy));
        click(bind, R.id.bt_bind_code);
        toast("验证码已发送");
        set(bind, R.id.et_bind_code, ApiServer.lastCode("13912340002"));
        click(bind, R.id.tv_bind_submit);
        Activity success = Screens.next(bind);
        assertEquals("恭喜您获得免费时长", ((TextView) success.findViewById(R.id.tv_type_text)).getText().toString());
        // The success screen's login button fills the name and password of the login form opened
        // at the start, using the credentials given to the callback.
        click(success, R.id.tv_regist_login);
        assertEquals("newbie", ((TextView) login.findViewById(R.id.et_login_name)).getText().toString());
        assertEquals("pass1234", ((TextView) login.findViewById(R.id.et_login_password)).getText().toString());
    }

    @Test
    public void skippingThePhoneBindingLogsIn() {
        ApiServer.addUser("skipper", "pass1234", "", System.currentTimeMillis() + MONTH, 0);
        Activity login = loginScreen();
        // Opens the bind screen directly with the account's name, username and password. Its
        // next_head button skips binding and logs in with them, ending on MainActivity.
        UIHelper.registBindPhonePage(login, "skipper", "skipper", "pass1234");
        Activity bind = Screens.next(login);
        click(bind, R.id.next_head);
        assertEquals(MainActivity.class, Screens.next(bind).getClass());
    }

    @Test
    public void forgottenPasswordIsResetThenUsedToLogIn() {
        // This account already has a phone, which receives the reset code.
        ApiServer.addUser("forgetful", "old12345", "13912340003", System.currentTimeMillis() + MONTH, 1);
        Activity login = loginScreen();
        click(login, R.id.tv_login_forget);
        Activity forget = Screens.next(login);
        // The register link starts RegistActivity and closes the reset screen, so the test opens
        // the reset screen again from the login form.
        click(forget, R.id.tv_forget_regist);
        assertEquals(RegistActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forget.isFinishing());

        click(login, R.id.tv_login_forget);
        forget = Screens.next(login);
        set(forget, R.id.et_forget_phone, "13912340003");
        set(forget, R.id.et_forget_verfiy, captcha(forget, R.id.iv_forget_verfiy));
        click(forget, R.id.bt_send_code);
        toast("验证码已发送");
        set(forget, R.id.et_forget_code, ApiServer.lastCode("13912340003"));
        set(forget, R.id.et_forget_password, "new12345");
        set(forget, R.id.et_forget_pass_aign, "new12346");
        // The confirmation differs from the new password in its last character, so submit is
        // refused with the mismatch toast.
        click(forget, R.id.tv_forget_submit);
        assertEquals("两次输入密码不一致", Screens.toast());
        set(forget, R.id.et_forget_pass_aign, "new12345");
        click(forget, R.id.tv_forget_submit);
        Activity success = Screens.next(forget);
        assertEquals(ForGetSuccessActivity.class, success.getClass());
        assertEquals("密码重置成功", Screens.toast());
        // The success screen's button only closes it, which returns to the login form from the
        // start, where the new password then logs in.
        click(success, R.id.tv_forget_submit);
        assertTrue(success.isFinishing());

        set(login, R.id.et_login_name, "forgetful");
        set(login, R.id.et_login_password, "new12345");
        click(login, R.id.btn_login_submit);
        assertEquals(MainActivity.class, Screens.next(login).getClass());
    }

    @Test
    public void accountInfoShowsTheAccountAndLeadsToItsChanges() {
        // The phone is bound and no email is set, so the account screen offers to replace the
        // phone but to bind an email.
        ApiServer.addUser("shown", "pass1234", "13912340004", System.currentTimeMillis() + MONTH, 1);
        Activity info = accountInfo("shown", "pass1234");
        // Without the account's info (here the request failed), changing the phone waits for it.
        String session = LoginManager.getInstance().getSessionId();
        // The session id is swapped for one the server refuses, so the info request of a second,
        // directly built account screen fails with the expired-login toast. Restoring the saved id
        // afterwards lets the first screen's later requests succeed.
        LoginManager.getInstance().setSessionId("gone");
        Activity failed = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        toast("登录已失效,请重新登录");
        click(failed, R.id.tv_account_replace_phone);
        // No activity starts, because the phone change needs the info that failed to load.
        assertNull(shadowOf(failed).getNextStartedActivity());
        LoginManager.getInstance().setSessionId(session);
        assertEquals("shown", text(info, R.id.tv_account_name));
        assertEquals("13912340004", text(info, R.id.tv_bind_phone));
        assertEquals("更换", text(info, R.id.tv_account_replace_phone));
        assertEquals("绑定", text(info, R.id.tv_bind_replace_email));

        // Screens.next(info) is read after each click, so each check sees the screen that this
        // click started.
        click(info, R.id.tv_account_password);
        assertEquals(ModifyPasswordActivity.class, Screens.next(info).getClass());
        click(info, R.id.tv_account_replace_phone);
        Activity replace = Screens.next(info);
        assertEquals("更换手机号", text(replace, R.id.tv_generic_title));
        click(info, R.id.tv_bind_replace_email);
        assertEquals("绑定邮箱", text(Screens.next(info), R.id.tv_generic_title));
    }

    @Test
    public void loggedInAccountBindsAPhone() {
        // The account has no phone yet, so the logged-in user can bind one.
        ApiServer.addUser("binder", "pass1234", "", System.currentTimeMillis() + MONTH, 1);
        Activity main = Screens.login("binder", "pass1234");
        UIHelper.bindPhonePage(main);
        Activity bind = Screens.next(main);
        ImageView image = bind.findViewById(R.id.iv_bind_verfiy);
        Drawable first = captchaShown(image);
        // The same captcha refresh check as in registration, here on the bind screen.
        click(bind, R.id.iv_bind_verfiy);
        Screens.waitFor(() -> image.getDrawable() != first);

        set(bind, R.id.et_bind_phone, "13912340005");
        // With only the phone filled, submit is refused with a toast before any code has been
        // sent.
        click(bind, R.id.tv_bind_submit);
        assertEquals("验证码不能为空", Screens.toast());
        set(bind, R.id.et_bind_verfiy, ApiServer.lastCaptcha());
        click(bind, R.id.bt_bind_code);
        toast("验证码已发送");
        set(bind, R.id.et_bind_code, ApiServer.lastCode("13912340005"));
        click(bind, R.id.tv_bind_submit);
        assertEquals(BindPhoneSuccessActivity.class, Screens.next(bind).getClass());
        assertEquals("绑定成功", Screens.toast());
    }

    @Test
    public void phoneIsReplacedFromTheAccountScreen() {
        ApiServer.addUser("mover", "pass1234", "13912340006", System.currentTimeMillis() + MONTH, 1);
        Activity info = accountInfo("mover", "pass1234");
        click(info, R.id.tv_account_replace_phone);
        Activity replace = Screens.next(info);
        set(replace, R.id.et_replace_phone, "13912340007");
        // Submitting with only the new number is refused at once.
        click(replace, R.id.tv_replace_submit);
        assertEquals("验证码不能为空!", Screens.toast());
        set(replace, R.id.et_replace_verfiy, captcha(replace, R.id.iv_replace_verfiy));
        click(replace, R.id.bt_send_code);
        toast("验证码已发送");
        set(replace, R.id.et_replace_code, ApiServer.lastCode("13912340007"));
        // A correct code binds the new number and closes the screen.
        click(replace, R.id.tv_replace_submit);
        toast("绑定成功");
        assertTrue(replace.isFinishing());
    }

    @Test
    public void emailIsBoundWithTheMailedCode() {
        ApiServer.addUser("mailer", "pass1234", "13912340008", System.currentTimeMillis() + MONTH, 1);
        Activity info = accountInfo("mailer", "pass1234");
        click(info, R.id.tv_bind_replace_email);
        Activity email = Screens.next(info);
        set(email, R.id.et_bind_email, "mailer@example");
        click(email, R.id.bt_send_code);
        assertEquals("邮箱格式不正确!", Screens.toast());
        set(email, R.id.et_bind_email, "mailer@example.com");
        click(email, R.id.bt_send_code);
        toast("验证码已发送到邮箱");
        set(email, R.id.et_email_code, ApiServer.lastCode("mailer@example.com"));
        click(email, R.id.tv_email_submit);
        toast("邮箱绑定成功");
        assertTrue(email.isFinishing());
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        ApiServer.addUser("changer", "pass1234", "13912340009", System.currentTimeMillis() + MONTH, 1);
        Activity info = accountInfo("changer", "pass1234");
        click(info, R.id.tv_account_password);
        Activity modify = Screens.next(info);
        set(modify, R.id.et_modify_old, "wrong123");
        set(modify, R.id.et_modify_new, "next1234");
        set(modify, R.id.et_modify_agin, "next1235");
        // The old password is wrong and the two new ones differ, yet the mismatch toast comes
        // first, while the captcha field is still empty.
        click(modify, R.id.tv_modify_submit);
        assertEquals("两次输入的新密码不一致!", Screens.toast());
        set(modify, R.id.et_modify_agin, "next1234");
        ImageView image = modify.findViewById(R.id.iv_modify_code);
        // The current drawable is kept so the test can detect that a wrong old password makes the
        // screen fetch a new captcha.
        Drawable first = captchaShown(image);
        set(modify, R.id.et_modify_code, ApiServer.lastCaptcha());
        click(modify, R.id.tv_modify_submit);
        toast("原密码错误");
        // After the refusal the captcha image is replaced, so the text read before is stale and is
        // read again below.
        Screens.waitFor(() -> image.getDrawable() != first);
        set(modify, R.id.et_modify_old, "pass1234");
        set(modify, R.id.et_modify_code, ApiServer.lastCaptcha());
        click(modify, R.id.tv_modify_submit);
        toast("密码修改成功");
        assertTrue(modify.isFinishing());
        // LoginManager now holds the new password for later logins.
        assertEquals("next1234", LoginManager.getInstance().getLoginPassword());
    }

    @Test
    public void terminalScreenListsSessionsAndKicksOne() throws Exception {
        // This account ends up logged in twice: by the app and by a plain HTTP request below with
        // its own client_id.
        ApiServer.addUser("twoplaces", "pass1234", "13912340010", System.currentTimeMillis() + MONTH, 2);
        Activity main = Screens.login("twoplaces", "pass1234");
        // Posts a JSON login for the same account with client_id "other" to the server's
        // account/login_v2 path. getResponseCode sends the request, and 200 shows the login was
        // accepted.
        HttpURLConnection other = (HttpURLConnection) new URL(AppContext.getInstance().getServerUrl() + "account/login_v2").openConnection();
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        other.getOutputStream().write("{\"username\":\"twoplaces\",\"password\":\"pass1234\",\"client_id\":\"other\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        Screens.idle();
        click(main, R.id.rl_me_terminal);
        TerminalActivity terminal = (TerminalActivity) Screens.next(main);
        // The adapter fills from the server; the test waits for two entries, one per login.
        Screens.waitFor(() -> terminal.terminalAdapter.getData().size() == 2);
        RecyclerView list = terminal.findViewById(R.id.rv_terminal);
        // After the second row's offline button is tapped, one session remains and it is the app's
        // own, so that row held the other login.
        View kick = list.getChildAt(1).findViewById(R.id.tv_user_offline);
        assertEquals("清除", ((TextView) kick).getText().toString());
        Screens.tap(terminal, kick);
        Screens.waitFor(() -> terminal.terminalAdapter.getData().size() == 1);
        assertEquals(LoginManager.getInstance().getSessionId(), terminal.onlineUsers.get(0).getSession_id());
    }

    // ------------------------------------------------------------------ helpers

    /** The login form (through the guide on a first start). */
    static Activity loginScreen() {
        // On a first start Screens.start gives LeadActivity, and its enter button leads on to the
        // login form.
        Activity screen = Screens.start();
        if (screen instanceof LeadActivity) {
            click(screen, R.id.btn_guide_enter);
            screen = Screens.next(screen);
        }
        return screen;
    }

    /** Logs in and opens the account screen from the "me" tab, its data loaded. */
    private static Activity accountInfo(String name, String password) {
        // Tab 2 of MainActivity is the "me" tab that holds rl_me_account.
        Activity main = Screens.login(name, password);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        Screens.idle();
        click(main, R.id.rl_me_account);
        Activity info = Screens.next(main);
        // The account name appears only once the info request has answered, so this wait means the
        // screen's data has loaded.
        Screens.waitFor(() -> name.equals(text(info, R.id.tv_account_name)));
        return info;
    }

    /**
     * Idling after the click runs the work the click posted, so callers can check toasts and
     * started screens right away.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the toast shows this text, then clears it. */
    static void toast(String text) {
        Screens.waitFor(() -> text.equals(Screens.toast()));
        // Clears Robolectric's recorded toasts, so a later wait for the same text cannot match
        // this toast again.
        ShadowToast.reset();
    }

    /**
     * Returns the drawable object itself, so callers can detect a refresh later by comparing
     * references.
     */
    private static Drawable captchaShown(ImageView image) {
        Screens.waitFor(() -> image.getDrawable() != null);
        return image.getDrawable();
    }

    /** Waits for the screen's captcha image, then reads its text. */
    private static String captcha(Activity a, int imageId) {
        // Waiting for the image first means lastCaptcha is read only after this screen's captcha
        // has arrived.
        captchaShown(a.findViewById(imageId));
        return ApiServer.lastCaptcha();
    }
}
