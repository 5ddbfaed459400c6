// Stand-in for the Google Mobile Ads SDK's NativeContentAd and its listener a. No ad of it loads
// here.
package com.google.android.gms.ads.formats;

import java.util.List;

public interface h {
    CharSequence b();

    List<c.b> c();

    CharSequence d();

    c.b e();

    CharSequence f();

    CharSequence g();

    interface a {
        void a(h ad);
    }
}
