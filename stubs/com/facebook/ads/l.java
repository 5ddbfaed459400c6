// Stand-in for the Facebook Audience Network SDK's media view listener.
package com.facebook.ads;

public interface l {
    void a(MediaView mediaView);

    void a(MediaView mediaView, float volume);

    void b(MediaView mediaView);

    void c(MediaView mediaView);

    void d(MediaView mediaView);

    void e(MediaView mediaView);

    void f(MediaView mediaView);

    void g(MediaView mediaView);
}
