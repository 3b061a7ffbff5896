/*
 * Volley string request that decodes the response body with a fixed charset name from
 * StringDecoder rather than the header-derived charset used by the Volley superclass, and attaches
 * a cache entry parsed from the response headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

/**
 * 字符串格式的网络请求
 */
public class StringRequest extends com.android.volley.toolbox.StringRequest {

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // If that charset name is unsupported, it falls back to the platform default charset,
            // so the body is still returned as a string.
            parsed = new String(response.data);
        }
        // parseCacheHeaders turns the response headers into the Volley cache entry that lets the
        // request queue cache this response.
        Response<String> result = Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response));
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718718L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
