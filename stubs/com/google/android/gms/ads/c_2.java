// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder a.
package com.google.android.gms.ads;

public class c_2 {
    /** The network error code that the stand-in loads report. */
    static final int NETWORK_ERROR = 2;
    public static final String a_4 = "emulator";

    public static class a {

        public a b(String testDeviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
