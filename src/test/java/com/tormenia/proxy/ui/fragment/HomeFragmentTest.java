package com.tormenia.proxy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.proxy.ivan.IvanActivity;
import com.proxy.ivan.IvanVpn;
import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.event.LineEvent;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.ui.activity.HtmlWebActivity;
import com.tormenia.proxy.ui.activity.LineActivity;
import com.tormenia.proxy.ui.activity.LoginActivity;
import com.tormenia.proxy.ui.activity.ProvinceActivity;
import com.tormenia.proxy.ui.activity.SoftwareSettingActivity;
import com.tormenia.proxy.ui.activity.WebViewActivity;
import com.tormenia.proxy.ui.dialog.ExpireDialog;
import com.tormenia.proxy.utils.CryptoUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import stubserver.ApiServer;

/** Home (HomeFragment in MainActivity) against the replacement server and the VPN stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * One day in milliseconds. Tests pass 30 * DAY for a valid account and -DAY for one that has
     * already expired.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Every text that tv_replace_ip takes, in order. A copy-on-write list lets contains and
     * subList read a snapshot while the watcher keeps adding to it.
     */
    private final List<String> ipTexts = new CopyOnWriteArrayList<>();
    /**
     * Set by open(). view() and text() look things up in it, so every test calls open() before
     * using them.
     */
    private Activity main;

    @Before
    public void setUp() {
        Screens.server();
        // A null prepare result means VPN permission is already granted. The permission test sets
        // an Intent here to force the permission screen.
        ShadowVpnService.setPrepareResult(null);
        IvanVpn.getInstance().setDisAllowedPackages("");
    }

    @After
    public void tearDown() {
        // The proxy is stopped so the next test starts disconnected.
        IvanVpn.getInstance().stopProxy();
        Screens.settle();
        AppModel.getInstance().setEmail("");
        ApiServer.setAd("", "");
    }

    @Test
    public void openingHomeSetsTheBlockedAppsAndVipTypeAndShowsTheAdAndTheValidity() {
        // The ad image is served from ApiServer's own port, and the second argument is the page
        // the tests expect a tap on the ad to open.
        ApiServer.setAd("http://127.0.0.1:" + ApiServer.port() + "/" + "files/bg.gif", "https://ads.example/page");
        // The phone is cleared first, so when it becomes "1" that shows opening home set it.
        AppModel.getInstance().setPhone("");
        open(user(30 * DAY), "pw1234");
        Screens.waitFor(() -> "1".equals(AppModel.getInstance().getPhone()));
        Screens.waitFor(() -> IvanVpn.getInstance().getDisAllow().contains("com.tencent.mm"));
        // The validity is expected in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(R.id.tv_validity_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        Screens.waitFor(() -> view(R.id.iv_close_weixin).getVisibility() == View.VISIBLE);
        view(R.id.rl_weixin).performClick();
        assertEquals("https://ads.example/page", Screens.next(main).getIntent().getStringExtra("url"));
        Screens.idle();
        view(R.id.iv_close_weixin).performClick();
        // Closing the ad hides it as INVISIBLE, not GONE, so its space stays.
        assertEquals(View.INVISIBLE, view(R.id.rl_weixin).getVisibility());
    }

    @Test
    public void connectAsksForVpnPermissionTakesAForeignLineAndShowsItsArea() {
        // A non-null prepare Intent means permission is still needed, so tapping connect opens
        // IvanActivity first.
        ShadowVpnService.setPrepareResult(new Intent("android.net.VpnService"));
        Activity settings = Robolectric.buildActivity(SoftwareSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_set_open).performClick();
        Screens.idle();
        settings.findViewById(R.id.tv_set_save).performClick();
        open(user(30 * DAY), "pw1234");
        Map<String, Object> foreign = ApiServer.line(4);

        view(R.id.ll_ip_change).performClick();
        Activity permission = Screens.next(main);
        assertEquals(IvanActivity.class, permission.getClass());
        // While the permission is pending, the screen shows the connecting text and an animation,
        // and the connect button is disabled against a second tap.
        assertEquals("正在连接...", text(R.id.tv_replace_ip));
        assertNotNull(view(R.id.iv_ip_start).getAnimation());
        assertFalse(view(R.id.ll_ip_change).isEnabled());
        // This is cleared before RESULT_OK is delivered, so any later permission check finds
        // permission granted.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(permission).receiveResult(shadowOf(permission).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        String area = "参考归属地: " + foreign.get("exit_ip") + "   " + foreign.get("province") + foreign.get("city");
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning() && ipTexts.contains("参考归属地: 连接成功") && area.equals(text(R.id.tv_replace_ip)));
        // The area text must appear before the success text in the recorded sequence.
        assertTrue(ipTexts.subList(0, ipTexts.indexOf("参考归属地: 连接成功")).contains(area));
        assertEquals(View.VISIBLE, view(R.id.ll_ip_success).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_ip_change).getVisibility());
    }

    @Test
    public void accountCheckRemindsToBindAPhoneAndConnects() {
        // The nanoTime suffix gives a fresh name. The empty phone triggers the bind-phone
        // reminder, yet the connection still goes ahead.
        String name = "nophone" + System.nanoTime();
        ApiServer.addUser(name, "pw1234", "", System.currentTimeMillis() + 30 * DAY, 1);
        open(name, "pw1234");
        view(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning());
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("绑定手机号送时间哦,骚年快点行动吧!"));
    }

    @Test
    public void accountCheckSendsAnExpiredAccountBackToLogin() {
        open(user(-DAY), "pw1234");
        view(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // An account that expired one day ago is stopped by the account check with this alert. Its
        // positive button leads to login, and the VPN is left off.
        assertEquals("您的套餐已到期,请续费后重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, Screens.next(main).getClass());
        assertFalse(IvanVpn.getInstance().isRunning());
    }

    @Test
    public void aRefusedConnectionAndTheTimeoutResetTheScreenAndSayWhy() throws IOException {
        String name = user(30 * DAY);
        open(name, "pw1234");
        // The name is registered again with another password. The test relies on this making the
        // stored pw1234 fail the account check, which gives the wrong-password toast and a reset
        // screen.
        ApiServer.addUser(name, "changed", "13800000078", System.currentTimeMillis() + 30 * DAY, 1);
        view(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("用户名或密码错误") && view(R.id.ll_ip_change).isEnabled());
        assertEquals(View.GONE, view(R.id.tv_replace_ip).getVisibility());
        assertFalse(IvanVpn.getInstance().isRunning());

        // Port 0 picks a free port on loopback with a backlog of 1. The socket accepts connections
        // but never answers, so connecting through it can only time out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            List<Socket> accepted = new CopyOnWriteArrayList<>();
            Thread t = new Thread(() -> {
                try {
                    accepted.add(silent.accept());
                } catch (IOException ignored) {
                    // closed
                }
            });
            t.start();
            // The line is posted on the default EventBus so that home connects to the silent
            // socket next.
            EventBus.getDefault().post(new LineEvent("测试", "静默", "127.0.0.1:" + silent.getLocalPort(), "99", null, "1", null));
            Screens.idle();
            view(R.id.ll_ip_change).performClick();
            Screens.waitFor(() -> !accepted.isEmpty());
            // Advancing the main looper by 12 seconds lets the connect timeout fire. The screen
            // then shows 已超时 and resets.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            assertEquals("已超时", Screens.toast());
            assertTrue(view(R.id.ll_ip_change).isEnabled());
            assertEquals(View.GONE, view(R.id.tv_replace_ip).getVisibility());
            for (Socket s : accepted) s.close();
        }
    }

    @Test
    public void disconnectStopsAndReconnectMakesANewConnection() {
        open(user(30 * DAY), "pw1234");
        connect();
        // The list is cleared so that only texts from the reconnect onward are checked.
        ipTexts.clear();
        view(R.id.ll_ip_reconnect).performClick();
        Screens.waitFor(() -> !IvanVpn.getInstance().isRunning());
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning() && text(R.id.tv_replace_ip).startsWith("参考归属地: 203."));
        // Reconnecting first shows 正在连接..., then an empty text, and only after that the new area.
        assertEquals(List.of("正在连接...", ""), ipTexts.subList(0, 2));

        Screens.idle();
        view(R.id.ll_ip_break).performClick();
        Screens.waitFor(() -> !IvanVpn.getInstance().isRunning() && view(R.id.ll_ip_change).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.ll_ip_success).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_replace_ip).getVisibility());
    }

    @Test
    public void aLineChosenByProvinceAndCityIsShownAndConnected() {
        open(user(30 * DAY), "pw1234");
        connect();
        view(R.id.tv_line_select).performClick();
        // Choosing a line is refused while connected, so the test disconnects first.
        assertEquals("请先断开连接再选择线路", Screens.toast());
        Screens.idle();
        view(R.id.ll_ip_break).performClick();
        Screens.waitFor(() -> !IvanVpn.getInstance().isRunning());

        Map<String, Object> line = ApiServer.line(1);
        // Tab 0 holds the dynamic lines. Picking a city there opens LineActivity, and tapping its
        // first row finishes both screens and shows the city on home.
        Activity provinces = chooseLine(0, (String) line.get("province"), (String) line.get("city"));
        Activity servers = Screens.next(provinces);
        assertEquals(LineActivity.class, servers.getClass());
        RecyclerView rv = servers.findViewById(R.id.rv_line);
        Screens.waitFor(() -> rv.getChildCount() > 0);
        // The row is tapped with touch events because the list reacts through a touch listener.
        tap(rv, rv.getChildAt(0));
        Screens.idle();
        assertTrue(servers.isFinishing() && provinces.isFinishing());
        assertEquals(line.get("city"), text(R.id.tv_line_select));

        view(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning());
        assertEquals(line.get("exit_ip"), IvanVpn.getInstance().getProxyedIP());
    }

    @Test
    public void aStaticLineIsPickedAtOnceAndRandomAreaGoesBackToTheServersChoice() {
        open(user(30 * DAY), "pw1234");
        Map<String, Object> fixed = ApiServer.line(3);
        // On tab 1 the rows read as city, a space, then the line name. Picking one finishes the
        // province screen at once, without opening LineActivity.
        Activity provinces = chooseLine(1, (String) fixed.get("province"), fixed.get("city") + " " + fixed.get("name"));
        assertTrue(provinces.isFinishing());
        assertEquals(fixed.get("city"), text(R.id.tv_line_select));
        view(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning());
        assertEquals(fixed.get("exit_ip"), IvanVpn.getInstance().getProxyedIP());
        Screens.idle();
        view(R.id.ll_ip_break).performClick();
        Screens.waitFor(() -> !IvanVpn.getInstance().isRunning());

        view(R.id.tv_line_select).performClick();
        provinces = Screens.next(main);
        provinces.findViewById(R.id.tv_line_random).performClick();
        Screens.idle();
        assertEquals("随机地区", text(R.id.tv_line_select));
        view(R.id.ll_ip_change).performClick();
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning());
        List<String> dynamic = List.of((String) ApiServer.line(0).get("exit_ip"), (String) ApiServer.line(1).get("exit_ip"),
                (String) ApiServer.line(2).get("exit_ip"));
        assertTrue(dynamic.contains(IvanVpn.getInstance().getProxyedIP()));
    }

    @Test
    public void supportOpensTheServicePageWithTheEncodedUserId() {
        open(user(30 * DAY), "pw1234");
        view(R.id.iv_home_kefu).performClick();
        Activity page = Screens.next(main);
        assertEquals(WebViewActivity.class, page.getClass());
        // The expected URL is built from the server port and CryptoUtils.encodeId of the logged-in
        // user id.
        String url = "http://127.0.0.1:" + ApiServer.port() + "/" + "html/service?from=app&id=" + CryptoUtils.encodeId(LoginManager.getInstance().getUserId());
        assertEquals(url, page.getIntent().getStringExtra("url"));
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        // The page's WebView loads the URL with session_id and origin=android appended.
        assertEquals(url + "&session_id=" + LoginManager.getInstance().getSessionId() + "&origin=android", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anAccountWithoutTimeGetsTheExpiryDialogThatBuysWithItsCoupon() {
        open(user(-DAY), "pw1234");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        Screens.waitFor(() -> expiry() != null);
        ExpireDialog dialog = expiry();
        String coupon = ((TextView) dialog.getDialog().findViewById(R.id.tv_favorable_num)).getText().toString();
        // For example, 优惠码:Q12345678 matches. substring(4) drops the four characters 优惠码: and
        // leaves Q12345678.
        assertTrue(coupon, coupon.matches("优惠码:Q\\d{8}"));
        dialog.getDialog().findViewById(R.id.iv_continue_buy).performClick();
        Activity buy = Screens.next(main);
        assertEquals(HtmlWebActivity.class, buy.getClass());
        // The first extra is read whatever its key is, and the URL it holds must end with that
        // coupon.
        assertTrue(buy.getIntent().getStringExtra(buy.getIntent().getExtras().keySet().iterator().next())
                .endsWith("coupon_num=" + coupon.substring(4)));
    }

    // ---------------------------------------------------------------- helpers

    /** A new VIP account with a phone (each login takes a terminal), valid for left ms from now. */
    private static String user(long left) {
        // nanoTime makes each name unique, so accounts from different tests don't collide.
        String name = "home" + System.nanoTime();
        ApiServer.addUser(name, "pw1234", "13800000078", System.currentTimeMillis() + left, 1);
        return name;
    }

    /** Logs in and records what the home screen's IP line shows. */
    private void open(String name, String password) {
        main = Screens.login(name, password);
        Screens.idle();
        assertEquals(com.tormenia.proxy.ui.activity.MainActivity.class, main.getClass());
        ((TextView) view(R.id.tv_replace_ip)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ipTexts.add(s.toString());
            }
        });
    }

    private void connect() {
        view(R.id.ll_ip_change).performClick();
        // Waits until the VPN is running and the area text, expected to start with 203., has
        // appeared.
        Screens.waitFor(() -> IvanVpn.getInstance().isRunning() && text(R.id.tv_replace_ip).startsWith("参考归属地: 203."));
        Screens.idle();
    }

    /** Opens the line screen, the tab, the province, then taps the row with this text under it. */
    private Activity chooseLine(int tab, String province, String row) {
        view(R.id.tv_line_select).performClick();
        Activity screen = Screens.next(main);
        assertEquals(ProvinceActivity.class, screen.getClass());
        ((ViewPager) screen.findViewById(R.id.vp_fqa_bottom)).setCurrentItem(tab);
        Screens.idle();
        View page = null;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (String.valueOf(tab == 1).equals(f.getArguments().getString("is_static"))) page = f.getView();
        }
        View list = page;
        Screens.waitFor(() -> withText(list, province) != null);
        ((View) withText(list, province).getParent()).performClick();
        Screens.idle();
        Screens.waitFor(() -> under(list, province, row) != null);
        under(list, province, row).performClick();
        Screens.idle();
        return screen;
    }

    private static View under(View list, String province, String row) {
        View p = withText(list, province);
        // The row is searched for only inside that province's ll_province_lines, so the same text
        // under another province is not found.
        return p == null ? null : withText(((View) p.getParent()).findViewById(R.id.ll_province_lines), row);
    }

    private ExpireDialog expiry() {
        for (android.support.v4.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Only an ExpireDialog whose dialog already exists counts, which means it has been
            // created and is showing.
            if (f instanceof ExpireDialog && ((ExpireDialog) f).getDialog() != null) return (ExpireDialog) f;
        }
        return null;
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static View withText(View v, String text) {
        // Hidden views never match, so rows of closed provinces are skipped. The search is
        // depth-first and returns the first match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view of the given type, or null when there is
     * none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger tap on a row, as the list's touch listener sees it. */
    private static void tap(RecyclerView rv, View row) {
        // The tap lands on the row's centre in the list's coordinates. DOWN is followed 50 ms
        // later by UP with no move in between, so it counts as a tap.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
