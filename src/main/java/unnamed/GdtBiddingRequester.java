/*
 * Builds a server-to-server ad bid request that describes the app, one ad slot and the device,
 * sends it over HTTP, and passes the bid response to a ResultCallback. requestBid picks one of two
 * paths from AdConfigManager's auto-load flag. One path builds a protobuf Req and sends it through
 * ProtobufRequest. The other fills BidRequest objects, serializes them with fastjson, posts them
 * with a Volley JsonObjectRequest, and copies the JSON reply field by field into the same
 * GDTS2SBiddingBean.Resp type. Either way the caller gets a Resp on success or a message string on
 * failure, and the single instance is reached through getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class is final and its only constructor is private, so the one instance is the one created
 * inside InstanceHolder. It inherits the context field from BaseNetworkHelper, and sendBidRequest
 * hands that field to ProtobufRequest.builder.
 */
public final class GdtBiddingRequester extends BaseNetworkHelper {

    /**
     * Protobuf path, used when auto-load is off. Every string value is wrapped in
     * StringUtils.nullToEmpty before it reaches a generated protobuf setter. Those setters throw
     * NullPointerException on null, so a device lookup that returns null (for example no readable
     * IMEI) is sent as an empty string instead of aborting the build.
     */
    private void sendBidRequest(String appId, String slotId, String appToken,
            ResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // 网络类型: 1 以太网, 2 WiFi, 4 2G, 5 3G, 6 4G, 0 其他
        int connectionType = 0;
        // Maps the Blankj network type to the numeric code described in the comment above. Any
        // NetworkType not tested below keeps the default 0. For example, WiFi gives 2, while a
        // type with no branch here is sent as 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        //扩展参数
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(appToken))
                .build();

        //App参数
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();

        //Imp参数
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(slotId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        //Device参数
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfoUtils.getChannel(AppCore.getApp())))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfoHelper.getImei(AppCore.getApp())))
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .setDevicetype(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .setLanguage(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(DeviceInfo2.getDeviceOaid(AppCore.getApp())))
                        .setAndroidId(StringUtils.nullToEmpty(
                                AppInfoUtils.getDeviceId(AppCore.getApp())))
                        .build())
                .build();

        // Only one Imp is added, so each request asks for bids on exactly one slot, the one named
        // by slotId. The Ext carries appToken as the buyer id.
        GDTS2SBiddingBean.Req request = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        ((ProtobufRequest) ProtobufRequest.builder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(request)
                .setUrl(AppInfoUtils.buildSignature(
                        AppInfoUtils.getEnvironment(),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})))
                .setMethod(1)
                .setListener(resp -> {
                    // Runs when ProtobufRequest delivers a parsed reply. The builder was given
                    // Resp's default instance, and this listener receives the message untyped,
                    // hence the casts to Resp below.
                    long startTime0 = System.currentTimeMillis();
                    // The isEnabled check skips JsonFormat.printToString, which renders the whole
                    // response as text, when logging is off.
                    if (AppLog.isEnabled()) {
                        AppLog.info(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + JsonFormat.printToString((GDTS2SBiddingBean.Resp) resp));
                    }
                    // The callback runs after the optional log line, so it receives the same Resp
                    // object that was printed.
                    callback.onSuccess((GDTS2SBiddingBean.Resp) resp);
                    long startTime1 = System.currentTimeMillis();
                    if (startTime1 - startTime0 > 1710904718454L) {
                        System.out.println(
                                startTime1 - startTime0 + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                })
                .setErrorListener(error -> {
                    long startTime0 = System.currentTimeMillis();
                    // The error message is forwarded without a null check. The JSON path instead
                    // substitutes a decoded default message when the error object is null.
                    callback.onFailure(error.getMessage());
                    long startTime1 = System.currentTimeMillis();
                    if (startTime1 - startTime0 > 1710904718454L) {
                        System.out.println(
                                startTime1 - startTime0 + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                    }
                })
                .build2())
                .send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Delegates to InstanceHolder. Under Java class-initialization rules, the instance is created
     * when the holder class is first initialized, and that initialization is serialized by the
     * JVM.
     */
    public static GdtBiddingRequester getInstance() {
        long startTime0 = System.currentTimeMillis();
        GdtBiddingRequester gdtBiddingRequester = InstanceHolder.getInstance();
        long endTime0 = System.currentTimeMillis();
        if (endTime0 - startTime0 > 1710904718454L) {
            System.out.println(
                    endTime0 - startTime0 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return gdtBiddingRequester;
    }

    /**
     * JSON path, used when auto-load is on. Unlike the protobuf path, fields are assigned
     * directly, with no nullToEmpty, so a null lookup stays null in the BidRequest. With
     * fastjson's default settings, toJSONString leaves null fields out of the output.
     */
    private void sendJsonBidRequest(String appId, String slotId, String appToken,
            String country, ResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        //App参数
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();

        // 构造Device参数
        BidRequest.Device device = new BidRequest.Device();
        // userAgent takes the value from DeviceInfoUtils.getChannel, the same source the protobuf
        // path uses for its Ua field.
        device.userAgent = DeviceInfoUtils.getChannel(AppCore.getApp());
        // Device height uses the full screen height while width uses the app screen width. The
        // banner below uses app height and width, as the protobuf video does.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // 网络类型: 1 以太网, 2 WiFi, 4 2G, 5 3G, 6 4G, 0 其他
        int connectionType = 0;
        // Same mapping as in sendBidRequest: ethernet 1, WiFi 2, 2G 4, 3G 5, 4G 6, and any other
        // type 0. A change to the codes must be made in both places to keep the two paths
        // consistent.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        device.connectionType = connectionType;
        // The raw IMEI is kept in device.imei and also fed to HashUtils2.hashString to produce
        // ifa. The protobuf path sends the raw IMEI as its Ifa instead.
        device.imei = DeviceInfoHelper.getImei(AppCore.getApp());
        device.ifa = HashUtils2.hashString(device.imei);

        // 构造运营商
        device.carrier = country;

        // 构造Device.Geo参数
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        device.geo = geo;
        // 构造Device的其他属性
        device.make = Build.MANUFACTURER; // 设备厂商
        device.model = Build.MODEL; // 设备型号
        device.os = StringDecoder.decode(
                new byte[]{},
                new byte[]{}); // 操作系统
        device.osVersion = Build.VERSION.RELEASE; // 系统版本
        device.deviceType = StringDecoder.decode(
                new byte[]{},
                new byte[]{}); // 设备类型
        device.language = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // 构造DeviceExt
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // OAID and Android ID go into the nested DeviceExt, mirroring the DeviceExt message in the
        // protobuf path.
        deviceExt.oaid = DeviceInfo2.getDeviceOaid(AppCore.getApp()); // 广告标识符（OAID/IDFA等）
        deviceExt.androidId = AppInfoUtils.getDeviceId(AppCore.getApp()); // AndroidID
        device.ext = deviceExt;

        // 构造Imp参数
        BidRequest.Impression imp = new BidRequest.Impression();
        // The impression id and, further down, the request id each come from a separate call to
        // EventReporter5.getIdentifier.
        imp.id = EventReporter5.getIdentifier(); // 唯一标识
        imp.bidFloorCur = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // 构造Banner参数
        BidRequest.Impression.Banner banner = new BidRequest.Impression.Banner();
        // 设置Banner宽高
        banner.height = ScreenUtils.getAppScreenHeight();
        banner.width = ScreenUtils.getAppScreenWidth();
        imp.banner = banner;
        imp.tagId = slotId;// 广告位ID

        // The list always holds one impression, matching the single Imp in the protobuf path.
        List<BidRequest.Impression> impressionList = new ArrayList<>();
        impressionList.add(imp);

        // 构造RequestExt参数
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        // appToken travels as the buyer id in the request-level ext, as it does in the protobuf
        // Ext.
        requestExt.buyerId = appToken;

        // 构建BidRequest
        BidRequest bidRequest = new BidRequest();
        bidRequest.requestId = EventReporter5.getIdentifier();
        bidRequest.app = app;
        bidRequest.device = device;
        bidRequest.imps = impressionList;
        bidRequest.ext = requestExt;

        // path is captured by both response lambdas for their log lines, and is also the POST
        // target.
        String path = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        try {
            // fastjson produces the JSON text, and it is re-parsed into an org.json JSONObject
            // because that is the body type JsonObjectRequest takes. A failure here jumps to the
            // outer catch, so onFailure is called and nothing is queued.
            JSONObject params = new JSONObject(JSON.toJSONString(bidRequest));
            AppLog.verbose(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            AppLog.info(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + path);
            AppLog.info(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + params.toString());
            AppLog.verbose(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));

            // Posts params to path. Volley calls exactly one of the two lambdas for the request:
            // the first with the parsed JSONObject reply, the second with the error.
            JsonObjectRequest jsonRpcTask = new JsonObjectRequest(
                    Request.Method.POST,
                    path,
                    params,
                    response -> {
                        long startTime0 = System.currentTimeMillis();
                        AppLog.verbose(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                        AppLog.info(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + path);
                        AppLog.info(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + response.toString());
                        AppLog.verbose(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                        // The JSON reply is rebuilt as a GDTS2SBiddingBean.Resp so both paths hand
                        // the same type to the callback. optString with an empty default means a
                        // missing top-level key becomes an empty string rather than null, which
                        // the protobuf setters would reject.
                        try {
                            // 构建Resp对象
                            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""))
                                    .setBidid(response.optString(StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""))
                                    .setCur(response.optString(StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""))
                                    .setToken(response.optString(StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""))
                                    .setNbr(response.optString(StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            ""));

                            // optJSONArray returns null when the key is missing or not an array.
                            // In that case the Resp is sent with no seat bids rather than treated
                            // as an error.
                            JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                            if (seatBidArray != null && seatBidArray.length() > 0) {
                                for (int i = 0; i < seatBidArray.length(); i++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object, so such entries are skipped without stopping the
                                    // loop over the rest.
                                    JSONObject seatBidObj = seatBidArray.optJSONObject(i);
                                    if (seatBidObj != null) {
                                        // A SeatBid builder is created for each object entry and
                                        // added to the Resp even if its bid array turns out to be
                                        // missing or empty.
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seatBidObj.optString(StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}),
                                                        ""));
                                        JSONArray bidArray = seatBidObj.optJSONArray(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); j++) {
                                                JSONObject bidObj = bidArray.optJSONObject(j);
                                                if (bidObj != null) {
                                                    // Each bid's price goes through Double.parseDouble.
                                                    // A non-numeric value such as "abc" throws
                                                    // NumberFormatException, which the catch below turns
                                                    // into onFailure, discarding the whole reply
                                                    // including earlier valid bids. Bid height and width
                                                    // fall back to the request's device height and width
                                                    // when the keys are absent.
                                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidObj.optString(
                                                                    StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}))))
                                                            .setLurl(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setNurl(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setId(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setImpid(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setCid(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setCrid(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setBundle(bidObj.optString(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    ""))
                                                            .setH(bidObj.optInt(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    bidRequest.device.height))
                                                            .setW(bidObj.optInt(StringDecoder.decode(
                                                                            new byte[]{},
                                                                            new byte[]{}),
                                                                    bidRequest.device.width))
                                                            .build();
                                                    seatBidBuilder.addBid(bid);
                                                }
                                            }
                                        }
                                        // The seat bid is built after its inner loop finishes, so
                                        // it contains every non-null bid object from its array, in
                                        // array order.
                                        respBuilder.addSeatbid(seatBidBuilder.build());
                                    }
                                }
                            }
                            // onSuccess sits inside the try. An exception thrown by the callback
                            // itself is therefore caught below, and onFailure is then called after
                            // onSuccess has already run.
                            callback.onSuccess(respBuilder.build());
                        } catch (Exception ex) {
                            callback.onFailure(ex.getMessage());
                        }
                        long startTime1 = System.currentTimeMillis();
                        if (startTime1 - startTime0 > 1710904718454L) {
                            System.out.println(
                                    startTime1 - startTime0 + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                        }
                    }, error -> {
                        long startTime0 = System.currentTimeMillis();
                        // A decoded default message is used when Volley passes a null error.
                        // Otherwise the error's own getMessage result replaces it.
                        String errorMessage = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        if (error != null) {
                            errorMessage = error.getMessage();
                        }
                        AppLog.verbose(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                        AppLog.info(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + path);
                        AppLog.info(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + errorMessage);
                        AppLog.verbose(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                        // The failure callback runs after the four log lines, so the logged
                        // message and the one passed on are the same string.
                        callback.onFailure(errorMessage);
                        long startTime1 = System.currentTimeMillis();
                        if (startTime1 - startTime0 > 1710904718454L) {
                            System.out.println(
                                    startTime1 - startTime0 + StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    ));
                        }
                    });
            // The request goes to the queue from ThreadPoolManager.getDedicatedQueue, not through
            // BaseNetworkHelper. Adding it to the queue only schedules the POST; the reply arrives
            // later in the lambdas above.
            ThreadPoolManager.getDedicatedQueue(AppCore.getApp()).add(jsonRpcTask);
        } catch (Exception ex) {
            // Reports, on the calling thread, any exception raised while building or queueing the
            // request. In that case neither Volley listener will ever run.
            callback.onFailure(ex.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Entry point. With auto-load on, the JSON path runs and country is used as the carrier. With
     * it off, the protobuf path runs and country is ignored. Either way the callback gets one Resp
     * or one failure message per request.
     */
    public void requestBid(String appId, String slotId, String appToken,
            String country, ResultCallback<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so a configuration change takes effect on the next bid
        // without recreating the instance.
        boolean isAutoLoad = AdConfigManager.getInstance().isAutoLoad();
        if (isAutoLoad) {
            sendJsonBidRequest(appId, slotId, appToken, country, callback);
        } else {
            sendBidRequest(appId, slotId, appToken, callback);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718454L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Overrides the BaseNetworkHelper accessor and returns null on every call.
     */
    @Override
    public String getAppId() {
        long startTime0 = System.currentTimeMillis();
        String returnValue = null;
        long endTime0 = System.currentTimeMillis();
        if (endTime0 - startTime0 > 1710904718454L) {
            System.out.println(
                    endTime0 - startTime0 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return returnValue;
    }

    /**
     * Private so that only InstanceHolder can create the object. It passes the application context
     * from AppCore to BaseNetworkHelper, which stores the context that sendBidRequest uses.
     */
    private GdtBiddingRequester() {
        super(AppCore.getApp());
    }

    /**
     * Holder for the single instance. The class is public but has a private constructor and only
     * static members, so it is never instantiated.
     */
    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialization, on the first call that touches the
         * holder, and never replaced afterward.
         */
        private static final GdtBiddingRequester INSTANCE = new GdtBiddingRequester();

        private InstanceHolder() {
        }

        /**
         * Returns the same INSTANCE on every call. The outer getInstance is a thin wrapper around
         * this method.
         */
        public static GdtBiddingRequester getInstance() {
            long startTime0 = System.currentTimeMillis();
            GdtBiddingRequester gdtBiddingRequester = INSTANCE;
            long endTime0 = System.currentTimeMillis();
            if (endTime0 - startTime0 > 1710904718454L) {
                System.out.println(endTime0 - startTime0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return gdtBiddingRequester;
        }
    }
}
