/*
 * Drives the app's first launch from the splash screen through the guide to the login screen, and
 * checks that a login reaches the main screen. Each test starts with Screens.server() and ends
 * with Screens.settle().
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void server() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
    }

    @Test
    public void firstStartShowsTheGuideOnceThenTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the prefix 版本号 v is checked, so any version number after it passes.
        assertTrue(((TextView) splash.findViewById(R.id.version_text)).getText().toString().startsWith("版本号 v"));

        Activity lead = Screens.next(splash);
        assertEquals(LeadActivity.class, lead.getClass());
        lead.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(LoginActivity.class, Screens.next(lead).getClass());

        // Starting the app again after the guide was entered goes straight to login, which shows
        // that the guide appears only on the first start.
        assertEquals(LoginActivity.class, Screens.start().getClass());
    }

    @Test
    public void loginOpensTheMainScreen() {
        // No addUser call comes before this, so demo/123456 must be accepted by the server as
        // Screens.server() leaves it.
        assertEquals(MainActivity.class, Screens.login("demo", "123456").getClass());
    }
}
