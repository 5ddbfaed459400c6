// Stand-in for the support library's GridLayoutManager: the items in rows of spanCount.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    void addItems(RecyclerView list, List<View> items) {
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % spanCount == 0) {
                // Rows are extra LinearLayouts here, whereas the library places item views
                // directly as the list's children.
                row = new LinearLayout(list.getContext());
                row.setWeightSum(spanCount);
                list.addView(row);
            }
            row.addView(items.get(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
