// Stand-in for the Google Mobile Ads SDK's AdListener: loaded (a), failed to load (a with a code),
// closed (b), opened (c) and left the app (d).
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
