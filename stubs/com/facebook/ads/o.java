// Stand-in for the Facebook Audience Network SDK's native ad base, for its component tags c.
package com.facebook.ads;

import android.view.View;

public class o {

    public enum c {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void a(View view, c tag) {
        }
    }
}
