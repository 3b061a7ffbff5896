package unnamed;

import android.util.Pair;

/** Answers a WeChat payment (PayUtils.startWxPay): the result code (0 paid, 1 cancelled, 2 failed, 3 error) and message. */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
