/*
 * Drives the IvanVpn singleton against the stub server's first line. A good account connects and
 * reports the exit address; a wrong password, and a device that first needs VPN permission, both
 * end in state 0. States from the proxy listener are collected as text and awaited with
 * Screens.waitFor, which runs the main looper while it waits.
 */
package com.proxy.ivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tormenia.proxy.Screens;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import stubserver.ApiServer;

/** The VPN front end (AppContext's IvanVpn) against a line's auth port of the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class IvanVpnTest {
    /**
     * A copy-on-write list, since the listener may add entries while waitFor reads them on the
     * test thread.
     */
    private final List<String> states = new CopyOnWriteArrayList<>();
    private Map<String, Object> line;
    private Activity top;

    @Before
    public void setUp() {
        Screens.server();
        Screens.idle();
        // A null prepare result means VPN permission is already granted, so no permission screen
        // opens.
        ShadowVpnService.setPrepareResult(null);
        top = Robolectric.buildActivity(Activity.class).setup().get();
        new AppProxyManager(null);
        line = ApiServer.line(0);
        // Each entry is the state code, plus a space and the message when there is one, e.g. "0
        // 用户名或密码错误".
        IvanVpn.getInstance().setProxyListener((s, e) -> states.add(s + (e != null && e.getMsg() != null ? " " + e.getMsg() : "")));
    }

    @After
    public void tearDown() {
        // Stopping and settling keep this test's connection and replies out of the next test.
        IvanVpn.getInstance().stopProxy();
        Screens.settle();
    }

    @Test
    public void connectsWithTheAccountAndStops() {
        IvanVpn.getInstance().startProxy((String) line.get("ip"), "demo", "123456");
        Screens.waitFor(() -> states.stream().anyMatch(s -> s.startsWith("2")));
        // State 1 must be reported before state 2.
        assertEquals("1", states.get(0).substring(0, 1));
        assertTrue(IvanVpn.getInstance().isRunning());
        assertEquals(line.get("exit_ip"), IvanVpn.getInstance().getProxyedIP());

        // Clearing makes the wait below look only at states reported after stopProxy.
        states.clear();
        IvanVpn.getInstance().stopProxy();
        Screens.waitFor(() -> states.stream().anyMatch(s -> s.startsWith("0")));
        assertFalse(IvanVpn.getInstance().isRunning());
    }

    @Test
    public void refusesAWrongPassword() {
        IvanVpn.getInstance().startProxy((String) line.get("ip"), "demo", "wrong");
        Screens.waitFor(() -> states.stream().anyMatch(s -> s.startsWith("0")));
        assertTrue(states.toString(), states.contains("0 用户名或密码错误"));
        assertFalse(IvanVpn.getInstance().isRunning());
    }

    @Test
    public void aDeviceThatIsNotPreparedFailsTheConnect() {
        // A non-null prepare intent makes the app ask for VPN permission first.
        ShadowVpnService.setPrepareResult(new Intent("android.net.VpnService"));
        IvanVpn.getInstance().startProxy((String) line.get("ip"), "demo", "123456");
        Activity permission = Screens.next(top);
        // Feeds RESULT_OK back to the permission screen for the intent it started, as if the user
        // agreed.
        shadowOf(permission).receiveResult(shadowOf(permission).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Even with permission given, the connect ends in this state in the test environment.
        Screens.waitFor(() -> states.contains("0 网卡创建失败"));
        assertFalse(IvanVpn.getInstance().isRunning());
    }
}
