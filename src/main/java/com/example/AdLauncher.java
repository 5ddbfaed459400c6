/*
 * Navigates to a destination activity, showing an interstitial ad first when the device is online.
 * countAndLaunch counts online calls in the static adCount and sends every Nth one to
 * showAdThenLaunch, which covers the screen with a progress dialog and loads an Admob
 * interstitial. A failed Admob load hands the launch to showFacebookThenLaunch, which tries a
 * Facebook placement the same way. Destination starts when the shown ad is closed or dismissed, on
 * a failed fallback load, and at once when offline, without an Admob id or on an exception.
 * isOnline gates the other four methods.
 */
package com.example;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.example.mylibrary.ExitActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AdLauncher {
    /**
     * Holds the Facebook ad from the latest showFacebookThenLaunch call; the listeners use their
     * own local reference instead.
     */
    private static InterstitialAd interstitialAd;
    public static int shownCount = 0;
    /**
     * Online countAndLaunch calls since the last ad, shared by all callers; with
     * ExitActivity.adCounter at 3 it runs 1, 2, then 3 and back to 0, so the third, sixth and
     * ninth calls show an ad.
     */
    public static int adCount = 0;

    // shows an ad on every ExitActivity.adCounter-th call
    public static void countAndLaunch(Context context, Class destination) {
        try {
            // Offline calls are not counted.
            if (AdLauncher.isOnline(context)) {
                adCount++;
                // Only the call that reaches the count starts destination; on other calls and
                // offline calls this method starts nothing.
                if (adCount == ExitActivity.adCounter) {
                    adCount = 0;
                    AdLauncher.showAdThenLaunch(context, true, destination);
                }
            }
        } catch (Exception e) {
            // Logged only; no launch happens on this path.
            e.printStackTrace();
        }
    }

    /**
     * When offline, without an Admob unit id or on any exception, destination starts at once.
     * Otherwise it is started only from onAdClosed(), from the Facebook fallback in
     * onAdFailedToLoad(int), or from the inner catch.
     */
    @SuppressLint("ResourceType")
    public static void showAdThenLaunch(final Context context, final boolean closeOnLoad, final Class destination) {
        try {
            if (isOnline(context)) {
                // One dialog per call, captured by the listener and the timer below.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.example.mylibrary.R.layout.custom_progress_dialog);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                dialog.show();
                // The no-argument Handler binds to the calling thread's looper, so this must run
                // on a thread that has one, normally the main thread. After 3000 ms the dialog
                // closes even if no callback has fired; with closeOnLoad true an ad that loads
                // later is still shown and onAdClosed still launches.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 3000);
                try {
                    final AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    final com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                    admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // With closeOnLoad false a loaded ad is not shown, onAdClosed never
                            // fires and destination is not started; only the timer closes the
                            // dialog.
                            if (admobInterstitial.isLoaded() && closeOnLoad) {

                                admobInterstitial.show();
                                // Closed at once when the ad is shown, ahead of the timer.
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.w("full", "Admob - onAdFailedToLoad()");
                            // The Facebook method takes over the launch, so this branch starts
                            // nothing itself; it always gets closeOnLoad true.
                            showFacebookThenLaunch(context, true, destination);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Started only once the user closes the shown ad, so destination
                            // appears after the interstitial is gone.
                            Intent i = new Intent(context, destination);
                            context.startActivity(i);
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            // Opened, left-application and closed may all fire for one ad; the
                            // checks make repeat dismissals no-ops.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    // Read from ExitActivity.interstitialAd at call time.
                    admobInterstitial.setAdUnitId(ExitActivity.interstitialAd);
                    Log.w("msg", "onLoad Id is :- " + ExitActivity.interstitialAd);
                    if (!admobInterstitial.getAdUnitId().equals("")) {
                        admobInterstitial.loadAd(adRequest);
                    } else {
                        // No unit id, so no ad: destination starts at once.
                        Intent i = new Intent(context, destination);
                        context.startActivity(i);
                    }
                } catch (Exception e) {
                    // A failure while building or loading the ad still navigates, straight away.
                    e.printStackTrace();
                    Intent i = new Intent(context, destination);
                    context.startActivity(i);
                }
            } else {
                // Offline: no dialog and no ad, only the launch.
                Intent i = new Intent(context, destination);
                context.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers dialog setup and the timer; the launch still happens.
            Intent i = new Intent(context, destination);
            context.startActivity(i);
        }
    }

    /**
     * Checks TYPE_MOBILE, then TYPE_WIFI. A connected mobile network skips the second check. A
     * type that the device lacks (a null NetworkInfo) is not connected; any exception is reported
     * as offline.
     */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Both lookups run before the test; only the state comparisons short-circuit.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Only mobile and Wi-Fi are checked, so a connection of any other type, such as
            // Ethernet, counts as offline.
            return ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void initAds(Context context) {
        if (isOnline(context)) {
            // Offline calls skip initialization, and nothing here retries it later.
            MobileAds.initialize(context, ExitActivity.appId);
        }
    }

    /**
     * Follows the same rules as showAdThenLaunch but has no 3 s timer. Destination starts on load
     * failure, on onInterstitialDismissed(ad), on any exception, or when offline.
     */
    @SuppressLint("ResourceType")
    public static void showFacebookThenLaunch(final Context context, final boolean closeOnLoad, final Class destination) {
        try {
            if (isOnline(context)) {
                // Unlike showAdThenLaunch, no timer is set, so the dialog closes only from the
                // callbacks below.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.example.mylibrary.R.layout.custom_progress_dialog);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                dialog.show();
                try {
                    // Created inside the inner try, so a failure here also launches destination.
                    final InterstitialAd facebookAd = new InterstitialAd(context, ExitActivity.facebookInterstitial);
                    interstitialAd = facebookAd;
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Log.e("facebook", "Interstitial ad displayed.");
                        }

                        @Override
                        public void onError(com.facebook.ads.Ad ad, AdError error) {
                            Log.e("facebook", "Interstitial ad failed to load: " + error.getErrorMessage());
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // A failed fallback still navigates, so the user is not left on the
                            // dialog.
                            Intent i = new Intent(context, destination);
                            context.startActivity(i);
                        }

                        @Override
                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            Log.e("facebook", "Interstitial ad dismissed.");
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The normal path: destination starts after the user dismisses the
                            // shown ad.
                            Intent i = new Intent(context, destination);
                            context.startActivity(i);
                        }

                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                            Log.d("facebook", "Interstitial ad is loaded and ready to be displayed!");

                            // This call's own ad, even if a newer call has replaced the static
                            // field.
                            if (facebookAd.isAdLoaded() && closeOnLoad) {

                                // With closeOnLoad false this callback neither shows the ad nor
                                // closes the dialog; onAdFailedToLoad above always passes true.
                                facebookAd.show();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {
                            Log.d("facebook", "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Log.d("facebook", "Interstitial ad impression logged!");
                        }
                    });
                    // Loading starts after the listener is set, so each outcome reaches it.
                    facebookAd.loadAd();
                } catch (Exception e) {
                    Intent i = new Intent(context, destination);
                    context.startActivity(i);
                }
            } else {
                Intent i = new Intent(context, destination);
                context.startActivity(i);
            }
        } catch (Exception e) {
            // Outer failures, such as dialog setup, also launch destination.
            Intent i = new Intent(context, destination);
            context.startActivity(i);
        }
    }
}
