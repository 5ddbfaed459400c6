package com.obvidor.MilkDiary;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.example.AdLauncher;
import com.example.mylibrary.ExitActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app as Robolectric hosts it: each activity that a screen starts is created in turn. */
final class AppDriver {

    private AppDriver() {
    }

    /** Takes the network away; Robolectric starts every test online. */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main thread until the condition holds, waiting for the app's own threads. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main thread for the given real time, while the app's own timers and threads run. */
    static void idleReal(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The next screen that the app started, or null; the system's permission prompts are passed over. */
    static Intent nextStarted() {
        idle();
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Creates and shows the activity that the app started last. */
    static <T extends Activity> T follow() {
        return AppDriver.<T>followController().get();
    }

    static <T extends Activity> ActivityController<T> followController() {
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        return create(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> create(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (type == ExitActivity.class) {
                ExitActivity.interstitialAd = null;
            }
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher, as in a new process: SplashActivity, its 3-second timer, then ExitActivity. */
    static ExitActivity launch() {
        return launchController().get();
    }

    static ActivityController<ExitActivity> launchController() {
        ExitActivity.startState = 0;
        AdLauncher.adCount = 0;
        FirebaseConfig.regId = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return create(next[0]);
    }

    /** The app's start; online, ExitActivity's request fails here and its 7-second fallback fills the tabs. */
    static ExitActivity start() {
        return awaitFallback(launch());
    }

    static ExitActivity awaitFallback(ExitActivity exit) {
        if (AdLauncher.isOnline(exit)) {
            waitForFailedRequest();
            idleFor(7000);
        }
        return exit;
    }

    // The request's error handler empties the ad ids, which create() clears beforehand.
    static void waitForFailedRequest() {
        waitUntil(() -> "".equals(ExitActivity.interstitialAd));
    }

    /** From the start, through the start tap and the privacy dialog's Continue, to MainActivity. */
    static MainActivity openMain() {
        return openMainController().get();
    }

    static ActivityController<MainActivity> openMainController() {
        start().findViewById(R.id.start_view).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.accept).performClick();
        privacy.findViewById(R.id.Continue).performClick();
        return followController();
    }

    /** Picks a date in the picker that a tap on the view opens; the month is 0-based. */
    static void pickDate(android.view.View view, int year, int month, int day) {
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
