/*
 * Robolectric tests of the personal-centre tab against the in-process ApiServer. Each test
 * registers an account on that server with an expiry time and a flag, logs in through
 * Screens.login, and then calls meTab. meTab switches the main screen's tab host to that tab and
 * waits until the days label is filled. The first test clicks every entry and checks which
 * activity each one starts and, for web pages, which URL it passes. The second opens the package
 * screen, then builds it again after the session id has been replaced with "gone". Screens.server
 * runs before each test and Screens.settle after it.
 */
package com.tormenia.proxy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.ui.activity.AboutActivity;
import com.tormenia.proxy.ui.activity.AccountInfoActivity;
import com.tormenia.proxy.ui.activity.DisposeActivity;
import com.tormenia.proxy.ui.activity.LineSelectActivity;
import com.tormenia.proxy.ui.activity.MealActivity;
import com.tormenia.proxy.ui.activity.SoftwareSettingActivity;
import com.tormenia.proxy.ui.activity.SystemMsgActivity;
import com.tormenia.proxy.ui.activity.TerminalActivity;
import com.tormenia.proxy.ui.activity.VerifiedCompanyActivity;
import com.tormenia.proxy.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void loggedOut() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    /** Logs in and shows the personal centre tab; waits for the account's figures. */
    private static MeFragment meTab(FragmentActivity main) {
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Index 2 must be the tab whose fragment carries the tag looked up next; if it is not,
        // findFragmentByTag gives null and the wait below fails with a NullPointerException.
        tabs.setCurrentTab(2);
        Screens.idle();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("个人中心");
        // Polls until the days label has text, so the assertions that follow never read it before
        // it is set.
        Screens.waitFor(() -> me.mTvDay.getText().length() > 0);
        return me;
    }

    @Test
    public void showsTheAccountFromTheServerAndEachEntryOpensItsScreen() {
        // Expiry is now plus 30 days (30 × 86,400,000 = 2,592,000,000 ms) plus one minute, so just
        // over 30 days remain when the label is read and "30天" is expected. The last argument is 1
        // here and 0 in the second test, where the VIP logo is GONE instead of visible and
        // selected.
        ApiServer.addUser("me01", "123456", "13800000101", System.currentTimeMillis() + 30L * 86_400_000L + 60_000L, 1);
        FragmentActivity main = (FragmentActivity) Screens.login("me01", "123456");
        MeFragment me = meTab(main);
        assertEquals("30天", me.mTvDay.getText().toString());
        assertEquals(View.VISIBLE, me.mIvVipLogo.getVisibility());
        assertTrue(me.mIvVipLogo.isSelected());

        // Insertion order fixes the click order; each click is matched with the next intent
        // Robolectric recorded, so entries are checked one at a time.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.rl_me_account, AccountInfoActivity.class);
        screens.put(R.id.rl_me_meal, MealActivity.class);
        screens.put(R.id.rl_me_line, LineSelectActivity.class);
        screens.put(R.id.rl_me_terminal, TerminalActivity.class);
        screens.put(R.id.rl_me_msg, SystemMsgActivity.class);
        screens.put(R.id.rl_me_verified, VerifiedCompanyActivity.class);
        screens.put(R.id.rl_me_setting, SoftwareSettingActivity.class);
        screens.put(R.id.rl_me_dispose, DisposeActivity.class);
        screens.put(R.id.rl_me_about, AboutActivity.class);
        screens.put(R.id.rl_me_records, WebViewActivity.class);
        screens.put(R.id.rl_me_user_record, WebViewActivity.class);
        screens.put(R.id.rl_me_activity, WebViewActivity.class);
        screens.put(R.id.rl_me_help, WebViewActivity.class);
        Map<Integer, String> pages = Map.of(R.id.rl_me_records, "records", R.id.rl_me_user_record, "user_record",
                R.id.rl_me_activity, "activity", R.id.rl_me_help, "help");
        for (Map.Entry<Integer, Class<?>> e : screens.entrySet()) {
            me.getView().findViewById(e.getKey()).performClick();
            Screens.idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started; a click that started none would leave started null.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(e.getValue().getName(), started.getComponent().getClassName());
            if (pages.containsKey(e.getKey())) {
                assertEquals("http://127.0.0.1:" + ApiServer.port() + "/html/" + pages.get(e.getKey()), started.getStringExtra("url"));
            }
        }

        // Renewal switches the main screen to the Buy tab.
        me.getView().findViewById(R.id.tv_me_renew).performClick();
        Screens.idle();
        assertEquals(1, ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void mealShowsThePackageOfANonVipAccountAndALostSessionIsToldSo() {
        // Ten days plus one hour ahead (864,000,000 + 3,600,000 ms), so the label reads "10天";
        // flag 0 makes this a non-VIP account.
        long expire = System.currentTimeMillis() + 10L * 86_400_000L + 3_600_000L;
        ApiServer.addUser("meal01", "123456", "", expire, 0);
        FragmentActivity main = (FragmentActivity) Screens.login("meal01", "123456");
        MeFragment me = meTab(main);
        assertEquals("10天", me.mTvDay.getText().toString());
        assertEquals(View.GONE, me.mIvVipLogo.getVisibility());

        me.getView().findViewById(R.id.rl_me_meal).performClick();
        Activity meal = Screens.next(main);
        TextView end = meal.findViewById(R.id.tv_meal_end);
        Screens.waitFor(() -> end.getText().length() > 0);
        // The expected end date is the expiry formatted as yyyy-MM-dd in the JVM's default time
        // zone, and the screen must show exactly that text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(expire)), end.getText().toString());
        assertEquals("10天", ((TextView) meal.findViewById(R.id.tv_meal_residue)).getText().toString());

        // Without a session the server refuses, and the screen only shows its message.
        com.tormenia.proxy.manager.LoginManager.getInstance().setSessionId("gone");
        // A fresh MealActivity is created, started and resumed after the session id changed, so it
        // runs under "gone".
        Robolectric.buildActivity(MealActivity.class).setup();
        Screens.waitFor(() -> "登录已失效,请重新登录".equals(Screens.toast()));
    }
}
