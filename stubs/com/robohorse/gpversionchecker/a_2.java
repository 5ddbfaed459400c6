// Stand-in for the store version checker: its builder runs and does nothing more.
package com.robohorse.gpversionchecker;

import android.app.Activity;

public class a_2 {

    public static class a {

        public a(Activity activity) {
        }

        public void a() {
        }
    }
}
