// Stand-in for the Google Mobile Ads SDK's NativeContentAd and its listener. No ad of it loads
// here.
package com.google.android.gms.ads.formats;

import java.util.List;

public interface NativeContentAd {
    CharSequence getHeadline();

    List<NativeAd.Image> getImages();

    CharSequence getBody();

    NativeAd.Image getLogo();

    CharSequence getCallToAction();

    CharSequence getAdvertiser();

    interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
