/*
 * Switches between the list and a separate empty view, rechecking only when the adapter or the
 * empty view is set, not when items change later.
 */
package midea.woop.halloween.video.maker.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows its empty view while its adapter has no items, and hides it otherwise.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this before setAdapter: updateEmptyView dereferences emptyView.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        updateEmptyView();
    }

    private void updateEmptyView() {
        // A missing adapter counts as empty.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
