// Stand-in for the Tongdun risk SDK (cn.tongdun.mobrisk.TDRisk). Its black box is a token for this
// device: here Base64 of the partner code, the device's build facts and an install id.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";
    private static volatile String blackBox = "";

    public static void initWithOptions(Context context, Builder builder) {
        String installId = context.getSharedPreferences("tdrisk_stand_in", Context.MODE_PRIVATE).getString("id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            context.getSharedPreferences("tdrisk_stand_in", Context.MODE_PRIVATE).edit().putString("id", installId).apply();
        }
        String facts = builder.partnerCode + '|' + builder.country + '|' + Build.MANUFACTURER + '|' + Build.MODEL
                + '|' + Build.VERSION.SDK_INT + '|' + installId;
        blackBox = Base64.encodeToString(facts.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }

    public static class Builder {
        String partnerCode = "";
        String appKey = "";
        String country = COUNTRY_CN;
        boolean collectPackages = true;
        boolean collectSensor = true;

        public Builder partnerCode(String partnerCode) { this.partnerCode = partnerCode; return this; }
        public Builder appKey(String appKey) { this.appKey = appKey; return this; }
        public Builder country(String country) { this.country = country; return this; }
        public Builder disableInstallPackageList() { collectPackages = false; return this; }
        public Builder disableSensor() { collectSensor = false; return this; }
    }
}
