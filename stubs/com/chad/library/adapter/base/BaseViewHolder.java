// Stand-in for BaseRecyclerViewAdapterHelper v2's BaseViewHolder: finds an item's views by id.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

/**
 * Not a RecyclerView.ViewHolder here, unlike the library's.
 */
public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View view) {
        this.itemView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
