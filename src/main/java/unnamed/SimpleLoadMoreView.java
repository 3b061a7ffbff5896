/*
 * Supplies the layout and view ids of a list's load-more footer and fills its three text views on
 * each bind. convert writes default texts first, then replaces them with any non-empty custom
 * texts, then calls the base class.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * BaseQuickAdapter 框架加载更多视图
 */

public class SimpleLoadMoreView extends LoadMoreView {

    /**
     * Null until the setter runs, and TextUtils.isEmpty treats null or an empty string as unset,
     * so the default text stays.
     */
    private String noMoreDataText;

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    private String failPromptText;

    public void setFailPromptText(String promptText) {
        this.failPromptText = promptText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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

    /**
     * Both fields are read here on every bind, so a setter call takes effect at the next bind.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        baseViewHolder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        baseViewHolder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        baseViewHolder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            baseViewHolder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPromptText)) {
            // The custom fail prompt gets a decoded suffix appended, while the no-more-data text
            // is used unchanged.
            baseViewHolder.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Called last, so the base class handles the current load state after the texts are set.
        super.convert(baseViewHolder);
    }
}
