// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class e extends View {

    public e(Context context) {
        super(context);
    }

    public void setAdSize(d size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(c_2 request) {
    }
}
