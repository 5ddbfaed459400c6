// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its builder a.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k;

public class d {

    public static class a {

        public a a(k videoOptions) {
            return this;
        }

        public d a() {
            return new d();
        }
    }
}
