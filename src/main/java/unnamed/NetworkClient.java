/*
 * Process-wide singleton that fetches the ad configuration through one GlobalConfigRequester and
 * hands the result to a ResultCallback. The result is passed either exactly as delivered or after
 * parsing with fastjson. The requester is built once, from the application context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class NetworkClient {
    private final GlobalConfigRequester requestQueue;
    private static volatile NetworkClient instance;
    private static final String EMPTY_STRING = "";


    private NetworkClient(Context context) {
        // 使用 ApplicationContext
        Context appContext = context.getApplicationContext();
        this.requestQueue = new GlobalConfigRequester(appContext);
    }

    /**
     * Double-checked locking on the volatile instance. Only the first caller's context is used,
     * and contexts passed on later calls are ignored.
     */
    public static NetworkClient getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求 - 原始响应直接回调
     */
    public void requestRaw(final ResultCallback<AdConfig5> callback) {
        requestQueue.requestGlobalConfig(
                response -> callback.onSuccess(response),
                error -> {
                    // Only the error's message reaches the callback, not the error object itself.
                    callback.onFailure(error.getMessage());
                      }
        );
    }

    /**
     * 请求 - 响应解析为 JSON 后回调
     */
    public void requestJson(final ResultCallback<AdConfig5> callback) {
        requestQueue.requestConfig(
                response -> {
                    // Converts the response to its string form and maps it onto AdConfig5 with
                    // fastjson before calling onSuccess.
                    AdConfig5 config =JSON.parseObject( response.toString(), AdConfig5.class);
                    callback.onSuccess(config);
                    },
                error -> callback.onFailure(error.getMessage())
        );
    }


}
