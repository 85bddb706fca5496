/*
 * Runs the app's start-up path under Robolectric against the stub API server as a user would. It
 * covers the splash host fallback and its retry, the two-page guide, login checks,
 * remembered-account auto-login, the terminal-limit dialog with its session list, and the main
 * screen's tabs, launch logs and double-back exit. start, loginScreen and submit chain splash,
 * guide, login and main through Screens.next, while two post helpers seed server state, such as
 * another device's session, without the UI. The after hook restores the stub's default hosts and
 * open line, because tests change both.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.ui.dialog.AppVerifiedDialog;
import com.tormenia.proxy.ui.dialog.TerminalDialogFragment;
import com.tormenia.proxy.ui.fragment.HomeFragment;
import com.tormenia.proxy.ui.fragment.MeFragment;
import com.tormenia.proxy.ui.fragment.PayFragment;
import com.tormenia.proxy.utils.ClientNumHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** Start-up, guide, auto-login, log in, terminal limit and the main screen, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * 30 × 86,400,000 = 2,592,000,000 ms is more than the largest int (2,147,483,647), so the
     * product must be computed in long, as the L suffix does.
     */
    private static final long MONTH = 30L * 86_400_000L;

    @Before
    public void freshInstall() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
        ApiServer.setHosts();
        ApiServer.setLineOpen(true);
    }

    @Test
    public void splashMovesThroughTheHostsAndItsRetryStartsOverFromTheFirst() {
        // unreachable, answering "1" (closed), unreachable: the last failure asks to retry or exit
        ApiServer.setHosts(ApiServer.deadHost(), ApiServer.host(), ApiServer.deadHost());
        // With the line closed, the answering host refuses too, so every host fails and the splash
        // shows its retry dialog.
        ApiServer.setLineOpen(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(((TextView) splash.findViewById(R.id.version_text)).getText().toString().startsWith("版本号 v"));
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("线路升级中,请稍后重试", shadowOf(dialog).getMessage().toString());

        ApiServer.setLineOpen(true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 重试
        assertEquals(LeadActivity.class, Screens.next(splash).getClass());
        // The Go API URL is built from the host that finally answered, the live second host, so
        // the retry began over with the first host.
        assertEquals("http://" + ApiServer.host() + "/go/", AppConfig.getInstance().getGoApiUrl());
    }

    @Test
    public void theGuideShowsItsEnterButtonOnItsLastPage() {
        LeadActivity lead = (LeadActivity) start();
        // The guide's ViewPager is the banner's first child.
        ViewPager pages = (ViewPager) lead.mBannerGuideBackground.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.GONE, lead.mBtnGuideEnter.getVisibility());
        pages.setCurrentItem(1, false);
        Screens.idle();
        assertEquals(View.VISIBLE, lead.mBtnGuideEnter.getVisibility());
    }

    @Test
    public void aRememberedAccountLogsInByItselfUntilTheServerRefusesIt() {
        ApiServer.addUser("auto10", "pass10", "13900000010", System.currentTimeMillis() + MONTH, 1);
        LoginActivity login = loginScreen();
        // Ticking the box makes the next start log in by itself with the saved name and password.
        login.mCbLoginPass.setChecked(true);
        assertEquals(MainActivity.class, submit(login, "13900000010", "pass10").getClass());

        // renewed meanwhile; one terminal only: the auto-login gets in because the device sends the same client_id
        long renewed = System.currentTimeMillis() + 3 * MONTH;
        ApiServer.addUser("auto10", "pass10", "13900000010", renewed, 1);
        Activity main = start();
        assertEquals(MainActivity.class, main.getClass());
        String validity = ((TextView) main.findViewById(R.id.tv_validity_time)).getText().toString();
        // The validity text must begin with the renewed date, so the auto-login fetched fresh
        // account data.
        assertTrue(validity, validity.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date(renewed))));

        // Changing the password on the server makes the saved one wrong: the next start lands on
        // login with a toast, and the fields and checkbox are still filled.
        ApiServer.addUser("auto10", "changed", "13900000010", System.currentTimeMillis() + MONTH, 1);
        LoginActivity again = (LoginActivity) start();
        assertEquals("用户名或密码错误", Screens.toast());
        assertEquals("13900000010", again.mEtLoginName.getText().toString());
        assertEquals("pass10", again.mEtLoginPassword.getText().toString());
        assertTrue(again.mCbLoginPass.isChecked());
    }

    @Test
    public void loginRefusesAnEmptyNameAnEmptyPasswordAndAWrongPassword() {
        LoginActivity login = loginScreen();
        login.mBtnLoginSubmit.performClick();
        assertEquals(login.getString(R.string.et_is_name_empty), Screens.toast());
        // Idling between submits lets each toast be replaced, so each assert reads the newest
        // toast.
        Screens.idle();
        login.mEtLoginName.setText("demo");
        login.mBtnLoginSubmit.performClick();
        assertEquals(login.getString(R.string.et_is_password_empty), Screens.toast());
        Screens.idle();
        login.mEtLoginPassword.setText("wrong");
        login.mBtnLoginSubmit.performClick();
        Screens.waitFor(() -> "用户名或密码错误".equals(Screens.toast()));
        // A wrong password must not start any activity.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginPastTheTerminalLimitLetsTheUserKickAnotherSession() throws Exception {
        ApiServer.addUser("term10", "pass10", "", System.currentTimeMillis() + MONTH, 1);
        // A login from another client_id takes the account's only terminal before this device
        // tries.
        String json = "{\"username\":\"term10\",\"password\":\"pass10\",\"client_id\":\"other-device\"}";
        new OkHttpClient().newCall(new Request.Builder().url("http://" + ApiServer.host() + "/api/account/login_v2")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();

        LoginActivity login = loginScreen();
        login.mEtLoginName.setText("term10");
        login.mEtLoginPassword.setText("pass10");
        login.mBtnLoginSubmit.performClick();
        Screens.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag(UIHelper.TERMINAL) != null);
        TerminalDialogFragment terminal = (TerminalDialogFragment) login.getSupportFragmentManager().findFragmentByTag(UIHelper.TERMINAL);
        // tv_terminal_coil opens the dialog listing the other sessions; it must hold just the one
        // from the other device.
        terminal.getDialog().findViewById(R.id.tv_terminal_coil).performClick();
        Screens.idle();

        Dialog sessions = ShadowDialog.getLatestDialog();
        RecyclerView list = sessions.findViewById(R.id.rv_hint_ip);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("term10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        // Tapping the session's tv_user_offline button ends it and closes the list, so the next
        // submit gets in.
        tap(list, list.getChildAt(0).findViewById(R.id.tv_user_offline));
        Screens.waitFor(() -> !sessions.isShowing());

        login.mBtnLoginSubmit.performClick();
        assertEquals(MainActivity.class, Screens.next(login).getClass());
    }

    @Test
    public void turningTheScreenKeepsTheSplashTerminalDialogUntilTheUserClosesIt() throws Exception {
        ApiServer.addUser("term11", "pass11", "", System.currentTimeMillis() + MONTH, 1);
        LoginActivity login = loginScreen();
        login.mCbLoginPass.setChecked(true);
        assertEquals(MainActivity.class, submit(login, "term11", "pass11").getClass());
        // another device takes the only terminal: the next auto-login meets the limit
        post("client/clear_session", "{\"session_id\":\"" + LoginManager.getInstance().getSessionId() + "\",\"username\":\"term11\"}");
        // Clearing this device's session first leaves the single slot to the other device's login.
        post("account/login_v2", "{\"username\":\"term11\",\"password\":\"pass11\",\"client_id\":\"other-device\"}");

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.waitFor(() -> splash.get().getSupportFragmentManager().findFragmentByTag(UIHelper.TERMINAL) != null);
        Configuration turned = new Configuration(splash.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A landscape configuration change recreates the splash; the terminal dialog must stay,
        // with nothing started and the activity not finishing.
        splash.configurationChange(turned);
        Screens.idle();
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());

        TerminalDialogFragment terminal = (TerminalDialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag(UIHelper.TERMINAL);
        // tv_terminal_renewal is the way out and leads to the login screen.
        terminal.getDialog().findViewById(R.id.tv_terminal_renewal).performClick();
        assertEquals(LoginActivity.class, Screens.next(splash.get()).getClass());
    }

    private static void post(String path, String json) throws Exception {
        // Posts JSON with OkHttp and closes the response unread; the reply's status is not
        // checked.
        new OkHttpClient().newCall(new Request.Builder().url("http://" + ApiServer.host() + "/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    @Test
    public void theMainScreenOpensItsTabsReportsTheLaunchAsksForVerificationAndLeavesOnTwoBacks() {
        ApiServer.addUser("main10", "pass10", "", System.currentTimeMillis() + MONTH, 1);
        MainActivity main = (MainActivity) Screens.login("main10", "pass10");
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab indexes 0, 1 and 2 must show these three fragments, in this order, in contentPanel.
        Class<?>[] views = {HomeFragment.class, PayFragment.class, MeFragment.class};
        for (int i = 0; i < views.length; i++) {
            tabs.setCurrentTab(i);
            Screens.idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentPanel);
            assertEquals(views[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }

        String clientNum = new ClientNumHelper(main).getClientNum();
        for (String type : new String[] {"1", "2"})   // "1": the guide has been shown
            Screens.waitFor(() -> ApiServer.appLogs().stream().anyMatch(l -> clientNum.equals(l.get("client_num")) && type.equals(l.get("type"))));
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(UIHelper.TYPE) instanceof AppVerifiedDialog);

        // The first back press is consumed and shows the exit hint without finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.tips_exit_out), Screens.toast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());   // the second press ends the process
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press returned without calling System.exit.
            throw new AssertionError("the second back did not leave");
        } catch (SecurityException exit) {
            assertTrue(main.isFinishing());
        } finally {
            // The previous security manager is put back, even on failure, so later tests can exit
            // normally.
            System.setSecurityManager(before);
        }
    }

    @SuppressWarnings("removal")
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    /** Screens.start(), then the finished splash is destroyed as Android would (it listens for CodeEvent until then). */
    private static Activity start() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity next = Screens.next(splash.get());
        // Pausing, stopping and destroying the splash ends its listening, so it cannot react
        // during later steps.
        splash.pause().stop().destroy();
        return next;
    }

    /** From the first start through the guide to the login form. */
    private static LoginActivity loginScreen() {
        Activity lead = start();
        // The enter button on the guide's last page opens the login form.
        lead.findViewById(R.id.btn_guide_enter).performClick();
        return (LoginActivity) Screens.next(lead);
    }

    private static Activity submit(LoginActivity login, String name, String password) {
        login.mEtLoginName.setText(name);
        login.mEtLoginPassword.setText(password);
        login.mBtnLoginSubmit.performClick();
        // Returns whatever activity the submit launched: main on success.
        return Screens.next(login);
    }

    /** A finger tap on a view inside a list (the list finds rows and their buttons from touches). */
    private static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        // Aims at the target's centre, so the touch lands on the button itself rather than on its
        // row.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            // dispatchTouchEvent on the list takes list-relative coordinates, so the list's screen
            // origin is subtracted.
            e.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.idle();
    }
}
