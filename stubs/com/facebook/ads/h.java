// Stand-in for the Facebook Audience Network SDK's interstitial. No ad network can be reached
// here: a load a() reports failure to the listener on the main thread, and no ad shows.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h implements a_2 {
    private k listener;

    public h(Context context, String placementId) {
    }

    public void a(k listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(h.this, new c("No ad network can be reached"));
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
