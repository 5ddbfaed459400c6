// Stand-in for the Facebook Audience Network SDK's native ad listener: media downloaded (a),
// failed (a with an error), loaded (c), clicked (d) and impression (e).
package com.facebook.ads;

public interface p {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
