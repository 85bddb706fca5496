/*
 * Drives the line-select screen end to end under Robolectric against the local stub API server.
 * Each test registers a fresh account, logs in through Screens and opens the screen from the Me
 * tab. It then taps, pulls and picks its way through the province lists, the senior tab's random,
 * collection and record pages, and their dialogs. Helpers find pages by walking the fragment
 * managers, send synthetic touches so list click listeners fire, and wait for the adapter's data
 * list to be replaced so that asserts follow server replies. The static main field keeps the main
 * activity from the latest login so a test can reopen the screen after it finishes.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.manager.LoginManager;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.tormenia.proxy.ui.fragment.LineFragment;
import com.tormenia.proxy.ui.fragment.SeniorModelFragment;
import com.tormenia.proxy.ui.fragment.model.IPModelFragment;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.proxy.ivan.IvanVpn;
import com.tormenia.proxy.ui.fragment.model.CollectModelFragment;
import com.tormenia.proxy.ui.fragment.model.UseModelFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LineSelectTest {

    /**
     * Counts accounts made in this JVM so each generated user name differs even when the nanoTime
     * part repeats; being static, it keeps growing across tests.
     */
    private static int users;
    /**
     * Main activity of the latest login; lineSelectAgain and the connect test go back to it after
     * the line-select activity has finished.
     */
    private static Activity main;

    @Before
    public void server() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    /** Logs a new account (vip 1 VIP, 2 senior VIP) in and opens the line-select screen from the Me tab's entry. */
    private static Activity lineSelect(int vip) {
        main = login(vip);
        return lineSelectAgain(main);
    }

    private static Activity login(int vip) {
        // For example, the third account made with vip 1 at a nanoTime ending in 12345 is named
        // "ls1u312345": the modulo keeps the name short, while the counter keeps it distinct.
        String name = "ls" + vip + "u" + (++users) + System.nanoTime() % 100000;
        // The phone number is "139" plus eight zero-padded digits taken from nanoTime, and the
        // account expires 86,400,000 ms (one day) from now, so it stays valid for the whole test.
        ApiServer.addUser(name, "123456", String.format("139%08d", System.nanoTime() % 100000000L), System.currentTimeMillis() + 86_400_000L, vip);
        return Screens.login(name, "123456");
    }

    /** Opens the line-select screen again from the Me tab of the main screen. */
    private static Activity lineSelectAgain(Activity main) {
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab index 2 is the Me tab; idling lets its fragment attach its views before rl_me_line
        // is looked up and clicked.
        tabs.setCurrentTab(2);
        Screens.idle();
        main.findViewById(R.id.rl_me_line).performClick();
        // Yields the activity the click launched, which the first test checks is a
        // LineSelectActivity.
        return Screens.next(main);
    }

    /** Taps a row of a list (or, with childId, one of the row's child views) as a finger would. */
    private static void tap(RecyclerView list, int position, int childId) {
        // findViewByPosition returns null for a row that is not laid out yet, so wait until the
        // layout manager has placed it.
        Screens.waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        for (int i = 0; i < 4; i++) Screens.idle(); // not a double tap with the previous one
        View row = list.getLayoutManager().findViewByPosition(position);
        // A childId of 0 means the row itself is the target.
        View target = childId == 0 ? row : row.findViewById(childId);
        int[] at = new int[2], rv = new int[2];
        target.getLocationOnScreen(at);
        list.getLocationOnScreen(rv);
        // For a whole row, x is 2 px inside its left edge rather than its centre, so the touch
        // falls on the row and not on a child button in the middle; for a child view, x is the
        // child's centre, and y is the target's vertical centre in both cases.
        float x = at[0] + (childId == 0 ? 2 : target.getWidth() / 2f), y = at[1] + target.getHeight() / 2f;
        // Both events share one down time and one event time, so the pair reads as an instant tap
        // with no movement that could start a scroll.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            // The list takes touch coordinates relative to itself, so its screen position is
            // subtracted: a target at screen (100, 500) inside a list at (0, 300) is delivered at
            // (100, 200).
            e.offsetLocation(-rv[0], -rv[1]);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.idle();
    }

    @Test
    public void lineSelectOpensFromMeWithProvincesAndGatesStaticLinesToSeniorVip() {
        Activity screen = lineSelect(1);
        assertEquals(LineSelectActivity.class, screen.getClass());
        FragmentTabHost tabs = screen.findViewById(R.id.tabhost);
        tabs.setCurrentTab(0);
        Screens.idle();
        Screens.waitFor(() -> Screens.texts(screen.getWindow().getDecorView()).toString().contains("北京"));
        ViewPager pages = screen.findViewById(R.id.vp_fqa_bottom);
        // Page 1 of vp_fqa_bottom holds the static lines; for this account the screen shows the
        // expected toast and returns to page 0, which the next two asserts check.
        pages.setCurrentItem(1);
        Screens.idle();
        assertEquals("当前套餐只有高级VIP可以使用", Screens.toast());
        assertEquals(0, pages.getCurrentItem());

        tabs.setCurrentTab(1);
        Screens.idle();
        String shown = Screens.texts(screen.getWindow().getDecorView()).toString();
        // Either label is enough to show that the senior tab's content is on screen.
        assertTrue(shown, shown.contains("随机IP") || shown.contains("收藏"));
    }

    @Test
    public void seniorVipMayOpenTheStaticLines() {
        // With vip 2 the same page change is kept, and the static page's list is then checked.
        Activity senior = lineSelect(2);
        ((FragmentTabHost) senior.findViewById(R.id.tabhost)).setCurrentTab(0);
        Screens.idle();
        ViewPager seniorPages = senior.findViewById(R.id.vp_fqa_bottom);
        seniorPages.setCurrentItem(1);
        Screens.idle();
        assertEquals(1, seniorPages.getCurrentItem());
        View statics = null;
        // Searches each top-level fragment's children for the LineFragment whose arguments carry
        // is_static "true"; if several match, the last one wins, and if none does, statics stays
        // null.
        for (Fragment f : ((FragmentActivity) senior).getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof LineFragment && "true".equals(c.getArguments().getString("is_static"))) statics = c.getView();
        // statics is reassigned inside the loop, so it is copied into a final local that the
        // waitFor lambda can capture.
        View shown = statics;
        Screens.waitFor(() -> Screens.texts(shown).toString().contains("广东"));
        assertFalse(Screens.texts(shown).toString().contains("北京"));
    }

    /** The senior tab's page of the given kind (IPModelFragment: random IPs, CollectModelFragment, UseModelFragment). */
    private static View page(Activity screen, Class<? extends Fragment> type) {
        // Only children of SeniorModelFragment are searched, and the first child of the requested
        // class is returned; when none is attached, the AssertionError names the missing class.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SeniorModelFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The content of a dialog fragment shown under this tag, once it is up. */
    private static View dialog(Activity screen, String tag) {
        // Waits until a fragment with this tag has been added; its dialog's decor view then holds
        // the dialog's content.
        Screens.waitFor(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The "area" texts of the rows of a model list. */
    /** The areas of the random list's rows (all of them, laid out on screen or not). */
    private static List<String> areas(View page) {
        // Each row becomes its region, a space, then its city, so an entity with region "广东" and
        // city "深圳" gives "广东 深圳", the form the asserts compare against.
        List<String> out = new ArrayList<>();
        for (Object row : (List<?>) data(page)) out.add(((IpModelEntity) row).getRegion() + " " + ((IpModelEntity) row).getCity());
        return out;
    }

    /** The random list's rows: each reply of the server brings a new list. */
    private static Object data(View page) {
        // The adapter's data list is returned as an Object so callers can compare it by identity;
        // rv_ip_list is the list id on the random, collection and record pages alike, so areas and
        // count work on all three.
        return ((BaseQuickAdapter) ((RecyclerView) page.findViewById(R.id.rv_ip_list)).getAdapter()).getData();
    }

    /** Does something that reloads the random list, waits for the reply and returns the rows shown. */
    private static List<String> reload(View page, Runnable action) {
        Object before = data(page);
        action.run();
        // The wait looks for a different list object, not changed contents, so it relies on each
        // server reply replacing the adapter's list; it also requires at least one row, so an
        // empty reply keeps it waiting.
        Screens.waitFor(() -> data(page) != before && !areas(page).isEmpty());
        return areas(page);
    }

    /** Picks a city in the address dialog: province row, then city row, then confirm. */
    private static void pickCity(Activity screen, int province, int city) {
        View d = dialog(screen, "select_address");
        RecyclerView provinces = d.findViewById(R.id.rv_address_province), cities = d.findViewById(R.id.rv_address_city);
        // Waits until the province row to tap exists and some cities are loaded; for province
        // index 0 no province tap is made, and the cities already shown are used.
        Screens.waitFor(() -> provinces.getChildCount() > province && cities.getChildCount() > 0);
        if (province > 0) {
            // Keeps the first city name so the next wait can tell when the city list has been
            // swapped for the tapped province's cities.
            String first = text(cities.getChildAt(0), R.id.tv_city_name);
            tap(provinces, province, 0);
            Screens.waitFor(() -> cities.getChildCount() > city && !text(cities.getChildAt(0), R.id.tv_city_name).equals(first));
        }
        tap(cities, city, 0);
        // Confirming hands the choice back to the page, which is why callers wrap pickCity in
        // reload to wait for the new rows.
        d.findViewById(R.id.tv_address_submit).performClick();
        Screens.idle();
    }

    @Test
    public void randomIpsFollowTheUseTimeAndCityFiltersAndKeepThemForTheNextVisit() {
        Activity screen = lineSelect(1);
        ((FragmentTabHost) screen.findViewById(R.id.tabhost)).setCurrentTab(1);
        Screens.idle();
        View ips = page(screen, IPModelFragment.class);
        Screens.waitFor(() -> !areas(ips).isEmpty());

        ips.findViewById(R.id.tv_model_use).performClick();
        Screens.idle();
        // Opening tv_model_use shows rv_ipuse_list; tapping its row 2 reloads the random list and
        // changes the label checked next.
        reload(ips, () -> tap(ips.findViewById(R.id.rv_ipuse_list), 2, 0));
        assertEquals("过滤近3天", text(ips, R.id.tv_model_use));
        ips.findViewById(R.id.tv_model_time).performClick();
        Screens.idle();
        // Row 3 of the time list sets the time filter, checked by the tv_model_time label.
        reload(ips, () -> tap(ips.findViewById(R.id.rv_time_list), 3, 0));
        assertEquals("1小时", text(ips, R.id.tv_model_time));

        // block Beijing, then ask for Shenzhen only
        ips.findViewById(R.id.tv_model_address).performClick();
        Screens.idle();
        ips.findViewById(R.id.rl_address_screen).performClick();
        Screens.idle();
        ips.findViewById(R.id.rl_shield_add).performClick();
        // rl_shield_add with the first province's first city adds a blocked city; no returned row
        // may mention "北京".
        List<String> rows = reload(ips, () -> pickCity(screen, 0, 0));
        assertFalse(rows.toString(), rows.toString().contains("北京"));
        ips.findViewById(R.id.rl_address_specify).performClick();
        Screens.idle();
        ips.findViewById(R.id.rl_address_add).performClick();
        // rl_address_add with province row 2, city row 1 asks for a specified city; every returned
        // row must then read "广东 深圳".
        rows = reload(ips, () -> pickCity(screen, 2, 1));
        for (String area : rows) assertEquals("广东 深圳", area);
        assertEquals("指定城市", text(ips, R.id.tv_model_address));

        // Finishing the screen and opening it again from main shows whether the three filter
        // labels outlive the activity.
        screen.finish();
        Screens.idle();
        Activity again = lineSelectAgain(main);
        View kept = page(again, IPModelFragment.class);
        assertEquals("过滤近3天", text(kept, R.id.tv_model_use));
        assertEquals("1小时", text(kept, R.id.tv_model_time));
        assertEquals("指定城市", text(kept, R.id.tv_model_address));
        kept.findViewById(R.id.tv_model_address).performClick();
        Screens.idle();
        RecyclerView chips = kept.findViewById(R.id.rv_address_list);
        // The kept specified city shows as a single chip in rv_address_list.
        Screens.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("深圳", text(chips.getChildAt(0), R.id.tv_city_name));
        Screens.waitFor(() -> !areas(kept).isEmpty());
        // Tapping the chip removes it and reloads; with no city specified, the list must hold at
        // least one row other than "北京 北京".
        rows = reload(kept, () -> tap(chips, 0, 0));
        assertEquals(0, chips.getChildCount());
        assertTrue(rows.toString(), rows.stream().anyMatch(a -> !a.equals("北京 北京")));
    }

    /** Sends a form to the replacement server as the logged-in account (seeds its pond), returns the reply. */
    private static String post(String path, String form) {
        try {
            // Talks to the stub's /api/ path with the logged-in account's session id from
            // LoginManager as a header, so the seeded rows belong to that account.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.port() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("session_id", LoginManager.getInstance().getSessionId());
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // Reading the input stream sends the form and waits for the reply; an error status
            // makes it throw, and the catch turns any IOException into a test failure.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls a list's spring view down (refresh, dy > 0) or up (load more, dy < 0). */
    private static void pull(View page, boolean down) {
        SpringView spring = page.findViewById(R.id.sv_ip_list);
        RecyclerView list = page.findViewById(R.id.rv_ip_list);
        // The list is scrolled to the end the pull acts on before the drag starts: the top for
        // refresh, the bottom for load more.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        Screens.idle();
        // The drag starts at mid-height and travels one full view height: a 1000 px spring view
        // gets a down at 500, moves to 600 and 1500, and an up at 1500 for a refresh, or moves to
        // 400 and -500 for load more.
        float y = spring.getHeight() / 2f, dy = down ? spring.getHeight() : -spring.getHeight();
        long t = SystemClock.uptimeMillis();
        float[][] moves = {{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + dy / 10}, {MotionEvent.ACTION_MOVE, y + dy}, {MotionEvent.ACTION_UP, y + dy}};
        for (float[] m : moves) {
            // The coordinates are local to the spring view, with x at its horizontal centre; each
            // event is dispatched to the spring view itself, not to the list.
            MotionEvent e = MotionEvent.obtain(t, t, (int) m[0], spring.getWidth() / 2f, m[1], 0);
            spring.dispatchTouchEvent(e);
            e.recycle();
        }
        Screens.idle();
    }

    private static int count(View page) {
        // Counts adapter items rather than laid-out children, so rows that are off screen are
        // included.
        return ((RecyclerView) page.findViewById(R.id.rv_ip_list)).getAdapter().getItemCount();
    }

    /** Opens the senior tab on the given page (0 random IPs, 1 collection, 2 record). */
    private static void seniorPage(Activity screen, int index) {
        ((FragmentTabHost) screen.findViewById(R.id.tabhost)).setCurrentTab(1);
        Screens.idle();
        ((ViewPager) screen.findViewById(R.id.vp_model_bottom)).setCurrentItem(index, false);
        Screens.idle();
    }

    @Test
    public void recordsAndCollectionsPageRefreshLoadMoreAndFilterByGroup() {
        main = login(1);
        for (int i = 0; i < 12; i++) post("pond/ip_use_add", "type=1&line_id=" + (i % 6 + 1));
        // Keeps only the digits after "id": — a reply containing "id":7 becomes "7"; if nothing
        // matches, the whole reply is left as it is.
        String group = post("pond/group_add", "group_name=work").replaceAll(".*\"id\":(\\d+).*", "$1");
        post("pond/line_store", "is_stored=1&line_id=2&group_id=" + group);
        post("pond/line_store", "is_stored=1&line_id=3&group_id=0");
        Activity screen = lineSelectAgain(main);

        seniorPage(screen, 2);
        View records = page(screen, UseModelFragment.class), collects = page(screen, CollectModelFragment.class);
        pull(records, true);
        // A refresh shows the first 10 records, a load more adds the remaining 2 to make 12, and a
        // second refresh drops back to the first page of 10.
        Screens.waitFor(() -> count(records) == 10);
        pull(records, false);
        Screens.waitFor(() -> count(records) == 12);
        pull(records, true);
        Screens.waitFor(() -> count(records) == 10);

        seniorPage(screen, 1);
        pull(collects, true);
        Screens.waitFor(() -> count(collects) == 2);
        assertEquals(List.of("广东 广州", "上海 上海"), areas(collects));
        screen.findViewById(R.id.rl_generic_right).performClick();
        // On the collection page rl_generic_right opens the "type" group dialog; its second row is
        // the "work" group, and tapping it filters the collection to one row.
        View groups = dialog(screen, "type");
        RecyclerView rows = groups.findViewById(R.id.rv_collect_list);
        Screens.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("work", text(rows.getChildAt(1), R.id.tv_group_name));
        tap(rows, 1, 0);
        Screens.waitFor(() -> count(collects) == 1 && areas(collects).size() == 1);
        assertEquals(List.of("上海 上海"), areas(collects));

        // refreshing the random IPs leaves the collection as it is
        seniorPage(screen, 0);
        View ips = page(screen, IPModelFragment.class);
        // On the random page the same rl_generic_right button reloads the random list; the
        // collection count must stay at 1.
        reload(ips, () -> screen.findViewById(R.id.rl_generic_right).performClick());
        assertEquals(1, count(collects));
    }

    @Test
    public void aRowIsCollectedIntoANewGroupUncollectedNotedAndItsGroupDeleted() {
        Activity screen = lineSelect(1);
        seniorPage(screen, 0);
        View ips = page(screen, IPModelFragment.class), collects = page(screen, CollectModelFragment.class);
        RecyclerView list = ips.findViewById(R.id.rv_ip_list);
        Screens.waitFor(() -> !areas(ips).isEmpty());
        String area = areas(ips).get(0);
        // iv_model_more opens the row's menu and rl_model_collect toggles collection; the first
        // pair collects the row, and the second pair uncollects it.
        tap(list, 0, R.id.iv_model_more);
        tap(list, 0, R.id.rl_model_collect);
        Screens.waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_model_collect).isSelected());
        tap(list, 0, R.id.iv_model_more);
        tap(list, 0, R.id.rl_model_collect);
        Screens.waitFor(() -> !list.getChildAt(0).findViewById(R.id.iv_model_collect).isSelected());

        // the new group gets the row last touched
        seniorPage(screen, 1);
        screen.findViewById(R.id.rl_generic_right).performClick();
        dialog(screen, "type").findViewById(R.id.rl_model_collect_add).performClick();
        Screens.idle();
        View add = dialog(screen, "add_et");
        ((TextView) add.findViewById(R.id.et_add)).setText("work");
        add.findViewById(R.id.tv_add_submit).performClick();
        // Submitting the new group's name marks the random page's row 0 as collected again.
        Screens.waitFor(() -> list.getChildAt(0).findViewById(R.id.iv_model_collect).isSelected());
        screen.findViewById(R.id.rl_generic_right).performClick();
        RecyclerView groups = dialog(screen, "type").findViewById(R.id.rv_collect_list);
        Screens.waitFor(() -> groups.getChildCount() == 2);
        tap(groups, 1, 0);
        // Filtering by the new group (row 1 of the dialog) shows exactly the row read at the
        // start.
        Screens.waitFor(() -> areas(collects).equals(List.of(area)));

        RecyclerView collected = collects.findViewById(R.id.rv_ip_list);
        tap(collected, 0, R.id.iv_model_more);
        tap(collected, 0, R.id.tv_model_note);
        View note = dialog(screen, "add_et");
        assertEquals("编辑备注", text(note, R.id.tv_add_title));
        ((TextView) note.findViewById(R.id.et_add)).setText("office");
        note.findViewById(R.id.tv_add_submit).performClick();
        Screens.waitFor(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("add_et") == null);
        // The note is checked on the server by listing the account's collection directly.
        assertTrue(post("pond/ip_use_list", "action=2&page=1&city_list=0&group_id=0").contains("\"note\":\"office\""));

        screen.findViewById(R.id.rl_generic_right).performClick();
        View dialog = dialog(screen, "type");
        RecyclerView rows = dialog.findViewById(R.id.rv_collect_list);
        Screens.waitFor(() -> rows.getChildCount() == 2);
        // tv_collect_edit switches the group dialog into edit mode, which gives each row its
        // rl_group_delete button.
        dialog.findViewById(R.id.tv_collect_edit).performClick();
        Screens.idle();
        tap(rows, 1, R.id.rl_group_delete);
        Screens.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("默认分组", text(rows.getChildAt(0), R.id.tv_group_name));
    }

    @Test
    public void aPickedRowIsConnectedOnHomeAndItsUseIsRecorded() {
        // A null prepare result makes VpnService.prepare report that permission is already
        // granted, so connecting goes ahead without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        Activity screen = lineSelect(1);
        seniorPage(screen, 0);
        View ips = page(screen, IPModelFragment.class);
        Screens.waitFor(() -> !areas(ips).isEmpty());
        String area = areas(ips).get(0);
        tap(ips.findViewById(R.id.rv_ip_list), 0, 0);
        // Tapping a random row finishes the line-select screen and hands the line to the home tab.
        assertTrue(screen.isFinishing());

        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(0);
        Screens.idle();
        // Waits until the home tab's tv_replace_ip text begins with one of the two expected
        // prefixes, showing the connection has finished.
        Screens.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_replace_ip).startsWith("参考归属地: 20") || text(main.getWindow().getDecorView(), R.id.tv_replace_ip).startsWith("参考归属地: 19"));
        // The city half of the area is what home shows, so "广东 深圳" gives "深圳".
        assertEquals(area.split(" ")[1], text(main.getWindow().getDecorView(), R.id.tv_line_select));
        assertTrue(IvanVpn.getInstance().isRunning());

        tabs.setCurrentTab(2);
        Screens.idle();
        Activity again = lineSelectAgain(main);
        seniorPage(again, 2);
        View records = page(again, UseModelFragment.class);
        // The record page must then list exactly the row that was connected.
        Screens.waitFor(() -> areas(records).equals(List.of(area)));
    }

    @After
    public void stopVpn() {
        // Runs after every test, so a tunnel started by the connect test does not carry into the
        // next test.
        if (IvanVpn.getInstance().isRunning()) IvanVpn.getInstance().stopProxy();
    }
}
