package unnamed;

/**
 * The material of the ad last read back from an ad SDK (title, id, landing url, price, app name and
 * maker, package, description, extra and bid info), as the loaders fill it after a load
 * (BaseAdLoader3 by reflection, KsRewardBidAd from the Kuaishou AdInfo).
 */
public final class AdInfoHelper {
    public static volatile String title, id, url, price, name, corporation, packageName, description, extraInfo, bidInfo;

    private AdInfoHelper() {
    }

    public static void setTitle(String value) {
        title = value;
    }

    public static void setId(String value) {
        id = value;
    }

    public static void setUrl(String value) {
        url = value;
    }

    public static void setPrice(String value) {
        price = value;
    }

    public static void setName(String value) {
        name = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setExtraInfo(String value) {
        extraInfo = value;
    }

    public static void setBidInfo(String value) {
        bidInfo = value;
    }

    // CSJ (BiddingAd) also reads the ad's type, and on a failed read the class of the SDK object
    public static volatile String type, sourceClass;

    public static void setType(String value) {
        type = value;
    }

    public static void setSourceClass(String value) {
        sourceClass = value;
    }
}
