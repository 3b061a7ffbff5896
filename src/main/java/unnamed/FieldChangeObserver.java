/*
 * ContentObserver that forwards change notifications to one optional listener, dispatched through
 * the Handler given to the constructor. Notifications that have a null uri, or that arrive while
 * no listener is set, are dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class FieldChangeObserver extends ContentObserver {

    public FieldChangeObserver(Handler handler) {
        super(handler);
    }

    private ChangeListener listener;

    /**
     * Passing null stops forwarding.
     */
    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (listener != null && uri != null) {
            listener.onContentChanged(selfChange, uri);
        }
    }

    public interface ChangeListener {
        void onContentChanged(boolean selfChange, Uri uri);
    }
}
