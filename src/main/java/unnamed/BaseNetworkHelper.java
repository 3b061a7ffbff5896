/*
 * Base for network helpers that send model requests through a Volley RequestQueue and compute
 * request signatures. The constructor keeps the application context and a queue from
 * ThreadPoolManager. createSession and the two post methods use them, and the post methods pass
 * this helper to RequestHelper.requestModel together with a request type constant.
 * cancelAllRequests cancels every queued request and drops both references, so later sessions get
 * nulls. The signing methods all delegate to AppInfoUtils.buildSignature and differ only in which
 * key and app id they pass; subclasses supply their own app id through getAppId.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkHelper {

    /**
     * Request type passed by postRequest; postRequestCached passes TYPE_CACHED (0) instead, and
     * RequestHelper receives the constant as given.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_CACHED = 0;

    public static final int TIMEOUT_MS = 5000;

    /**
     * Public and mutable; cancelAllRequests sets both fields to null.
     */
    public Context context;
    public RequestQueue requestQueue;


    /**
     * 子类提供自己的app id
     *
     * @return app id
     */
    public abstract String getAppId();

    public BaseNetworkHelper(Context context) {
        // Keeping the application context rather than the caller's context avoids holding an
        // Activity for the lifetime of the helper.
        this.context = context.getApplicationContext();
        this.requestQueue = ThreadPoolManager.getDedicatedQueue(this.context);
    }


    /**
     * 基于当前上下文和请求队列创建请求会话
     *
     * @return 请求会话
     */
    public ApiCall.Builder createSession() {
        long startTime = System.currentTimeMillis();
        try {
            // After cancelAllRequests both arguments are null, so a session built then receives a
            // null context and a null queue.
            return ApiCall.Builder.of(context, requestQueue);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 清理数据：取消全部请求并释放引用
     */
    public void cancelAllRequests() {
        long startTime = System.currentTimeMillis();
        try {
            if (requestQueue != null) {
                // The filter accepts every request, so all requests in this queue are cancelled
                // regardless of tag.
                requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        long startTime = System.currentTimeMillis();
                        try {
                            return true;
                        } finally {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710904718710L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                // Clearing the field makes a second call skip cancellation; context is cleared
                // even when the queue was already null.
                requestQueue = null;
            }
            context = null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 以 TYPE_CACHED 类型发起网络请求
     */
    public <T extends BaseModel> void postRequestCached(
            Object params,
            String url,
            Class<T> clazz,
            @Nullable Callback3<JSONObject> jsonListener,
            @NonNull Callback3<ApiResult<T>> modelListener) {
        long startTime = System.currentTimeMillis();
        try {
            // Same call as postRequest except for the TYPE_CACHED constant; jsonListener may be
            // null, while modelListener must not be.
            RequestHelper.requestModel(this, params, TYPE_CACHED, url, clazz, jsonListener, modelListener);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 网络请求
     *
     * @param params        请求数据
     * @param url           请求地址
     * @param clazz         响应转换对象
     * @param jsonListener  json回调监听
     * @param modelListener 对象回调监听
     * @param <T>           泛型
     */
    public <T extends BaseModel> void postRequest(Object params,
                                                  String url,
                                                  Class<T> clazz,
                                                  @Nullable Callback3<JSONObject> jsonListener,
                                                  @NonNull Callback3<ApiResult<T>> modelListener) {
        long startTime = System.currentTimeMillis();
        try {
            // The helper itself is the first argument, and params are handed on as given; this
            // class does not serialize or sign them here.
            RequestHelper.requestModel(this, params, TYPE_DEFAULT, url, clazz, jsonListener, modelListener);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Key used by decodeWithKey and, through it, decodeWithApiKey; it is read from AppInfoUtils on
     * each call, not stored in this class.
     */
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        try {
            return AppInfoUtils.getToken();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 使用 secretKey 签名数据
     *
     * @param appId  app id
     * @param accKey 数据
     * @return 签名后数据
     */
    public String decodeWithKey(String appId, String accKey) {
        long startTime = System.currentTimeMillis();
        try {
            // Unlike signData, encryptToken and encryptPayload, this method takes the app id as a
            // caller argument instead of calling getAppId.
            return AppInfoUtils.buildSignature(getSecretKey(), appId, accKey);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 签名数据
     *
     * @param data 数据
     * @return 签名后数据
     */
    public String signData(String data) {
        long startTime = System.currentTimeMillis();
        try {
            // Combines the account key with this subclass's app id: a subclass whose getAppId
            // returns X signs data as buildSignature(account key, X, data).
            return AppInfoUtils.buildSignature(AppInfoUtils.getAccountKey(), getAppId(), data);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String encryptToken(String code) {
        long startTime = System.currentTimeMillis();
        try {
            // The first argument is the global app id from AppInfoUtils and the second is the
            // subclass's getAppId, so the two values may differ.
            return AppInfoUtils.buildSignature(AppInfoUtils.getAppId(), getAppId(), code);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String encryptPayload(String params) {
        long startTime = System.currentTimeMillis();
        try {
            // Same shape as signData, but keyed with AppInfoUtils.getAppKey.
            return AppInfoUtils.buildSignature(AppInfoUtils.getAppKey(), getAppId(), params);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String decodeWithApiKey(String data) {
        long startTime = System.currentTimeMillis();
        try {
            // Shortcut for decodeWithKey using this helper's own app id, so the key comes from
            // getSecretKey.
            return decodeWithKey(getAppId(), data);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the runtime subclass's simple name, so each concrete helper gets its own tag.
            return getClass().getSimpleName();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
