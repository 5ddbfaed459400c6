// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd and its listener. No ad of it loads
// here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public interface NativeAppInstallAd {
    VideoController getVideoController();

    CharSequence getHeadline();

    CharSequence getBody();

    NativeAd.Image getIcon();

    CharSequence getCallToAction();

    Double getStarRating();

    CharSequence getStore();

    CharSequence getPrice();

    interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
