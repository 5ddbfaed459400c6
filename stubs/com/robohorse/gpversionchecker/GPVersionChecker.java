// Stand-in for the store version checker: its builder runs and does nothing more.
package com.robohorse.gpversionchecker;

import android.app.Activity;

public class GPVersionChecker {

    public static class Builder {

        public Builder(Activity activity) {
        }

        public void create() {
        }
    }
}
