// Stand-in for the Facebook Audience Network SDK's native ad base, for its component tags.
package com.facebook.ads;

import android.view.View;

public class NativeAdBase {

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
        }
    }
}
