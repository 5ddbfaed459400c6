// Stand-in for the Google Mobile Ads SDK's NativeAd, for its Image.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public interface Image {
        Drawable getDrawable();
    }
}
