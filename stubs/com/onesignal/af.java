// Stand-in for the OneSignal push SDK: its start-up builder runs and does nothing more.
package com.onesignal;

import android.content.Context;

public class af {

    public enum h {
        Notification
    }

    public static g a(Context context) {
        return new g();
    }

    public static class g {

        public g a(h displayOption) {
            return this;
        }

        public g a(boolean unsubscribeWhenNotificationsAreDisabled) {
            return this;
        }

        public void a() {
        }
    }
}
