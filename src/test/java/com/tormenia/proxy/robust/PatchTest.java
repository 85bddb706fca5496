/*
 * The first test logs a user in and checks several steps. A patch newer than the installed version
 * code must be downloaded, decrypted into robust/patch.jar and recorded. A repeat check must then
 * find nothing. A push for a later patch must cause exactly one download, even with a second
 * screen open. The second test builds the splash twice over a recorded patch: the patch is deleted
 * after an app upgrade and kept otherwise.
 */
package com.tormenia.proxy.robust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.manager.VersionManager;
import com.tormenia.proxy.model.RobustBean;
import com.tormenia.proxy.service.MyPushIntentService;
import com.tormenia.proxy.ui.activity.AboutActivity;
import com.tormenia.proxy.ui.activity.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;

/** Hot patches: pulled at start, pushed, recorded once applied; the splash drops them on an app upgrade. */
@RunWith(RobolectricTestRunner.class)
// An own sandbox: activities that other test classes leave registered on EventBus would take the push too.
@Config(instrumentedPackages = "com.meituan.robust")
public class PatchTest {

    @Before
    public void loggedOut() {
        // Resets the singletons and the saved login, so every test starts logged out.
        Screens.server();
    }

    @After
    public void noPatch() {
        // Stops serving a patch, so later test classes start without one.
        ApiServer.setPatch(0, "", null);
        Screens.settle();
    }

    @Test
    public void aNewerPatchIsFetchedDecryptedAndRecordedOnceAndAPushedOneIsFetchedToo() throws Exception {
        Screens.server();
        // One above the current code, so the served patch counts as newer.
        int v = VersionManager.getInstance().getVersionCode() + 1;
        byte[] first = jar("first");
        ApiServer.setPatch(v, "p" + v, encrypt(first));
        // The fourth argument is now plus 86400000 ms, one day ahead.
        ApiServer.addUser("patched", "123456", "13900000100", System.currentTimeMillis() + 86400000L, 1);
        Activity main = Screens.login("patched", "123456");
        // The version code reaching v marks the patch as applied and recorded.
        Screens.waitFor(() -> VersionManager.getInstance().getVersionCode() == v);
        assertEquals("p" + v, VersionManager.getInstance().getVersionName());
        // The file on disk must be the decrypted jar, byte for byte.
        assertArrayEquals(first, Files.readAllBytes(patch().toPath()));

        String[] answer = new String[1];
        // A second check with the server still at v must find nothing newer and call
        // onPatchFailed.
        new PatchLoader(new PatchCallback() {
            @Override
            public void onPatchAvailable(RobustBean.RetDataBean data, String info) {
                answer[0] = "offered " + data.getvCode();
            }

            @Override
            public void onPatchFailed(String info) {
                answer[0] = "none";
            }
        }).load(main);
        Screens.waitFor(() -> answer[0] != null);
        assertEquals("none", answer[0]);

        byte[] second = jar("second");
        ApiServer.setPatch(v + 1, "p" + (v + 1), encrypt(second));
        // Push payload naming patch v+1 and the stub's patch_file URL.
        String custom = "{\"vCode\":" + (v + 1) + ",\"vName\":\"p" + (v + 1) + "\",\"androidUrl\":\"http://127.0.0.1:"
                + ApiServer.port() + "/api/client/patch_file\"}";
        // custom travels as a JSON string inside body, hence JSONObject.quote:
        // {"body":{"custom":"{\"vCode\":…}"}}.
        Intent message = new Intent().putExtra("body", "{\"body\":{\"custom\":" + JSONObject.quote(custom) + "}}");
        // With another screen open on top, the patch is fetched once, by the top screen.
        Screens.open(new Intent(main, AboutActivity.class));
        // Collects request log lines for patch_file GETs from the root logger, to count downloads.
        List<String> fetches = new CopyOnWriteArrayList<>();
        Handler requests = new Handler() {
            @Override public void publish(LogRecord r) {
                if (r.getMessage().startsWith("--> GET") && r.getMessage().contains("patch_file")) fetches.add(r.getMessage());
            }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger("").addHandler(requests);
        // Delivers the push message to the push service's handler directly.
        Robolectric.buildIntentService(MyPushIntentService.class, message).create().handleIntent();
        Screens.waitFor(() -> VersionManager.getInstance().getVersionCode() == v + 1);
        // The handler is removed before asserting, so it doesn't outlive this test.
        Logger.getLogger("").removeHandler(requests);
        // Exactly one GET must be counted over the whole handling of the push.
        assertEquals(1, fetches.size());
        assertArrayEquals(second, Files.readAllBytes(patch().toPath()));
    }

    @Test
    public void theSplashDropsThePatchOnAnAppUpgradeOnly() throws Exception {
        Screens.server();
        VersionManager versions = VersionManager.getInstance();
        // A release code of 0 differs from the app's own, which the splash treats as an upgrade.
        versions.setReleaseCode(0);
        versions.setVersionCode(3);
        // createDirectories returns the robust folder, so this writes exactly the file that
        // patch() names.
        Files.write(Files.createDirectories(patch().getParentFile().toPath()).resolve("patch.jar"), jar("old"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(patch().exists());
        assertEquals(0, versions.getVersionCode());
        assertEquals("版本号 v1.0.0.0", ((TextView) splash.findViewById(R.id.version_text)).getText().toString());

        // The release code is left as the first splash left it, so this run sees no upgrade and
        // keeps the patch.
        versions.setVersionCode(3);
        Files.write(Files.createDirectories(patch().getParentFile().toPath()).resolve("patch.jar"), jar("kept"));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(patch().exists());
        assertEquals(3, versions.getVersionCode());
        assertEquals("版本号 v1.0.0.3", ((TextView) splash.findViewById(R.id.version_text)).getText().toString());
    }

    /** The decrypted patch, in the app's own files folder. */
    private static File patch() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "robust/patch.jar");
    }

    /**
     * Builds an in-memory zip with one patch.txt entry. Different content makes the two patches'
     * bytes differ.
     */
    private static byte[] jar(String content) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("patch.txt"));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** The patch server's side: AES with the key the app decrypts with. */
    private static byte[] encrypt(byte[] plain) throws Exception {
        // Output is padded to whole 16-byte blocks, so a 100-byte jar encrypts to 112 bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // A 16-byte key, so this is AES-128.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("abcdefghabcdefgh".getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(plain);
    }
}
