/*
 * Handler that forwards each message to the delegate's handleMessage, logs and swallows any
 * Exception it throws instead of passing it on, and prints the elapsed time only above a fixed
 * threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedHandler extends Handler {

    private Handler delegate;

    public TimedHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
