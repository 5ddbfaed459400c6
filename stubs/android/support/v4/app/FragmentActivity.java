// Stand-in for the support library's FragmentActivity, which Glide looks for when it is handed a
// context; none of the app's activities is one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
