/*
 * Handler in an AbstractHandlerChain that reports whether a JSON response can be handled locally,
 * by checking one field against a decoded expected value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseChecker extends AbstractHandlerChain {
    @Override
    public boolean canHandleLocally(Context context, String json) {
        long b=System.currentTimeMillis();
        try {
            // Malformed JSON throws here and is caught below, so the method returns false instead
            // of propagating the error.
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string for a missing key, which the isEmpty check
            // rejects.
            String ret = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(ret) && ret.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long a=System.currentTimeMillis();
                if(a-b>1710904719081L) {
                    System.out.println(a-b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long a=System.currentTimeMillis();
        if(a-b>1710904719081L) {
            System.out.println(a-b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
