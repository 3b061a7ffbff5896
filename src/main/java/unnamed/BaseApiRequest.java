/*
 * Base for Volley requests assembled through a nested builder. The builder collects context,
 * queue, url, listeners, params, retry policy, method, timeout and caching flag, and the
 * constructor copies them all. send builds a signed JSON body from device info and server time,
 * wraps the params, passes both to the subclass's createRequest, and adds the result to the queue.
 * A JSONException during these steps is printed and nothing is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有网络请求基类
 */
public abstract class BaseApiRequest<T extends BaseApiRequest<T, U>, U> {
    /**
     * Public constant, decoded once when the class loads.
     */
    public final static String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 返回结果监听器
     */
    public Response.Listener<U> listener;
    public Response.ErrorListener errorListener;
    /**
     * 请求超时时间
     */
    public int timeout;
    /**
     * Request parameters as an object; buildParams uses them only when paramArray is null or
     * empty.
     */
    public JSONObject params;
    /**
     * Takes priority over params whenever it holds at least one element.
     */
    public JSONArray paramArray;
    @NonNull
    public String url;

    /**
     * send adds the built request to this queue, so it must be non-null before send is called.
     */
    public RequestQueue requestQueue;
    public RetryPolicy retryPolicy;
    public Context context;
    /**
     * 请求方式：默认为POST，支持get
     */
    public int method;
    /**
     * Copied from the builder, where it starts as true.
     */
    public boolean shouldCache;

    /**
     * Copies every builder field once, so setters called on the builder afterwards do not affect
     * this request.
     */
    public BaseApiRequest(RequestBuilder2<T, U> builder) {
        params = builder.params;
        paramArray = builder.paramArray;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
        context = builder.context;
        retryPolicy = builder.retryPolicy;
        requestQueue = builder.requestQueue;
        method = builder.method;
        timeout = builder.timeout;
        shouldCache = builder.shouldCache;
    }

    /**
     * Starts from AppInfoUtils device info and adds a field with the server time. Converts that
     * object with Convert (signed when useNew is true, unsigned otherwise), stores the result
     * under a second field, and then has RequestSigner add a signature. The order matters: the
     * conversion sees the time field, and signing runs only after both fields are present.
     */
    public String buildBody(boolean useNew) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject json = AppInfoUtils.buildDeviceInfo(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());
        String timeContent = useNew ? Convert.convertSigned(json) : Convert.convertUnsigned(json);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeContent);
        RequestSigner.putSignature(json);
        String s = json.toString();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1710904718710L){
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 执行发送请求方法
     */
    public final void send() {
        // send always builds the body with useNew false, so requests sent this way use the
        // unsigned conversion.
        long start = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            // Reached only when the body and params were built without a JSONException; otherwise
            // the catch prints the trace and no request is queued.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1710904718710L){
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps paramArray when it is non-null and non-empty; otherwise wraps the params object, which
     * is null if setParams was never called.
     */
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject params = (paramArray != null && paramArray.length() > 0) ? AppInfoUtils.wrapArray(paramArray) :
                AppInfoUtils.wrapJson(this.params);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1710904718710L){
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Subclasses turn the prepared body and wrapped params into the Volley Request that send
     * queues.
     */
    public abstract Request<?> createRequest(String body, JSONObject params);

    /**
     * Fluent builder whose setters return this for chaining; a concrete subclass's build2 produces
     * the request type T.
     */
    public abstract static class RequestBuilder2<T extends BaseApiRequest<T, U>, U> {
        public int timeout;
        public JSONArray paramArray;
        public JSONObject params;
        public Response.ErrorListener errorListener;
        public Response.Listener<U> listener;
        public String url;
        public RetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        public Context context;
        /**
         * Defaults to 1, which is Volley's Request.Method.POST, matching the setMethod note.
         */
        public int method = 1;
        public boolean shouldCache;

        /**
         * Context and queue are fixed here; caching starts enabled and can be turned off with
         * setShouldCache.
         */
        public RequestBuilder2(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public RequestBuilder2<T, U> setParamArray(JSONArray paramArray) {
            long start = System.currentTimeMillis();
            // Stored as given; a non-empty array later overrides any params object in buildParams.
            this.paramArray = paramArray;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            // Used only when paramArray is null or empty at the time buildParams runs.
            this.params = params;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setTimeout(int timeout) {
            long start = System.currentTimeMillis();
            // Stored and copied into the request's timeout field.
            this.timeout = timeout;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public RequestBuilder2<T, U> setShouldCache(boolean shouldCache) {
            long start = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setListener(Response.Listener<U> listener) {
            long start = System.currentTimeMillis();
            // This listener is copied into the request with the same response type U.
            this.listener = listener;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setUrl(String url) {
            long start = System.currentTimeMillis();
            // Copied into the request's url field, which is marked NonNull there, so it should be
            // set before build2.
            this.url = url;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置重试策略
         */
        public RequestBuilder2<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            // The policy is copied into the request unchanged.
            this.retryPolicy = retryPolicy;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置后台传输方式，默认是post
         *
         * @param method method
         * @return RequestBuilder2
         */
        public RequestBuilder2<T, U> setMethod(int method) {
            long start = System.currentTimeMillis();
            // Any int is accepted without a range check and copied into the request's method
            // field.
            this.method = method;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904718710L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 创建请求实例
         *
         * @return 请求
         */
        public abstract T build2();
    }
}
