package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 字符串格式的网络请求
 */
public class StringRequest extends NetRequest {

    public StringRequest(int method, String url, ResponseCallbacks.SuccessCallback<String> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest(String url, ResponseCallbacks.SuccessCallback<String> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public ResponseCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        ResponseCallbacks<String> result = ResponseCallbacks.success(parsed,
                CacheHeaderParser.parseCacheHeaders(response));
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718718L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
