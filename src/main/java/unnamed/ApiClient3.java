/*
 * Builds signed POST requests from device data and sends them to one server endpoint, through a
 * lazily created singleton. Each public method signs a path taken from getEndpoint() through
 * DeviceInfo2, with the debug flag, and starts the JSON body from wrapped device info. It adds its
 * own fields and passes the body through DeviceInfo2.wrapJsonObject. Most methods then queue an
 * EncodedJsonRequest on the app queue with the alternate URL enabled and return a RequestHandle.
 * postWithFlag instead hands the body to HttpHelper.postGzipJson and returns nothing. The context
 * used by every method comes from the base class, which the constructor fills with
 * AppHelper2.getApplication().
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * API客户端类
 * 提供多种签名方式的请求方法
 */
public class ApiClient3 extends BaseApiClient {

    /**
     * 单例实例 - 使用双重检查锁定模式确保线程安全
     */
    private static volatile ApiClient3 instance;

    /**
     * 私有构造函数 - 防止外部直接实例化
     */
    private ApiClient3() {
        // 初始化基础上下文
        super(AppHelper2.getApplication());
    }

    /**
     * 发送请求 - 内部调用方法
     * 委托给HttpHelper处理实际的网络通信
     *
     * @param endpoint 请求端点
     * @param data 请求数据
     * @param successCallback 成功回调
     * @param errorListener 错误监听器
     * @return 网络请求实例
     */
    private Call sendRequest(String endpoint,
                             JSONObject data,
                             Response.Listener<JSONObject> successCallback,
                             Response.ErrorListener errorListener) {
        // 调用HTTP助手发送请求
        return HttpHelper.postGzipJson(endpoint, data, successCallback, errorListener);
    }

    /**
     * 获取单例实例 - 提供全局访问点
     * 使用双重检查锁定模式确保线程安全和性能
     *
     * @return ApiClient3的单例实例
     */
    public static ApiClient3 getInstance() {
        // This first check takes no lock, so once the instance exists callers skip
        // synchronization; the volatile field makes the assigned reference visible to other
        // threads.
        if (instance == null) {
            // 同步块确保只有一个线程可以创建实例
            synchronized (ApiClient3.class) {
                // Two threads can both pass the first check, so this second check inside the lock
                // lets only the first of them construct an instance.
                if (instance == null) {
                    // 创建实例
                    instance = new ApiClient3();
                }
            }
        }
        // After the first creation every caller gets this same object.
        return instance;
    }

    /**
     * 发送带令牌的请求
     *
     * @param token 安全令牌
     * @param successCallback 成功回调函数
     * @param errorListener 错误监听器
     * @return 网络请求实例，可用于取消请求
     * @throws Exception 构建请求过程中的异常
     */
    public RequestHandle postWithToken(String token,
                                       Response.Listener<JSONObject> successCallback,
                                       Response.ErrorListener errorListener) throws Exception {
        // 构建签名后的请求地址
        String signedEndpoint = DeviceInfo2.buildSignatureWithKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(),
                DebugFlags.isDebug()
        );

        // 获取包装好的设备信息
        JSONObject requestData = DeviceInfo2.getWrappedDeviceInfo(context);

        // 添加token参数
        requestData.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                token
        );

        // 创建JSON请求
        EncodedJsonRequest request = new EncodedJsonRequest(
                signedEndpoint,
                DeviceInfo2.wrapJsonObject(requestData, DebugFlags.isDebug()),
                successCallback,
                errorListener
        );

        // 设置使用备用URL
        request.setUseAltUrl(true);

        // 将请求添加到队列
        RequestQueueHolder.getAppQueue().add(request);

        // The request is already on the queue before this returns; its response reaches the
        // listeners passed in, not the handle.
        return RequestHandle.wrap(request);
    }

    /**
     * 发送带设备信息的请求
     * 包含详细设备信息的全面请求
     *
     * @param successCallback 成功回调函数
     * @param errorListener 错误监听器
     * @return 网络请求实例，可用于取消请求
     * @throws Exception 构建请求过程中的异常
     */
    public RequestHandle postWithDeviceInfo(Response.Listener<JSONObject> successCallback,
                                            Response.ErrorListener errorListener) throws Exception {
        // 构建签名后的请求地址
        String signedEndpoint = DeviceInfo2.buildSignatureWithKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(),
                DebugFlags.isDebug()
        );

        // 获取包装好的设备信息
        JSONObject requestData = DeviceInfo2.getWrappedDeviceInfo(context);

        // Every field added in this block is best-effort: an exception at any step skips the
        // remaining puts, and the request below is still built and sent with whatever fields were
        // already added.
        try {
            // 获取IMEI信息
            String imei = DeviceInfoHelper.getImei(context);
            // A null or empty IMEI leaves its key out of the body entirely instead of sending a
            // blank value.
            if (!TextUtils.isEmpty(imei)) {
                // 如果IMEI不为空，进行编码处理
                byte[] imeiBytes = AuthDataDecoder.encrypt(imei.getBytes(), 3);
                // The IMEI bytes go through AuthDataDecoder.encrypt with argument 3, then Base64
                // with flag 2 (Android's NO_WRAP, no line breaks), and become a string in the
                // charset named by the decoded argument.
                requestData.put(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        new String(
                                Base64.encode(imeiBytes, 2),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                );
            }

            // 获取组件提供的标识
            String componentId = ComponentManager.Companion.getInstance()
                    .getProvider()
                    .getId();
            // With org.json, putting a null value removes the key, so a null component id leaves
            // no entry rather than a JSON null.
            requestData.put(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    componentId
            );

            // 添加功能标识
            requestData.put(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    UserConfig.getInstance().isFeatureEnabled()
            );

            // 调用统计组件
            ComponentManager.Companion
                    .getInstance()
                    .getAnalyticsProvider()
                    .getParams();

            // 添加用户配置参数
            requestData.put(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    UserConfig.getInstance().getMmkvValue()
            );

            // This value and those on either side come from UserConfig's stored settings and are
            // added one after another, so a failure in an earlier one leaves the later ones out.
            requestData.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    UserConfig.getInstance().getMmkvToken()
            );

            requestData.put(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    UserConfig.getInstance().getMmkvString()
            );

        } catch (Exception e) {
            // 捕获并打印异常堆栈
            e.printStackTrace();
        }

        // 创建JSON请求
        EncodedJsonRequest request = new EncodedJsonRequest(
                signedEndpoint,
                DeviceInfo2.wrapJsonObject(requestData, DebugFlags.isDebug()),
                successCallback,
                errorListener
        );

        // 设置使用备用URL
        request.setUseAltUrl(true);

        // 将请求添加到队列
        RequestQueueHolder.getAppQueue().add(request);

        // The queueing happens even when the try block stopped part-way, so the server can receive
        // a body with only some of the extra fields.
        return RequestHandle.wrap(request);
    }

    /**
     * 发送带类型的请求
     * 根据指定的类型发送请求，并附带唯一标识符
     *
     * @param type 请求类型
     * @param successCallback 成功回调函数
     * @param errorListener 错误监听器
     * @return 网络请求实例，可用于取消请求
     * @throws Exception 构建请求过程中的异常
     */
    public RequestHandle postWithType(int type,
                                      Response.Listener<JSONObject> successCallback,
                                      Response.ErrorListener errorListener) throws Exception {
        // 获取或创建唯一ID
        String uniqueId = AppHelper2.getOrCreateUniqueId();

        // 构建签名后的请求地址
        String signedEndpoint = DeviceInfo2.buildSignatureWithKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(),
                DebugFlags.isDebug()
        );

        // 获取包装好的设备信息
        JSONObject requestData = DeviceInfo2.wrapDeviceInfo(context, false);

        // 添加唯一ID
        requestData.put(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                uniqueId
        );

        // 添加类型
        requestData.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                type
        );

        // 创建JSON请求
        EncodedJsonRequest request = new EncodedJsonRequest(
                signedEndpoint,
                DeviceInfo2.wrapJsonObject(requestData, DebugFlags.isDebug()),
                successCallback,
                errorListener
        );

        // 设置使用备用URL
        request.setUseAltUrl(true);

        // 将请求添加到队列
        RequestQueueHolder.getAppQueue().add(request);

        // Unlike postWithToken, this method fetches the unique id before signing and starts the
        // body from wrapDeviceInfo(context, false); it adds just the unique id and the integer
        // type.
        return RequestHandle.wrap(request);
    }

    /**
     * 发送带标志的请求
     * 发送包含标志和类型信息的请求
     *
     * @param flag 标志布尔值
     * @param type 请求类型
     * @param successCallback 成功回调函数
     * @param errorListener 错误监听器
     * @throws Exception 构建请求过程中的异常
     */
    public void postWithFlag(boolean flag,
                             int type,
                             Response.Listener<JSONObject> successCallback,
                             Response.ErrorListener errorListener) throws Exception {
        // 先获取前缀
        String prefix = DeviceInfo2.getPrefix(DebugFlags.isDebug());

        // 构建新的签名字符串，使用前缀
        String signedEndpoint = DeviceInfo2.buildSignString(
                prefix,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                getEndpoint(),
                DebugFlags.isDebug()
        );

        // 获取包装好的设备信息
        JSONObject data = DeviceInfo2.getWrappedDeviceInfo(context);

        // 添加标志，如果flag为true则添加1，否则添加0
        data.put(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                flag ? 1 : 0
        );

        // 添加类型
        data.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                type
        );

        // 直接发送请求，不加入请求队列
        sendRequest(
                signedEndpoint,
                DeviceInfo2.wrapJsonObject(data, DebugFlags.isDebug()),
                successCallback,
                errorListener
        );
    }

    /**
     * 发送带路径的请求
     * 基于OAID生成签名路径
     *
     * @param successCallback 成功回调函数
     * @param errorListener 错误监听器
     * @return 网络请求实例，可用于取消请求
     * @throws Exception 构建请求过程中的异常
     */
    public RequestHandle postWithPath(Response.Listener<JSONObject> successCallback,
                                      Response.ErrorListener errorListener) throws Exception {
        // 路径前缀
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 获取OAID
        String oaid = DeviceInfo2.getDeviceOaid(AppHelper2.getApplication());

        // 路径后缀
        String finalPath = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 构建完整的路径字符串
        String endpoint = DeviceInfo2.buildSignatureWithKey(
                encodedPath + oaid + finalPath,
                getEndpoint(),
                DebugFlags.isDebug()
        );

        // 创建简单请求（数据为null）
        EncodedJsonRequest request = new EncodedJsonRequest(
                endpoint,
                null,
                successCallback,
                errorListener
        );

        // 设置使用备用URL
        request.setUseAltUrl(true);

        // 将请求添加到队列
        RequestQueueHolder.getAppQueue().add(request);

        // The OAID is placed between two fixed path pieces before signing, and the request body is
        // null, so the device identifier travels only inside the signed path.
        return RequestHandle.wrap(request);
    }

    /**
     * 发送带参数的请求
     * 包含设备信息的标准请求
     *
     * @param successCallback 成功回调函数
     * @param errorListener 错误监听器
     * @return 网络请求实例，可用于取消请求
     * @throws Exception 构建请求过程中的异常
     */
    public RequestHandle postWithParams(Response.Listener<JSONObject> successCallback,
                                        Response.ErrorListener errorListener) throws Exception {
        // 构建签名后的请求地址
        String signedEndpoint = DeviceInfo2.buildSignatureWithKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getEndpoint(),
                DebugFlags.isDebug()
        );

        // 包装设备信息
        JSONObject data = DeviceInfo2.wrapDeviceInfo(context, false);

        // 创建JSON请求
        EncodedJsonRequest request = new EncodedJsonRequest(
                signedEndpoint,
                DeviceInfo2.wrapJsonObject(data, DebugFlags.isDebug()),
                successCallback,
                errorListener
        );

        // 设置使用备用URL
        request.setUseAltUrl(true);

        // 将请求添加到队列
        RequestQueueHolder.getAppQueue().add(request);

        // Same flow as postWithType without the extra fields: the body is only the wrapped device
        // info from wrapDeviceInfo(context, false).
        return RequestHandle.wrap(request);
    }

    /**
     * 提供该客户端的基础路径
     *
     * @return 基础API路径字符串
     */
    @Override
    public String getEndpoint() {
        // This base path is the second argument to every signature built in this class, and it is
        // produced again by StringDecoder on each call.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
