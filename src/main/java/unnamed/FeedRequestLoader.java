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
        createSession().url(url).success(success).fail(errorListener).method(0).build().request();
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718878L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestSecondary(Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createSession().url(url).success(success).fail(errorListener).method(1).build().request();
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718878L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
