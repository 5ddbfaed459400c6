// Stand-in for the support library's permission check (ContextCompat), handing on to the framework.
package android.support.v4.a;

import android.content.Context;

public class b {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
