// Stand-in for the Google Mobile Ads SDK's MobileAds initialisation.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    public static void a(Context context, String appId) {
    }
}
