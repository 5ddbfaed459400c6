// Stand-in for the Google Mobile Ads SDK's interstitial. No ad network can be reached here: a load
// reports failure to the listener on the main thread, and no ad shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private a_2 listener;
    private String adUnitId;

    public h(Context context) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String a() {
        return adUnitId;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(c_2.NETWORK_ERROR);
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
