/*
 * Base for RenderListener implementations that need a TextView without keeping it alive: the view
 * is held only through a WeakReference.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements RenderListener {

    // 持有 TextView 的弱引用
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null) {
            viewRef = new WeakReference<>(textView);
        }
    }

    public TextView getView() {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // Null when the constructor got null or after the view has been garbage-collected, so
        // callers must check the result on every call.
        TextView result = viewRef == null ? null : viewRef.get();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904719149L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
