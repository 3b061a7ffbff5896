/*
 * A Dialog that holds a ResultCallback, set through setCallback, for handing a string result back
 * to its owner.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {

    private ResultCallback callback;

    /**
     * The string argument is not kept; only the context reaches Dialog.
     */
    public CallbackDialog(Context context, String s) {
        super(context);
    }


    public void setCallback(ResultCallback callback) {
        long j = System.currentTimeMillis();
        this.callback = callback;
        long i = System.currentTimeMillis() - j;
        if (i > 1710904719636L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ResultCallback {
        void onResult(String result);
    }
}
