/*
 * Implements the in-app purchase functions on top of ApiRequestClient requests and an MMKV-backed
 * cache. checkPurchase answers from memory when a positive expiry or a same-day cache time exists
 * and otherwise asks the server, persisting the reply. verifyCode likewise trusts a cached code
 * before using the network. startPurchase sends an order request whose reply OrderPayListener
 * decrypts and hands to a payment module, and the pay callbacks reach back through static bridges
 * such as reportEvent, storeExpireTime and getApplication. Cached values sit next to a device key,
 * and a mismatch found by checkPurchase wipes the store.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购管理器
 */
public class InnerBuyManager implements FunctionInnerBuy {

    // 缓存键
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These constants are read by clearStore and saveExpireTime, while the constructor and the
     * network handlers build their store and key names inline.
     */
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachedCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKeyField = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This is null until setUserId is called. fetchPurchaseRecords, startPurchase and createOrder
     * send it as it is.
     */
    private String userId;
    private Application application;
    private ApiRequestClient apiClient;
    private long expireTime;  // 到期时间戳
    private String cachedCode;  // 已缓存的码
    private long cacheTime;  // 缓存时间
    private String expectedUserId;  // 预期的设备指纹

    /**
     * Restores cached state so checkPurchase can answer without a request. Expiry and cache time
     * fall back to 0 and the code to an empty string when absent. The saved device key has no
     * default and may be null, which checkPurchase treats as nothing to compare.
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.apiClient = new ApiRequestClient(application);
        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedCode = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.expectedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This is a static entry point, so the pay callbacks, which hold only a manager reference, can
     * reach the private sendEvent.
     */
    public static void reportEvent(InnerBuyManager manager, String orderId, int paymentMethod, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        manager.sendEvent(orderId, paymentMethod, errorCode, errorMessage);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送事件
     */
    private void sendEvent(String orderId, int paymentMethod, int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Order id, pay type, result code and message go into one JSON object for the module
        // registered under ApplicationHolder. A JSONException is only printed, so the event is
        // still sent with whatever fields were put before it.
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paymentMethod);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 调用模块方法发送事件
        ModuleRegistry.getInstance(ApplicationHolder.class)
                .sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This static bridge gives OrderPayListener the Application this manager was built with, which
     * is then handed to the pay module.
     */
    public static Application getApplication(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        Application application = manager.application;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Sets only the in-memory cache time and returns the value passed in. Unlike storeExpireTime,
     * it writes nothing to MMKV.
     */
    public static long setCacheTime(InnerBuyManager manager, long cacheTime) {
        long startTime = System.currentTimeMillis();
        manager.cacheTime = cacheTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    /**
     * This static bridge lets a caller outside the class persist an expiry together with the
     * current device key.
     */
    public static void storeExpireTime(InnerBuyManager manager, long expireTime) {
        long startTime = System.currentTimeMillis();
        manager.saveExpireTime(expireTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory code that checkPurchase and verifyCode read, and returns the
     * given value. Nothing is persisted.
     */
    public static String setCachedCode(InnerBuyManager manager, String cachedCode) {
        long startTime = System.currentTimeMillis();
        manager.cachedCode = cachedCode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedCode;
    }

    /**
     * Returns the in-memory cache time as last set by the constructor, checkPurchase or
     * setCacheTime.
     */
    public static long getCacheTime(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        long cacheTime = manager.cacheTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime;
    }

    /**
     * 清除本地缓存
     */
    private void clearStore() {
        long startTime = System.currentTimeMillis();
        // clearAll removes every key in this store, not only the purchase keys.
        MmkvFactory.getMmkv(storeName).clearAll();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This static bridge recomputes the key from current device info on each call rather than
     * caching it.
     */
    public static String getDeviceKey(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        String deviceKey = manager.buildDeviceKey();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceKey;
    }

    /**
     * 保存到期时间
     */
    private void saveExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        // Memory is updated first, so checkPurchase in this process sees the new expiry at once.
        // The device key is rebuilt here, so it reflects device info at the moment of saving.
        this.expireTime = expireTime;
        MMKV mmkv = MmkvFactory.getMmkv(storeName);
        mmkv.encode(expireTimeKey, expireTime);
        mmkv.encode(deviceKeyField, buildDeviceKey());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建设备指纹
     */
    private String buildDeviceKey() {
        long startTime = System.currentTimeMillis();
        // The key is a plain concatenation of one device-info field, the app key and the app
        // secret. optString yields an empty string if the field is missing. A change to any of the
        // three parts changes the key.
        JSONObject data = AppInfoUtils.buildDeviceInfo(application);
        String deviceKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + AppCore.getAppKey()
                + AppCore.getConfig().getAppSecret();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceKey;
    }

    /**
     * Sets the expiry in memory only, unlike storeExpireTime. checkPurchase treats any positive
     * value as a purchase.
     */
    public static long setExpireTime(InnerBuyManager manager, long expireTime) {
        long startTime = System.currentTimeMillis();
        manager.expireTime = expireTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Answers from memory in two cases. Otherwise it asks the server and caches the reply with the
     * current time.
     */
    @Override
    public void checkPurchase(ResultCallback<PurchaseState> successCallback) {
        long startTime = System.currentTimeMillis();
        // If a stored device key exists and differs from the one built now, the whole store is
        // wiped and the in-memory state reset before any answer. An empty or null stored key skips
        // this comparison.
        if (!TextUtils.isEmpty(expectedUserId) && !buildDeviceKey().equals(expectedUserId)) {
            clearStore();
            expireTime = 0;
            cachedCode = "";
            cacheTime = 0;
        }
        // 如果本地有效，直接返回
        if (expireTime > 0) {
            PurchaseState code = new PurchaseState();
            code.setExpireTime(expireTime);
            code.setCode(cachedCode);
            successCallback.onSuccess(code);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718613L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存未过期，直接复用
        if (cacheTime > 0 && ServerClock.isSameSyncDay(System.currentTimeMillis(), cacheTime)) {
            PurchaseState code = new PurchaseState();
            code.setExpireTime(expireTime);
            code.setCode(cachedCode);
            successCallback.onSuccess(code);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718613L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 请求服务器
        apiClient.postEmpty(new Response.Listener(){
        
            @Override
            public void onResponse(Object jsonObject) {
                long startTime = System.currentTimeMillis();
                parseResponse((JSONObject) jsonObject);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        
            public void parseResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                // Missing fields give an empty code and an expiry of 0. Because cacheTime is still
                // set to now, later calls on the same sync day reuse that empty answer instead of
                // asking again.
                String code = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One reserved code value from the server is stored as an empty string. verifyCode
                // then treats it as no cached code.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    code = "";
                }
                PurchaseState result = new PurchaseState();
                result.setExpireTime(time);
                result.setCode(code);
                // cacheTime is the device clock at the moment the reply arrives, and the same-day
                // check later compares against it.
                expireTime = time;
                cachedCode = code;
                cacheTime = System.currentTimeMillis();
                MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheTime);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceKey());
                // 通知回调
                successCallback.onSuccess(result);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener(){
        
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure reaches the caller through the success callback as no
                // purchase, with expiry 0 and an empty code. Nothing is cached, so the next call
                // tries the server again.
                long startTime = System.currentTimeMillis();
                PurchaseState result = new PurchaseState();
                result.setExpireTime(0);
                result.setCode("");
                successCallback.onSuccess(result);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718612L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * discountCode is passed through unchanged and may be null, as fetchAllProducts passes it. A
     * reply lacking the expected array field becomes error -1 rather than an empty list.
     */
    @Override
    public void fetchProductList(String discountCode, ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptionalToken(discountCode, jsonObject -> {
            long s1 = System.currentTimeMillis();
            JSONArray products = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (products != null) {
                successCallback.onSuccess(products);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long d1 = System.currentTimeMillis() - s1;
            if (d1 > 1710904718613L) {
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long s2 = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(error));
            long d2 = System.currentTimeMillis() - s2;
            if (d2 > 1710904718613L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A cached code settles the check locally. Otherwise the server's status decides, and an
     * accepted code is cached for later calls.
     */
    @Override
    public void verifyCode(String code, ResultCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only this early exit checks errorCallback for null. The later paths call it without a
        // check.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718613L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存命中
        if (!TextUtils.isEmpty(cachedCode)) {
            // The match is exact and case-sensitive. A mismatch fails with code 2, the same code
            // the server's status 2 produces, and no request is made while a code is cached.
            if (cachedCode.equals(code)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718613L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 请求服务器验证
        apiClient.postWithParam(code, new Response.Listener(){
        
            @Override
            public void onResponse(Object jsonObject) {
                long startTime = System.currentTimeMillis();
                parseResponse((JSONObject) jsonObject);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718612L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        
            public void parseResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                int status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Status 1 caches the code in memory and MMKV, so later calls match locally.
                // Statuses 2 and 3 pass through as error codes. Any other value, including the 0
                // that optInt returns for a missing field, becomes error 0.
                switch (status) {
                    case 1:
                        cachedCode = code;
                        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                        successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718612L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener(){
        
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                // Transport failures use code 500 with the Volley message, which may be null.
                errorCallback.onError(new ApiError(500, volleyError.getMessage()));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718612L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No validation is done, so null or empty values are stored and later sent as they are.
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The request uses the current userId, which is null if setUserId has not been called. A reply
     * without the expected array field becomes error -1.
     */
    @Override
    public void fetchPurchaseRecords(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptionalName(userId, jsonObject -> {
            long s1 = System.currentTimeMillis();
            JSONArray orders = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (orders != null) {
                successCallback.onSuccess(orders);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long d1 = System.currentTimeMillis() - s1;
            if (d1 > 1710904718613L) {
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long s2 = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(error));
            long d2 = System.currentTimeMillis() - s2;
            if (d2 > 1710904718613L) {
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int payType, ProductOrder order, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only pay types 0, 1 and 2 are accepted, and 0 is then treated as 1. For example, a call
        // with 0 sends 1 in the request, and OrderPayListener takes the AliPayService branch,
        // while 2 goes through ActivityRouteA.startAuth.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718612L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (payType == 0) {
            payType = 1;
        }
        // The order's product id, price and remark are read here, so a null order throws before
        // any request. The listener gets the normalised payType, so its branch and its reported
        // events use 1, not 0.
        apiClient.postFullReport(userId, order.getProductId(), order.getPrice(), payType, order.getRemark(), new OrderPayListener(this,errorCallback,payType,successCallback,activity), error -> {
            long s1 = System.currentTimeMillis();
            ApiError apiError = ApiError.fromVolleyError(error);
            // The failure is logged with a fixed prefix on the message before the caller's error
            // callback runs.
            AdDiagnostics.logErrorCode(apiError.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiError.getErrorMessage());
            errorCallback.onError(apiError);
            long d1 = System.currentTimeMillis() - s1;
            if (d1 > 1710904718613L) {
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchaseOnTop(ProductOrder order, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Only the payType 2 branch of OrderPayListener uses the activity. With payType 1 here, a
        // null top activity is passed along but not touched.
        Activity top = ActivityUtils.getTopActivity();
        startPurchase(top, 1, order, successCallback, errorCallback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void createOrder(ProductOrder order, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Order creation is refused with error -1 unless an app with a particular package name is
        // installed, as checked by AppHelper.
        if (!AppHelper.isAppInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718612L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 请求创建订单
        apiClient.postWithTypeAndCount(userId, order.getProductId(), 2, new Response.Listener(){
        
            @Override
            public void onResponse(Object jsonObject) {
                long startTime = System.currentTimeMillis();
                parseResponse((JSONObject) jsonObject);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        
            public void parseResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                if (jsonObject == null) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710904718611L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encryptedKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expiry is saved before decryption, so it stays persisted even when
                // decryption or opening fails and the caller gets error -1.
                saveExpireTime(time);

                try {
                    // Success is reported once the decrypted value has been passed to openUrl with
                    // the app context, not when any payment completes. The result carries only the
                    // order id.
                    String apiKey = CodecUtils.decrypt(encryptedKey);
                    ModuleRegistry.getInstance(ActivityRouteA.class).openUrl(AppCore.getApp(), apiKey);
                    OrderResult result = new OrderResult();
                    result.setOrderId(orderId);
                    successCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long s1 = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(error));
            long d1 = System.currentTimeMillis() - s1;
            if (d1 > 1710904718613L) {
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String account, ResultCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // account is passed through as it is. The reply is turned back into a string and bound to
        // OrderStatus by fastjson, and a null binding result becomes error -1.
        apiClient.postOptionalField(account, new Response.Listener(){
        
            @Override
            public void onResponse(Object jsonObject) {
                long startTime = System.currentTimeMillis();
                parseResponse((JSONObject) jsonObject);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        
            public void parseResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                OrderStatus status = JSON.parseObject(jsonObject.toString(), OrderStatus.class);
                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener(){
        
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromVolleyError(volleyError));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718611L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718613L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchAllProducts(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Delegates with a null discount code, so both entry points share one request and one
        // reply handler.
        fetchProductList(null, successCallback, errorCallback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718612L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
