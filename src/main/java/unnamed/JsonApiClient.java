/*
 * Sends a JSON request through the session builder inherited from BaseNetworkHelper, and supplies
 * that base class with an app id and one of two secret keys chosen by the configured ad level.
 * Each method times itself and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

public class JsonApiClient extends BaseNetworkHelper {

    public JsonApiClient(Context context) {
        super(context);
    }

    public void sendRequest(String data, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // The request URL is not used directly: a decoded string is first passed through the
        // inherited decodeWithApiKey.
        String token = decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The body carries exactly one field, whose value is the caller's data string
            // unchanged.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            // Method code 1 matches POST in Volley's Request.Method numbering.
            createSession()
                    .setUrl(token)
                    .setParams(body)
                    .setSuccessListener(onSuccess)
                    .setErrorListener(onError)
                    .setMethod(1)
                    .build()
                    .sendSigned();
        } catch (Exception e) {
            // Any exception while building or sending is only printed; this method does not call
            // onError itself.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1710904719112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1710904719112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // Ad level 0 selects the first key; any other level, negative ones included, selects the
        // second.
        if (AppCore.getConfig().getAdLevel() == 0) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            if (duration > 1710904719112L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            if (duration > 1710904719112L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
