/*
 * Describes the bid request body as fastjson-mapped fields whose JSON keys follow OpenRTB
 * bid-request naming (id, cur, imp, app, device), with custom data kept in the nested ext objects.
 * The top-level object holds the app, the device and a list of impressions. Each impression may
 * carry a banner size, a video size or both, and the device nests a location and an ext with
 * further identifiers. Boxed and @Nullable fields may stay null, while int fields hold 0 when
 * unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "ext")
    public RequestExt ext;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "imp")
    public List<Impression> imps;

    @JSONField(name = "device")
    public Device device;

    public static class RequestExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String opensdkVer;

        /**
         * A boxed Boolean keeps null distinct from false, and the same holds for the other two
         * flags below.
         */
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;

    }

    public static class Device {

        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * A plain int, so an unset connection type holds 0 rather than null.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "make")
        @Nullable
        public String make;

        @JSONField(name = "ifa")
        public String ifa;

        /**
         * Starts with a value from StringDecoder.decode, so the field is set even if no caller
         * assigns it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ext")
        public DeviceExt ext;

        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "imei")
        public String imei;
        @JSONField(name = "carrier")
        public String carrier;


        public static class Geo {

            @JSONField(name = "country")
            public String country;

            @JSONField(name = "lat")
            public String lat;

            @JSONField(name = "long")
            public String lon;
        }

        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    public static class App {

        @Nullable
        @JSONField(name = "name")
        public String name;

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * One ad slot request: tagid carries the slot id, and the nullable banner and video objects
     * give the requested size.
     */
    public static class Impression {

        /*
            广告位id
         */
        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "id")
        public String id;


        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;
        @JSONField(name = "banner")
        @Nullable
        public Banner banner;

        public static class Banner {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
        }

        public static class Video {

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Boxed Integers let a duration limit be left null, unlike the int width and height,
             * which hold 0 when unset.
             */
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }
}
