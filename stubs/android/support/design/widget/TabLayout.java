// Stand-in for the support library's TabLayout: one tab per page of the ViewPager it is set up
// with; a tapped tab selects its page and the tabs follow the pager.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    /** Told when a tab is selected, unselected or selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab. */
    public class Tab {
        private final FrameLayout view = new FrameLayout(getContext());
        private final int position;

        Tab(final int position) {
            this.position = position;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selected) {
                        for (OnTabSelectedListener listener : listeners) {
                            listener.onTabReselected(Tab.this);
                        }
                    } else {
                        pager.setCurrentItem(position);
                    }
                }
            });
        }

        /** Shows the given view as this tab, taking it out of the layout it was inflated in. */
        public Tab setCustomView(View customView) {
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            view.removeAllViews();
            view.addView(customView);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager pager;
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        tabs.clear();
        // Each tab is a bare FrameLayout with no title until setCustomView fills it, unlike the
        // library's TabLayout, which titles each tab from the adapter's getPageTitle.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(i);
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab previous = tabs.get(selected);
                selected = position;
                for (OnTabSelectedListener listener : listeners) {
                    listener.onTabUnselected(previous);
                    listener.onTabSelected(tabs.get(position));
                }
            }
        });
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
