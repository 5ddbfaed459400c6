// Stand-in for the support library's Fragment under its obfuscated name h, whose callbacks are
// a (create the view), g (view destroyed) and w (destroyed).
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void g() {
        super.onDestroyView();
    }

    public void w() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        g();
    }

    @Override
    public void onDestroy() {
        w();
    }
}
