/*
 * Shows an interstitial ad behind a full-screen progress dialog, trying the Admob unit first and
 * falling back to the Facebook placement when Admob reports a load failure. Each method builds its
 * own transparent, non-cancelable dialog, starts a load, and leaves dismissal and the optional
 * show to the SDK listener callbacks. Unit ids are read from static fields on ExitActivity at call
 * time. Callbacks write load and display markers to shared preferences, with the Facebook keys
 * chosen by the static clickAction.
 */
package com.example;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.example.mylibrary.ExitActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Static helpers that show an interstitial over a full-screen progress dialog. The prefs fields
 * are set only by showAdmobAd, so showFacebookAd's onInterstitialDisplayed callback relies on an
 * earlier showAdmobAd call in the same process.
 */
public class AdDisplay {
    /**
     * Holds the Facebook ad from the latest showFacebookAd call and is replaced on each call; the
     * listeners act on their own local reference, not on this field.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Read only by showFacebookAd's displayed callback to choose which pair of preference keys to
     * write, so it has to be set before a Facebook ad is displayed.
     */
    public static String clickAction;
    /**
     * Reopened on each online showAdmobAd call and used only to obtain prefsEditor.
     */
    private static SharedPreferences prefs;
    /**
     * Shared by the callbacks of both methods; it stays null until an online showAdmobAd call
     * reaches the point where it is assigned.
     */
    private static SharedPreferences.Editor prefsEditor;
    /**
     * Does nothing when offline, and any exception is logged and swallowed. There is no timed
     * dismissal here, unlike AdLauncher.showAdThenLaunch, so the dialog closes only from the
     * listener callbacks below, or at once when there is no unit id.
     */
    @SuppressLint("ResourceType")
    public static void showAdmobAd(final Activity activity, final boolean closeOnLoad){
        try {
            if (AdLauncher.isOnline(activity)) {
                // A new dialog per call, captured by the listener, so each call's callbacks close
                // only their own dialog.
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.example.mylibrary.R.layout.custom_progress_dialog);
                // Not cancelable, so the back key cannot end the wait; only the callbacks below or
                // the empty-id branch close it.
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                dialog.show();
                // Assigned before the listener is attached, so this call's callbacks and any later
                // Facebook displayed callback find an editor.
                prefs = activity.getSharedPreferences("X1", Context.MODE_PRIVATE);
                prefsEditor = prefs.edit();
                try {
                    final AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    final com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                    admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // With closeOnLoad false the loaded ad is not shown here, and this
                            // method keeps no reference to it for a later show.
                            if (admobInterstitial.isLoaded() && closeOnLoad) {
                                admobInterstitial.show();
                            }
                            // The load ends the wait, whether or not the ad is shown.
                            dialog.dismiss();
                            // Written every time onAdLoaded runs, whether or not the show condition
                            // above held.
                            prefsEditor.putInt("videoloaded", 11);
                            prefsEditor.commit();
                            prefsEditor.apply();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            // The fallback always gets closeOnLoad true, so the Facebook ad shows
                            // on load even when this call passed false.
                            Log.w("full", "Admob - onAdFailedToLoad()");
                            // fall back to the Facebook interstitial
                            showFacebookAd(activity, true);
                            // The Facebook dialog is shown before this one is closed, so a wait
                            // dialog stays up across the hand-over.
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            // Appears on every Admob load failure, even when the Facebook fallback
                            // then succeeds.
                            Toast.makeText(activity,"Slow Internet Connectio...",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Opened, left-application and closed can all fire for one ad; the
                            // isShowing checks turn the later dismissals into no-ops.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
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
                    // Read from ExitActivity.interstitialAd when this runs, so a change there
                    // affects only later calls.
                    admobInterstitial.setAdUnitId(ExitActivity.interstitialAd);
                    Log.w("msg", "onLoad Id is :- " + ExitActivity.interstitialAd);
                    if (!admobInterstitial.getAdUnitId().equals("")) {
                        // Loading starts only after the listener is attached, so every load
                        // outcome reaches this call's dialog.
                        admobInterstitial.loadAd(adRequest);
                    } else {
                        // No unit id, so no load and no callback will end the wait.
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            // Covers dialog creation and preference access; the failure is logged and the method
            // returns normally.
            e.printStackTrace();
            Log.w("sbgsbgsbg","problem");
        }

    }
    /**
     * Does nothing when offline and drops any exception without logging. Each call replaces the
     * static interstitialAd, but its callbacks keep to their own ad. The onInterstitialDisplayed
     * callback needs clickAction non-null and prefsEditor already set by showAdmobAd, or it throws
     * inside the callback.
     */
    @SuppressLint("ResourceType")
    public static void showFacebookAd(Context context, final boolean closeOnLoad){
        try {
            if (AdLauncher.isOnline(context)) {
                // Built separately from showAdmobAd's dialog, so the Admob fallback can show this
                // one before closing its own.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.example.mylibrary.R.layout.custom_progress_dialog);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                dialog.show();
                // The placement id is read from ExitActivity.facebookInterstitial when this runs.
                final InterstitialAd facebookAd = new InterstitialAd(context, ExitActivity.facebookInterstitial);
                interstitialAd = facebookAd;
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // For example, clickAction "add_sticker" sets videoloaded to 11 and
                        // complit_video_first to 0, while any other value sets videoloaded1 to 11
                        // and complit_video_first1 to 0.
                        if (clickAction.equals("add_sticker")) {
                            Log.w("sbgsbgsbg", "btn_sticker");
                            prefsEditor.putInt("videoloaded", 11);
                            prefsEditor.putInt("complit_video_first", 0);
                        } else {
                            Log.w("sbgsbgsbg", "btn_name");
                            prefsEditor.putInt("videoloaded1", 11);
                            prefsEditor.putInt("complit_video_first1", 0);
                        }
                        // Both keys of the chosen pair are saved by the same edit, so they change
                        // together.
                        prefsEditor.commit();
                        prefsEditor.apply();
                        Log.e("facebook", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError error) {
                        // No further fallback: a Facebook failure only logs and closes the dialog.
                        Log.e("facebook", "Interstitial ad failed to load: " + error.getErrorMessage());
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        Log.e("facebook", "Interstitial ad dismissed.");
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        Log.d("facebook", "Interstitial ad is loaded and ready to be displayed!");

                        // This call's own ad, even if a later call has replaced the static field.
                        if (facebookAd.isAdLoaded() && closeOnLoad) {
                            facebookAd.show();
                        }
                        // The dialog closes on every load, whether or not the ad was shown, unlike
                        // AdLauncher.showFacebookThenLaunch.
                        dialog.dismiss();
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        Log.d("facebook", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // An impression may follow the displayed callback; the check leaves an
                        // already closed dialog alone.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("facebook", "Interstitial ad impression logged!");
                    }
                });
                facebookAd.loadAd();
            }
        }catch (Exception e){}
    }
}
