/*
 * Sends two fixed requests through the networking base class and hands the JSON results to
 * caller-supplied Volley listeners. Each request signs a decoded path with signData, builds a
 * session carrying that URL and the listeners, and sends it signed. The two requests differ only
 * in their decoded path and HTTP method.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

public class FeedRequestLoader extends BaseNetworkHelper {
    private final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FeedRequestLoader(Context context) {
        super(context);
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718878L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public void requestPrimary(Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method 0 is Volley's GET; requestSecondary below uses 1, which is POST. Success and
        // error listeners are passed through unchanged, so the caller decides how each result is
        // handled.
        createSession().setUrl(url).setSuccessListener(success).setErrorListener(errorListener).setMethod(0).build().sendSigned();
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718878L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestSecondary(Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createSession().setUrl(url).setSuccessListener(success).setErrorListener(errorListener).setMethod(1).build().sendSigned();
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718878L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
