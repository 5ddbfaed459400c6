// Stand-in for the Google Mobile Ads SDK's VideoOptions and its builder a.
package com.google.android.gms.ads;

public class k {

    public static class a {

        public a a(boolean startMuted) {
            return this;
        }

        public k a() {
            return new k();
        }
    }
}
