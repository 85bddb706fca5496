package com.proxy.ivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
    private final List<String> states = new CopyOnWriteArrayList<>();
    private Map<String, Object> line;

    @Before
    public void setUp() {
        Screens.server();
        Screens.idle();
        ShadowVpnService.setPrepareResult(null);
        Robolectric.buildActivity(Activity.class).setup();
        new AppProxyManager(null);
        line = ApiServer.line(0);
        IvanVpn.getInstance().setProxyListener((s, e) -> states.add(s + (e != null && e.getMsg() != null ? " " + e.getMsg() : "")));
    }

    @After
    public void tearDown() {
        IvanVpn.getInstance().stopProxy();
        Screens.idle();
    }

    @Test
    public void connectsWithTheAccountAndStops() {
        IvanVpn.getInstance().startProxy((String) line.get("ip"), "demo", "123456");
        Screens.waitFor(() -> states.stream().anyMatch(s -> s.startsWith("2")));
        assertEquals("1", states.get(0).substring(0, 1));
        assertTrue(IvanVpn.getInstance().isRunning());
        assertEquals(line.get("exit_ip"), IvanVpn.getInstance().getProxyedIP());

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
}
