// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd and its listener a. No ad of it loads
// here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.j;

public interface g {
    j j();

    CharSequence b();

    CharSequence d();

    c.b e();

    CharSequence f();

    Double g();

    CharSequence h();

    CharSequence i();

    interface a {
        void a(g ad);
    }
}
