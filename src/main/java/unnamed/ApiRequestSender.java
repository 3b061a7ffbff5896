/*
 * Posts JSON to an endpoint through the session builder inherited from BaseNetworkHelper, and
 * supplies the app id that the helper asks for. postJson works out the URL with decodeWithKey,
 * then chains URL, params, listeners and method onto a new session, builds it and sends it signed.
 * Results therefore arrive through the two Volley listeners rather than as a return value.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import org.json.JSONObject;

public class ApiRequestSender extends BaseNetworkHelper {
    /**
     * Decoded once for each instance, when the instance is constructed.
     */
    private final String sessionTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequestSender(Context context) {
        super(context);
    }

    public void send(int method, String userId, String eventName, String itemId, String what,
                     Response.Listener<JSONObject> success_listener, Response.ErrorListener error_listener) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void postJson(@NonNull JSONObject params, Response.Listener<JSONObject> success_listener,
                         Response.ErrorListener error_listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL is worked out on every call rather than kept in a field.
        String url = decodeWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // build must come after every setter because sendSigned is called on what build returns.
        // Method 1 is the value Volley's Request.Method uses for POST.
        createSession().setUrl(url).setParams(params).setSuccessListener(success_listener)
                .setErrorListener(error_listener).setMethod(1).build()
                .sendSigned();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718537L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
