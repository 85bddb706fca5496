package com.tormenia.proxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.manager.BaseUrlManager;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.manager.VersionManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** What the tests and the start command share: the server, the main looper, the screens' texts. */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the replacement API server (once) and points the app's address settings at it. Each test
     * runs in a new application, as after a fresh install; the app's singletons would keep the last
     * test's, so they are let go here.
     */
    public static void server() {
        ApiServer.start();
        try {
            for (Class<?> c : new Class<?>[] {ActivityStack.class, AppConfig.class, LoginManager.class, UserInfo.class,
                    VersionManager.class, AppModel.class}) {
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");   // the last test's screens
            bus.setAccessible(true);
            bus.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");   // its re-enabling
            clicks.setAccessible(true);                                   // task may have gone with the last test
            clicks.set(null, true);
            Field screens = ActivityStack.class.getDeclaredField("activityStack");
            screens.setAccessible(true);
            screens.set(null, null);
            for (String name : new String[] {"apiBaseUrl", "baseUrl", "appContext"}) {
                Field f = BaseUrlManager.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, name.equals("appContext") ? AppContext.getInstance() : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LoginManager.getInstance().resetLoginInfo();   // saved preferences outlive a test too
        AppConfig.getInstance().setFirstLaunch(false);   // a fresh install: the guide not yet shown
    }

    /** Runs what is due on the main looper, delayed tasks included (the clock moves on). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Ends a test: requests still on their way are cancelled and what they already handed to the main
     * looper is run, so that no reply of this test lands in the next one's start.
     */
    public static void settle() {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        requests.cancelAll();
        waitFor(() -> requests.runningCallsCount() == 0);
    }

    /** A finger tap on the view, through the window (the list finds rows from touches). */
    public static void tap(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    /**
     * Waits until the activity starts another, then creates that one as Android would; the first
     * is destroyed if it has finished.
     */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Activity next = open(started[0]);
        ActivityController<?> controller = controllers.remove(from);
        if (from.isFinishing() && controller != null) controller.pause().stop().destroy();
        return next;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app as a user does, up to the screen after the splash (the guide, or the login form). */
    public static Activity start() {
        ApiServer.start();
        return next(open(new Intent(AppContext.getInstance(), com.tormenia.proxy.ui.activity.SplashActivity.class)));
    }

    /** Logs in through the login form (after the guide, on a first start) and returns the main screen. */
    public static Activity login(String name, String password) {
        Activity screen = start();
        if (screen instanceof com.tormenia.proxy.ui.activity.LeadActivity) {
            screen.findViewById(R.id.btn_guide_enter).performClick();
            screen = next(screen);
        }
        ((TextView) screen.findViewById(R.id.et_login_name)).setText(name);
        ((TextView) screen.findViewById(R.id.et_login_password)).setText(password);
        screen.findViewById(R.id.btn_login_submit).performClick();
        return next(screen);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on a screen, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            if (text.isEmpty() && tv.getHint() != null) text = "(hint) " + tv.getHint();
            if (!text.isEmpty()) out.add(v.getClass().getSimpleName() + ": " + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
