/*
 * Each test builds SplashActivity while the stub server offers version 2 named 1.1.0. It waits for
 * the update AlertDialog via offer and presses one of its buttons. Yes must end in an installer
 * intent for a downloaded file, with the progress dialog at 100. No must move on to the guide or
 * the login screen.
 */
package com.tormenia.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.tormenia.proxy.ui.activity.SplashActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ApiServer;

/** The update check at start-up: a newer version is offered; yes downloads and installs it, no goes on. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void newerVersion() {
        Screens.server();
        ApiServer.setNewVersion(2, "1.1.0", "修复了连接问题");
        // Environment then reports external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void noNewerVersion() {
        // Resets the stub so later tests see no newer version.
        ApiServer.setNewVersion(0, "", "");
        Screens.settle();
    }

    @Test
    public void yesDownloadsTheNewVersionWithProgressAndOpensTheInstaller() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog ask = offer();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // Waits for the first activity the splash starts after yes.
        Screens.waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        // The downloaded file is a zip whose version entry starts with the code and name set in
        // newerVersion, which shows it is this offer's file.
        try (ZipFile apk = new ZipFile(new File(started[0].getData().getPath()))) {
            String version = new String(apk.getInputStream(apk.getEntry("version")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(version.startsWith("2 1.1.0"));
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noGoesOnWithTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String next = Screens.next(splash).getClass().getSimpleName();
        // Which screen follows depends on the first-launch flag that Screens.server sets, so both
        // are accepted.
        assertTrue(next, next.equals("LeadActivity") || next.equals("LoginActivity"));
    }

    private static AlertDialog offer() {
        // Polls until the latest dialog is a showing AlertDialog, because the version check's
        // reply arrives asynchronously.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了连接问题", shadowOf(ask).getMessage().toString());
        // The title is "发现新版本 v" followed by the offered name.
        assertEquals("发现新版本 v1.1.0", shadowOf(ask).getTitle().toString());
        return ask;
    }
}
