/*
 * Supplies fixed app configuration to code that uses the AppInfoProvider interface. String
 * settings such as hosts, keys, channel and platform are not stored; StringCipher.decrypt produces
 * them on each call. Numeric limits come from Constants4 and AppConstants7, and the device, user
 * and install fields return empty strings or null. The only state is the Application passed to the
 * constructor, which getApplication returns unchanged. getChannelName is the one method with a
 * branch: it falls back to getDefaultChannel.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigProvider implements AppInfoProvider {

    /**
     * Set once by the constructor; getApplication is the only method here that reads it.
     */
    private Application application;

    public AppConfigProvider(Application context) {
        this.application = context;
    }

    @Override
    public String getUpdateUrl() {
        // Each call decodes again and nothing is cached, so a caller that reads this in a loop
        // pays for the decode every time.
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppVersion() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public int getConfigCode() {
        // The value is the shared constant in Constants4.ApiConstants, so changing it there
        // changes what every consumer of this provider sees.
        return Constants4.ApiConstants.CONFIG_CODE;
    }

    @Override
    public String getMetaData() {
        // The decoded string is used as a meta-data key, and MetaDataUtils looks it up in the
        // application's manifest meta-data, so the result depends on the manifest entry under that
        // name.
        return MetaDataUtils.getMetaDataInApp(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getRetryCount() {
        return AppConstants7.MAX_RETRY_COUNT;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getUserAgent() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSource() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    // 为空时退回默认渠道
    @Override
    public String getChannelName() {
        // The channel is decoded once to test it and a second time to return it; TextUtils.isEmpty
        // treats both null and "" as empty, and either one sends the call to getDefaultChannel's
        // decoded value.
        if (TextUtils.isEmpty(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            return getDefaultChannel();
        }
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPlatform() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignKey() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultChannel() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecretKey() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public int getRequestCode() {
        return AppConstants7.REQUEST_CODE;
    }

    @Override
    public String getServerHost() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiHost() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelCode() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuildType() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * From here down most getters return "", but getExtraInfo, getReferrer and getInstallChannel
     * return null and getLatitude returns a null Float, so callers must handle null separately
     * from empty.
     */
    @Override
    public String getLongitude() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getProcessName() {
        return "";
    }

    /**
     * Returns null, not "" like its neighbours, so string operations on the result need a null
     * check.
     */
    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public String getVersionCode() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public String getReferrer() {
        return null;
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getMac() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public String getTimeZone() {
        return "";
    }

    @Override
    public String getScreenSize() {
        return "";
    }

    @Override
    public String getDensity() {
        return "";
    }

    @Override
    public String getResolution() {
        return "";
    }

    @Override
    public long getCacheExpiryMs() {
        // 600000 ms is 10 minutes (600000 / 1000 / 60).
        return 600000L;
    }

    @Override
    public int getMaxCacheSize() {
        return 100;
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public Float getLatitude() {
        // Returned as a boxed Float so it can be null; a caller that unboxes it to a primitive
        // float would get a NullPointerException.
        return null;
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getIpAddress() {
        return "";
    }

    @Override
    public String getLogTag() {
        return "";
    }

    @Override
    public String getBuildId() {
        return "";
    }

    @Override
    public String getFingerprint() {
        return "";
    }

    @Override
    public String getHardware() {
        return "";
    }

    @Override
    public String getKernel() {
        return "";
    }

    @Override
    public String getBootId() {
        return "";
    }

    @Override
    public String getUpdateChannel() {
        return "";
    }

    @Override
    public String getRegistrationId() {
        return "";
    }

    @Override
    public String getPushToken() {
        return "";
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getInstallSource() {
        return "";
    }

    @Override
    public String getInstallChannel() {
        return null;
    }

    @Override
    public String getStoreName() {
        return "";
    }

    @Override
    public String getSimOperator() {
        return "";
    }
}
