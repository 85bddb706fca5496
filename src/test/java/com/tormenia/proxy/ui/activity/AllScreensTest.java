/*
 * Opens every activity listed in the app's manifest once, after logging in an account valid for a
 * month, and fails with the list of screens that threw. Each intent gets the extras its screen
 * reads, chosen by the class's simple name. MainActivity also has each of its three tabs selected
 * in turn.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentTabHost;

import com.tormenia.proxy.Screens;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.model.ChildMsg;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** Every activity of the manifest opens (after login, with the extras its callers pass), and so does each main tab. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @Before
    public void freshInstall() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    @Test
    public void everyScreenOpens() throws Exception {
        ApiServer.addUser("all10", "pass10", "13900000011", System.currentTimeMillis() + 30L * 86_400_000L, 1);
        Screens.login("all10", "pass10");
        android.content.Context app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES is needed for the activities array to be filled.
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> broken = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(app, info.name);
            // The part after the last dot picks the extras, so "a.b.EmailActivity" gives
            // "EmailActivity". Names not listed here get no extras.
            switch (info.name.substring(info.name.lastIndexOf('.') + 1)) {
                case "EmailActivity": intent.putExtra("email", ""); break;
                case "PackageTypeActivity": intent.putExtra(UIHelper.PACKAGE_ID, "1").putExtra(UIHelper.TYPE, "月卡"); break;
                case "WebViewActivity": intent.putExtra("title", "帮助").putExtra("url", "http://" + ApiServer.host() + "/html/help"); break;
                // HtmlWebActivity's own newIntent replaces the intent built above.
                case "HtmlWebActivity": intent = HtmlWebActivity.newIntent("http://" + ApiServer.host() + "/html/help"); break;
                case "RegistBindPhoneActivity": intent.putExtra("name", "all10").putExtra("username", "all10").putExtra("pass", "pass10"); break;
                case "ReplacePhoneActivity": intent.putExtra("phone", "13900000011").putExtra("name", "all10"); break;
                case "SystemMsgDescActivity": intent.putExtra("SystemMsgDescActivity", new ChildMsg()); break;
                case "LineActivity": intent.putExtra("province", "广东").putExtra("city", "广州"); break;
                case "RegistSuccessActivity": intent.putExtra("RegistSuccessActivity", "all10").putExtra("RegistSuccessActivity1", "pass10").putExtra("RegistsType", "1"); break;
                default:
            }
            // Catching Throwable, errors included, lets the loop go on and record every failing
            // screen instead of stopping at the first.
            try {
                Activity screen = Screens.open(intent);
                Screens.idle();
                if (screen instanceof MainActivity) {
                    FragmentTabHost tabs = screen.findViewById(android.R.id.tabhost);
                    // Tabs 0 to 2 are selected in turn, each one idled so its fragment's work
                    // runs.
                    for (int i = 0; i < 3; i++) {
                        tabs.setCurrentTab(i);
                        Screens.idle();
                    }
                }
            } catch (Throwable e) {
                broken.add(info.name + ": " + e);
            }
        }
        // On failure the message lists each "name: exception" entry.
        assertEquals(List.of(), broken);
    }
}
