// Stand-in for the Facebook Audience Network SDK's native ad. No ad network can be reached here:
// a load i() reports failure to the listener on the main thread, and the ad has no content.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class n implements a_2 {
    private p listener;

    public n(Context context, String placementId) {
    }

    public void a(p listener) {
        this.listener = listener;
    }

    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(n.this, new c("No ad network can be reached"));
            }
        });
    }

    public void a(View adView, MediaView media, AdIconView icon, List<View> clickableViews) {
    }

    public void a(View.OnTouchListener listener) {
    }

    public void w() {
    }

    public void j() {
    }

    public boolean l() {
        return false;
    }

    public String n() {
        return null;
    }

    public String o() {
        return null;
    }

    public String p() {
        return null;
    }

    public String q() {
        return null;
    }

    public String r() {
        return null;
    }
}
