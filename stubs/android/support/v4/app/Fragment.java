// Stand-in for the support library's Fragment: the framework's Fragment, whose activity, context,
// child fragment manager and life-cycle calls go by the same names.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
