// Stand-in for the Facebook Audience Network SDK's interstitial listener: displayed (a), failed
// (a with an error), dismissed (b), loaded (c), clicked (d) and impression (e).
package com.facebook.ads;

public interface k {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
