// Stand-in for the Google Mobile Ads SDK's VideoController and its lifecycle callbacks a.
package com.google.android.gms.ads;

public class j {

    public void a(a callbacks) {
    }

    public abstract static class a {

        public void a() {
        }
    }
}
