/*
 * Checks the about, software-setting, dispose and web screens, each built straight with
 * Robolectric.buildActivity instead of reached by navigation. Tests that need a session first
 * create and log in a short-lived account through login. A saved setting is proven kept by
 * building a fresh activity and reading which check mark is visible. The web test drives the
 * shadow WebView and adds history entries by hand so that back navigation can be checked.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void loggedOut() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
        // AppModel is a singleton, so clearing its email keeps one test's value from reaching the
        // next.
        AppModel.getInstance().setEmail(null);
    }

    private static FragmentActivity login(String name) {
        // 86,400,000 × 5 = 432,000,000 ms, five days ahead. The account has an empty phone and the
        // fixed password "123456".
        ApiServer.addUser(name, "123456", "", System.currentTimeMillis() + 86_400_000L * 5, 1);
        return (FragmentActivity) Screens.login(name, "123456");
    }

    private static String url(String page) {
        return "http://127.0.0.1:" + ApiServer.port() + "/html/" + page;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * GONE and INVISIBLE both count as not shown.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aboutShowsTheSupportContactsAndActsOnThemLocally() {
        login("ab01");
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView qq = about.findViewById(R.id.tv_about_qq);
        // The contact values arrive from the server after the screen opens, so the test waits for
        // the first one to be filled.
        Screens.waitFor(() -> qq.getText().length() > 0);
        assertEquals("10000", qq.getText().toString());
        assertEquals("tormenia_service", ((TextView) about.findViewById(R.id.tv_about_wechat)).getText().toString());
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.tv_about_phone)).getText().toString());

        // Without the chat package installed, the row only shows the install toast. Once the
        // shadow package manager lists that package, the same row starts a chat intent built from
        // the number shown.
        click(about, R.id.rl_about_qq);
        assertEquals("请安装QQ客户端", Screens.toast());
        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        shadowOf(about.getPackageManager()).installPackage(qqApp);
        click(about, R.id.rl_about_qq);
        Intent chat = shadowOf(about).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000&version=1", chat.getDataString());

        // The wechat row copies the shown id to the clipboard. The phone row starts ACTION_DIAL,
        // which fills the dialer and places no call.
        click(about, R.id.rl_about_wechat);
        assertEquals("tormenia_service", ((ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(about, R.id.rl_about_phone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void foreignLineSwitchIsKeptOnlyWhenSavedAndThenAsksForAForeignLine() {
        FragmentActivity main = login("sf01");
        Activity setting = Robolectric.buildActivity(SoftwareSettingActivity.class).setup().get();
        // The close mark is visible, so the foreign-line switch starts off.
        assertTrue(shown(setting, R.id.iv_set_close));
        click(setting, R.id.rl_set_open);
        // Leaving with back after toggling drops the change, as the rebuilt screen shows.
        click(setting, R.id.rl_generic_back);
        setting = Robolectric.buildActivity(SoftwareSettingActivity.class).setup().get();
        assertTrue(shown(setting, R.id.iv_set_close));

        click(setting, R.id.rl_set_open);
        // Saving finishes the screen, and the rebuilt screen shows the switch on.
        click(setting, R.id.tv_set_save);
        assertTrue(setting.isFinishing());
        setting = Robolectric.buildActivity(SoftwareSettingActivity.class).setup().get();
        assertTrue(shown(setting, R.id.iv_set_open));

        // The home screen's connect asks the server for a line with is_foreign "1": only foreign lines come back.
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        Screens.idle();
        // The home fragment is looked up by its tab tag.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("更换IP");
        home.getView().findViewById(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> selectedLine(home) != null);
        assertEquals("5", selectedLine(home).getId());
    }

    private static com.tormenia.proxy.model.LineEntity selectedLine(HomeFragment home) {
        // Reads the fragment's private selectedLine field by reflection. A missing or inaccessible
        // field becomes an AssertionError, so the test fails without needing a throws clause.
        try {
            java.lang.reflect.Field f = HomeFragment.class.getDeclaredField("selectedLine");
            f.setAccessible(true);
            return (com.tormenia.proxy.model.LineEntity) f.get(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void disposeChoiceIsKept() {
        Activity dispose = Robolectric.buildActivity(DisposeActivity.class).setup().get();
        // Picking the "no" row and saving persists the choice: a rebuilt screen shows only the
        // "no" mark.
        click(dispose, R.id.rl_dispose_no);
        click(dispose, R.id.tv_dispose_save);
        dispose = Robolectric.buildActivity(DisposeActivity.class).setup().get();
        assertTrue(shown(dispose, R.id.iv_dispose_no));
        assertTrue(!shown(dispose, R.id.iv_dispose_yes));
    }

    @Test
    public void webScreensLoadTheirUrlWithTheSessionAndGoBack() {
        login("wb01");
        // The session id is read after login because the web screen appends it to the page
        // address.
        String session = LoginManager.getInstance().getSessionId();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "消费记录").putExtra("url", url("records"))).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv_generic));
        // An address without a query gets "?session_id=…&origin=android" appended.
        assertEquals(url("records") + "?session_id=" + session + "&origin=android", page.getLastLoadedUrl());
        assertEquals("消费记录", ((TextView) web.findViewById(R.id.tv_generic_title)).getText().toString());

        // A link is opened in place; back walks the page history first, then closes the screen.
        page.pushEntryToHistory(page.getLastLoadedUrl()); // the engine's history (Robolectric keeps none)
        // Passing the help page to the client's shouldOverrideUrlLoading loads it in this same
        // WebView.
        page.getWebViewClient().shouldOverrideUrlLoading((WebView) web.findViewById(R.id.wv_generic), url("help"));
        assertEquals(url("help"), page.getLastLoadedUrl());
        page.pushEntryToHistory(url("help"));
        click(web, R.id.rl_generic_back);
        // The first back press calls goBack once and keeps the screen open; the second press
        // finishes it.
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(!web.isFinishing());
        click(web, R.id.rl_generic_back);
        assertTrue(web.isFinishing());

        // An address that already has a query gets the session joined with "&".
        web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "售后服务").putExtra("url", url("service?from=app&id=7"))).setup().get();
        assertEquals(url("service?from=app&id=7") + "&session_id=" + session + "&origin=android",
                shadowOf((WebView) web.findViewById(R.id.wv_generic)).getLastLoadedUrl());

        // HtmlWebActivity loads the address unchanged, without session parameters, under a fixed
        // title and with no back button shown.
        HtmlWebActivity html = Robolectric.buildActivity(HtmlWebActivity.class, HtmlWebActivity.newIntent(url("buy"))).setup().get();
        ShadowWebView buy = shadowOf((WebView) html.findViewById(R.id.webView));
        assertEquals(url("buy"), buy.getLastLoadedUrl());
        assertEquals("套餐介绍", ((TextView) html.findViewById(R.id.tv_generic_title)).getText().toString());
        assertTrue(!shown(html, R.id.rl_generic_back));
        // Here only the hardware back key closes the screen, so both its down and its up event are
        // dispatched.
        html.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        html.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(html.isFinishing());
    }
}
