// Stand-in for the support library's LinearLayoutManager: the items one under another.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    @Override
    void addItems(RecyclerView list, List<View> items) {
        for (View item : items) {
            list.addView(item);
        }
    }
}
