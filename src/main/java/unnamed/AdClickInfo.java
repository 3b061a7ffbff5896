/*
 * Holds one ad click (its id, the advertised app's package name and the click time in
 * milliseconds), with Gson mapping the two annotated fields by name and isExpired comparing the
 * click time with the current clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    private String clickId;
    @SerializedName("adAppPackageName")
    private String adAppPackageName; // 广告APP包名
    @SerializedName("clickTime")
    private long clickTime; // 点击时间

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    /**
     * The limit is three days, 3*24*60*60*1000 = 259,200,000 ms, which still fits in an int, so
     * the product does not overflow; an unset clickTime of 0 counts as expired.
     */
    public boolean isExpired() {
        // 判断点击事件是否过期, 过期时间3天
        return System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        // Only the package name and click time appear in the text; clickId is left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + "}";
    }
}
