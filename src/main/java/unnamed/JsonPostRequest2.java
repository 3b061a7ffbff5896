/*
 * Sends a Volley JSON request through CachedJsonRequest, adding one extra header to the parent's
 * headers and gzip-compressing the parent's body with FileUtils4 before sending. Both constructors
 * pass every argument to the parent unchanged, and the second one also passes a cacheStrategy.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import com.android.volley.Response;
import java.util.Map;

import org.json.JSONObject;

public class JsonPostRequest2 extends CachedJsonRequest {

    public JsonPostRequest2(int version, String reportUrl, JSONObject jsonObject, String reportCode, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        super(version, reportUrl, jsonObject, reportCode, successListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        // put changes the parent's map in place, so the parent must return a mutable map, because
        // put on an unmodifiable map throws UnsupportedOperationException.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        // The whole JSON body from the parent is compressed in one piece, and these compressed
        // bytes replace the plain text as the request body.
        byte[] bytes = FileUtils4.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }


    public JsonPostRequest2(int method, String url,
                            JSONObject requestBody,
                            String tag,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener, int cacheStrategy) {
        super(method, url, requestBody, tag, listener, errorListener, cacheStrategy);
    }
}
