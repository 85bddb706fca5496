/*
 * Covers real-name verification for company and personal accounts: field checks on the form, the
 * face check and the return from it, a refused result, starting again, and the status shown on a
 * later visit. fill() types a name and card number and taps next. settled() waits for every
 * LoadingDialog to close, which the tests use as the point where the replies have been handled.
 * Each screen is built with its own ActivityController, so a test can pause and resume it as if
 * the user came back from another app. The auth constraint that the company test switches on is
 * switched off again after every test.
 */
package com.tormenia.proxy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.tormenia.proxy.R;
import com.tormenia.proxy.Screens;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.widgets.LoadingDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @Before
    public void loggedOut() {
        Screens.server();
    }

    @After
    public void idle() {
        Screens.settle();
        // The company test sets the constraint to "true". Setting it back here stops later tests
        // from logging in with the main-screen prompt turned on.
        ApiServer.setAuthConstraint("false");
    }

    /** Waits until no request's loading dialog is showing, i.e. the replies were handled. */
    private static void settled() {
        // noneMatch is also true when no dialog was ever shown, so this returns at once if a
        // request showed no loading dialog.
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fill(Activity a, String name, String card) {
        ((TextView) a.findViewById(R.id.et_verified_name)).setText(name);
        ((TextView) a.findViewById(R.id.et_verified_card)).setText(card);
        // The next tap runs the local field checks. Only when they pass does a request go out.
        a.findViewById(R.id.tv_verified_next).performClick();
        Screens.idle();
    }

    @Test
    public void companyFaceCheckFailsLicenceIsUploadedRefusalIsShownAndCanBeRedoneAndMainPromptsAgain() throws Exception {
        // With the constraint on, the main screen opens a dialog fragment tagged "type" after
        // login. It is dismissed here so the test can go on, and the test expects it to come back
        // at the end.
        ApiServer.setAuthConstraint("true");
        ApiServer.addUser("vc01", "123456", "", System.currentTimeMillis() + 86_400_000L * 5, 1);
        FragmentActivity main = (FragmentActivity) Screens.login("vc01", "123456");
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("type") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("type")).dismiss();
        Screens.idle();

        ActivityController<VerifiedCompanyActivity> controller = Robolectric.buildActivity(VerifiedCompanyActivity.class).setup();
        VerifiedCompanyActivity company = controller.get();
        settled();
        // An empty name is refused with a toast even though the card number is well formed.
        fill(company, "", "11010519491231002X");
        assertEquals("请输入真实姓名", Screens.toast());

        fill(company, "张三", "11010519491231002X");
        // pendingFaceResult turns true once the face check has been started. The pause/resume pair
        // below plays the user's return, after which the screen asks for the result.
        Screens.waitFor(() -> company.pendingFaceResult);
        controller.pause().resume(); // back from the identity app
        settled();
        // After the face check fails, the form section stays visible and the licence section stays
        // hidden.
        assertEquals(true, shown(company, R.id.ll_no_verified));
        assertEquals(false, shown(company, R.id.ll_yyzz));

        company.findViewById(R.id.ll_toup_img).performClick();
        // Tapping the upload area starts an ACTION_GET_CONTENT picker for a result. The file
        // written below is handed back as the picked image.
        ShadowActivity.IntentForResult pick = shadowOf(company).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File licence = new File(company.getCacheDir(), "licence.jpg");
        Files.write(licence.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(company).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        // uploadedImages turns non-null once the upload reply has been handled.
        Screens.waitFor(() -> company.uploadedImages != null);

        Screens.idle();
        company.findViewById(R.id.tv_verified_yyzz_next).performClick();
        // Submitting with the licence leads to the failure panel, which shows 认证失败 and the login
        // name.
        Screens.waitFor(() -> shown(company, R.id.ll_verified_failed));
        assertEquals("认证失败", text(company, R.id.tv_verified_five_txt));
        assertEquals("vc01", text(company, R.id.tv_user_name_2));

        // The refusal is what the GO API reports next time; applying again starts over.
        ActivityController<VerifiedCompanyActivity> again = Robolectric.buildActivity(VerifiedCompanyActivity.class).setup();
        // A new instance shows the failure as soon as it has loaded its status, and tapping again
        // brings back the empty form.
        Screens.waitFor(() -> shown(again.get(), R.id.ll_verified_failed));
        again.get().findViewById(R.id.tv_verified_again).performClick();
        Screens.waitFor(() -> shown(again.get(), R.id.ll_no_verified) && !shown(again.get(), R.id.ll_verified_failed));

        // Leaving the screen still unverified brings back the main screen's prompt.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("type"));
        controller.pause().stop().destroy();
        again.pause().stop().destroy();
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("type") != null);
    }

    @Test
    public void personalFaceCheckIsRefusedAndTheStatusShowsItOnTheNextVisit() {
        ApiServer.addUser("vp01", "123456", "", System.currentTimeMillis() + 86_400_000L * 5, 1);
        Screens.login("vp01", "123456");
        ActivityController<VerifiedPersonalActivity> controller = Robolectric.buildActivity(VerifiedPersonalActivity.class).setup();
        VerifiedPersonalActivity personal = controller.get();
        settled();
        assertEquals(true, shown(personal, R.id.ll_no_verified));
        // A 10-digit card number is refused locally with a toast, before any request is sent.
        fill(personal, "李四", "1101051949");
        assertEquals("请输入真实身份证号", Screens.toast());

        fill(personal, "李四", "110105194912310021");
        // pendingUserAuth plays the same part for the personal screen that pendingFaceResult plays
        // for the company screen.
        Screens.waitFor(() -> personal.pendingUserAuth);
        controller.pause().resume(); // back from the identity app
        Screens.waitFor(() -> shown(personal, R.id.ll_verified_failed));
        assertEquals("认证失败", text(personal, R.id.tv_verified_three_txt));
        // Tapping again only resets this screen's form. The next instance below still reads the
        // refusal from the server.
        personal.findViewById(R.id.tv_verified_again).performClick();
        assertEquals(true, shown(personal, R.id.ll_no_verified));

        VerifiedPersonalActivity next = Robolectric.buildActivity(VerifiedPersonalActivity.class).setup().get();
        Screens.waitFor(() -> shown(next, R.id.ll_verified_failed));
    }

    /** A personal certify request refused without data (here the login was lost) leaves the form as it is. */
    @Test
    public void personalCertifyRefusedWithoutDataKeepsTheForm() {
        ApiServer.addUser("vp02", "123456", "", System.currentTimeMillis() + 86_400_000L * 5, 1);
        Screens.login("vp02", "123456");
        VerifiedPersonalActivity personal = Robolectric.buildActivity(VerifiedPersonalActivity.class).setup().get();
        settled();
        // Replacing the session id makes the certify request come back refused and without data.
        // The form must stay as it is and pendingUserAuth must stay false.
        LoginManager.getInstance().setSessionId("gone");
        fill(personal, "李四", "110105194912310021");
        settled();
        assertEquals(true, shown(personal, R.id.ll_no_verified));
        assertFalse(personal.pendingUserAuth);
    }
}
