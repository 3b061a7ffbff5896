package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    public interface ExpandItemListener {
        void onItemSelected(ExpandItem expandItem);
    }

    private ExpandItemListener listener;

    public ExpandItemDialog(Context context, String str, List<ExpandItem> list) {
        super(context);
    }

    public void setListener(ExpandItemListener expandItemListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = expandItemListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719636L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
