// Stand-in for the support library's Fragment, over the framework's Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    public Activity l() {
        return getActivity();
    }

    public Context j() {
        return getContext();
    }

    public m n() {
        return new m(getChildFragmentManager());
    }

    public boolean q() {
        return isAdded();
    }
}
