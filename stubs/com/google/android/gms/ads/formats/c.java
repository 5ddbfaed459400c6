// Stand-in for the Google Mobile Ads SDK's NativeAd, for its Image b.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class c {

    public interface b {
        Drawable a();
    }
}
