/*
 * Supplies a load-more footer layout and its three state-view ids to SimpleLoadMoreView, and sets
 * the footer texts on each bind. convert first writes default strings. It then replaces the
 * no-more-data and failure texts with any non-empty values stored by the setters. Finally the
 * superclass handles the state views.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class LoadMoreFooter extends SimpleLoadMoreView {
    /**
     * Null until setNoMoreDataText is called. A null or empty value keeps the default text.
     */
    private String noMoreDataText2;
    private String failPromptText2;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        holder.setText(R.id.tv_no_more_data,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(noMoreDataText2) == false) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        holder.setText(R.id.tv_fail_prompt,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(failPromptText2) == false) {
            // Custom failure text gets a fixed suffix appended, while the no-more-data text
            // replaces the default outright.
            holder.setText(R.id.tv_fail_prompt,
                    failPromptText2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Called last so the superclass's state handling runs after all texts are set.
        super.convert(holder);
    }

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText2 = noMoreDataText;
    }

    @Override
    public void setFailPromptText(String failPromptText) {
        this.failPromptText2 = failPromptText;
    }
}
