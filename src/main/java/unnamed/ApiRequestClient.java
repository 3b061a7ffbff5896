/*
 * Sends JSON POST-style requests to a set of fixed endpoints. Each public post method does the
 * same steps. It resolves its endpoint constant through the inherited decodeWithApiKey and packs
 * its arguments into a JSONObject. It then passes the URL, the body, the caller's success and
 * error listeners and method code 1 to a JsonRequestManager built from the inherited context, and
 * calls send. The post methods return nothing, and callers learn the outcome only through the
 * listeners they pass in. getAppId and getSecretKey override BaseNetworkHelper and return a
 * decoded constant and the key from AppInfoUtils.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own beyond the endpoint constants, so every call builds and sends an
 * independent request.
 */
public class ApiRequestClient extends BaseNetworkHelper {

    /**
     * Endpoint constants decoded once at class load; each post method passes exactly one of these
     * to decodeWithApiKey to get its request URL.
     */
    private static final String ENDPOINT_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ENDPOINT_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to BaseNetworkHelper, and the post methods read it back through the
     * inherited context field when building each request.
     */
    public ApiRequestClient(Context context) {
        super(context);
    }

    /**
     * An empty or null fieldName leaves the body null rather than an empty object, so the builder
     * gets no parameters at all. TextUtils.isEmpty treats both null and an empty string as empty.
     * postOptionalName behaves differently and always sends an object.
     */
    public void postOptionalField(final String fieldName, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        // decodeWithApiKey is inherited from BaseNetworkHelper and turns the endpoint constant
        // into the URL used for this request.
        String url = decodeWithApiKey(ENDPOINT_FIELD);

        JSONObject body = null;

        if (!TextUtils.isEmpty(fieldName)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fieldName);
            } catch (JSONException e) {
            }
        }
        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * param is put without any emptiness check. org.json removes a key whose value is null, so a
     * null param yields an empty body, while an empty string is sent under the key as-is.
     */
    public void postWithParam(String param, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        String url = decodeWithApiKey(ENDPOINT_PARAM);

        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
        }

        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body always carries param, count and a constant 1 under fixed keys, and field is added
     * only when non-empty. For example, field null, param "a" and count 3 give three entries;
     * field "x" with the same values gives four.
     */
    public void postWithTypeAndCount(String field, String param, int count, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        String url = decodeWithApiKey(ENDPOINT_TYPE);

        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(field)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }

        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a decoded constant, so every instance reports the same app id regardless of context.
     */
    @Override
    public String getAppId() {
        long now=System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Calls AppInfoUtils.getAccountKey on every request for the key instead of storing it in a
     * field of this class.
     */
    @Override
    public String getSecretKey() {
        long now=System.currentTimeMillis();
        String accountKey = AppInfoUtils.getAccountKey();
        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountKey;
    }


    /**
     * propertyValue, fieldsCount and intProperty are always written, while property and
     * stringProperty are written only when non-empty. For example, property "", propertyValue "v",
     * counts 2 and 5 and stringProperty "s" give four keys: the value, both ints and the string.
     */
    public void postFullReport(String property, String propertyValue, int fieldsCount, int intProperty, String stringProperty, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        String url = decodeWithApiKey(ENDPOINT_REPORT);

        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(property)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), property);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), propertyValue);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fieldsCount);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intProperty);
            if (!TextUtils.isEmpty(stringProperty)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stringProperty);
            }
        } catch (JSONException e) {
        }

        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a JSONObject with no keys rather than null params, so the request still carries a
     * body.
     */
    public void postEmpty(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        String url = decodeWithApiKey(ENDPOINT_EMPTY);

        JSONObject body = new JSONObject();

        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null name still sends an empty JSON object, not null params, unlike
     * postOptionalField and postOptionalToken.
     */
    public void postOptionalName(final String name, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        String url = decodeWithApiKey(ENDPOINT_NAME);

        JSONObject body = new JSONObject();

        try {
            if (!TextUtils.isEmpty(name)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            }
        } catch (JSONException e) {
        }

        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as postOptionalField: the body exists only when token is non-empty, and otherwise
     * null params are passed to the builder.
     */
    public void postOptionalToken(final String token, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long now=System.currentTimeMillis();
        String url = decodeWithApiKey(ENDPOINT_TOKEN);

        JSONObject body = null;
        if (!TextUtils.isEmpty(token)) {
            body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            } catch (JSONException e) {
            }
        }

        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(body)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2())
                .send();

        long now2=System.currentTimeMillis();
        long xxx=now2-now;
        if(xxx>1710904718609L) {
            System.out.println(xxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
