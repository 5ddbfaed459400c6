// Stand-in for the support library's AppCompatActivity: a framework Activity whose fragment
// manager is handed out as the support library's m.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.m;

public class AppCompatActivity extends Activity {

    public m f() {
        return getSupportFragmentManager();
    }

    public m getSupportFragmentManager() {
        return new m(getFragmentManager());
    }
}
