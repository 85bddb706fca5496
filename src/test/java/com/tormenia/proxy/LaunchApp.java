package com.tormenia.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not part of the test suite (surefire excludes it):   mvn -q test -Dtest=LaunchApp
 * Starts the replacement API server, launches the manifest's LAUNCHER activity through the real
 * AppContext, follows the screens it opens until one settles, and prints that screen's texts.
 * Another activity:   mvn -q test -Dtest=LaunchApp -Dactivity=com.tormenia.proxy.ui.activity.LoginActivity
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        String other = System.getProperty("activity");
        if (other != null && !other.isEmpty()) intent.setClassName(app, other);
        Activity activity = Screens.open(intent);
        for (int quiet = 0; quiet < 50; quiet++) {   // settled: nothing new started for 5 s
            Screens.idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = Screens.open(next);
                quiet = 0;
            }
        }
        System.out.println("Reached " + activity.getClass().getName() + " in " + app.getClass().getName());
        for (String text : Screens.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
