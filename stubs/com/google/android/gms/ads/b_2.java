// Stand-in for the Google Mobile Ads SDK's native AdLoader and its builder a. No ad network can be
// reached here: a load reports failure to the ad listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.d;
import com.google.android.gms.ads.formats.g;

public class b_2 {
    private final a_2 listener;

    b_2(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(c_2.NETWORK_ERROR);
            }
        });
    }

    public static class a {
        private a_2 listener;

        public a(Context context, String adUnitId) {
        }

        public a a(g.a appInstallAdListener) {
            return this;
        }

        public a a(com.google.android.gms.ads.formats.h.a contentAdListener) {
            return this;
        }

        public a a(d options) {
            return this;
        }

        public a a(a_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
