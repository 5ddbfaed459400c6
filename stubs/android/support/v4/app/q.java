// Stand-in for the support library's FragmentPagerAdapter: page a(position) is added into the
// pager through the fragment manager m, and b() is the count.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class q extends PagerAdapter {
    private final m manager;

    public q(m manager) {
        this.manager = manager;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = a(position);
        manager.a().a(container.getId(), fragment).c();
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
