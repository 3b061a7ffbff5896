/*
 * Sends one signed request through a session built by BaseNetworkHelper and reports the outcome as
 * an ApiResult. Request parameters come from an optional callback that fills a fresh JSONObject;
 * the URL passes through the helper's API-key decoding first. On success, Gson parses the response
 * into the model class and the model is marked successful. An error of the known server type
 * yields an empty model carrying the error code. Any other failure yields ApiResult.failure().
 * Every outcome goes to errorCallback, successes included.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {

    public static <T extends BaseModel> void requestModel(BaseNetworkHelper baseNetworkHelper, Object tag, int method,
                           String url, Class<T> modeClass, @Nullable Callback3<JSONObject> callback2, @NonNull Callback3<ApiResult<T>> errorCallback) {
        // Each method here times itself and prints the elapsed milliseconds only above a fixed
        // threshold.
        long curTime = System.currentTimeMillis();
        // The outcome is not returned from this call; it reaches errorCallback only from the
        // success or error listener below.
        baseNetworkHelper.createSession()
                .setUrl(baseNetworkHelper.decodeWithApiKey(url))
                .setParams(collectParams(callback2))
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long curTime = System.currentTimeMillis();
                        // The cast sits outside parseResponse's try, so a non-JSONObject response
                        // throws here instead of reporting failure.
                        parseResponse((JSONObject) response);
                        long costTime = System.currentTimeMillis() - curTime;
                        if (costTime > 1710904718716L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void parseResponse(JSONObject response) {
                        long curTime = System.currentTimeMillis();
                        try {
                            Gson gson = new GsonBuilder().create();
                            // A body that does not match the model throws inside the try and
                            // reaches errorCallback as failure.
                            final BaseModel item = gson.fromJson(response.toString(), modeClass);
                            // The success flag is forced true locally, whatever code the body
                            // itself carries.
                            item.setSuccess(true);
                            // The cast cannot fail, because item came from modeClass. It only
                            // restores the generic type T.
                            errorCallback.accept(ApiResult.success(modeClass.cast(item)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.accept(ApiResult.failure());
                        }
                        long costTime = System.currentTimeMillis() - curTime;
                        if (costTime > 1710904718716L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long curTime = System.currentTimeMillis();
                        // Only this error type carries a server code; every other Volley error
                        // falls through to failure.
                        if (error instanceof YGServerError) {
                            try {
                                final YGServerError ygServerError = (YGServerError) error;
                                // This needs an accessible no-argument constructor. If
                                // instantiation fails, the stack trace is printed and control
                                // drops to the failure callback.
                                BaseModel item = modeClass.newInstance();
                                item.setCode(ygServerError.getErrorCode());
                                item.setSuccess(false);
                                // A server error still arrives as ApiResult.success, with a model
                                // whose success flag is false and whose code is set. Callers must
                                // check the model, not just the result kind.
                                errorCallback.accept(ApiResult.success(modeClass.cast(item)));
                                // Returning here keeps errorCallback from firing twice for one
                                // error.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        errorCallback.accept(ApiResult.failure());
                        long costTime = System.currentTimeMillis() - curTime;
                        if (costTime > 1710904718716L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setMethod(method).build().sendSigned();
        long costTime = System.currentTimeMillis() - curTime;
        if (costTime > 1710904718716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void sendRequest(Object tag, String url,
                                Class<T> modeClass, Callback3<JSONObject> callback2,
                                Callback3<ApiResult<T>> errorCallback) {
        long curTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - curTime;
        if (costTime > 1710904718716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new JSONObject, left empty when callback2 is null. If the callback throws,
     * the exception is printed and whatever it added is still sent. For example, a callback that
     * puts "page"=1 and then throws yields {"page":1}.
     */
    private static JSONObject collectParams(@Nullable Callback3<JSONObject> callback2) {
        long curTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Both branches return the same object; the null branch just skips filling it.
        if (callback2 != null) {
            try {
                callback2.accept(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long costTime = System.currentTimeMillis() - curTime;
            if (costTime > 1710904718716L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        long costTime = System.currentTimeMillis() - curTime;
        if (costTime > 1710904718716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
