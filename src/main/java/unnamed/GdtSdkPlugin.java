/*
 * Connects the GDT ad SDK (GDTAdSdk) to the AbstractUrlHandler framework. It returns a fixed
 * priority and tag, handles only type 6, and treats types 6 and 12 as retryable. performLoad picks
 * an app id from the config, or failing that from the config's extra params, and only when it
 * finds one does it set up GDTAdSdk in multi-process mode and call start(). bindActivity asks for
 * runtime permissions on API 23 and above, and sendReport passes the privacy consent flag on to
 * GlobalSetting. The appId field is written by performLoad and read back by getAppId.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkPlugin extends AbstractUrlHandler {
    /**
     * Stays null until performLoad runs, and stays null or empty when neither the config nor its
     * extra params provide an id.
     */
    private String appId;

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The superclass binding runs first; the permission request is limited to API 23 and above
        // because Activity.checkSelfPermission and requestPermissions only exist from that level.
        super.bindActivity(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When all three are already granted the list is empty and no request is made.
        if (missingPermissions.size() > 0) {
            // Copying into an array sized to the list gives requestPermissions exactly the missing
            // names.
            String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldRetry(int i) {
        long startTime = System.currentTimeMillis();
        // For example 6 and 12 give true and 7 gives false; canHandle accepts only 6, so 12 can be
        // retried here without being claimed by this handler.
        boolean z = i == 6 || i == 12;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void sendReport(boolean z) {
        long startTime = System.currentTimeMillis();
        // The consent flag reaches the SDK's GlobalSetting before it is logged together with this
        // handler's url.
        GlobalSetting.setAgreePrivacyStrategy(z);
        AppLog.warn(null, getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public boolean canHandle(int i) {
        long startTime = System.currentTimeMillis();
        boolean z = i == 6;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void performLoad(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        // Key used to look up a list of app ids in the config's extra params map.
        String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.appId = adConfig.getAppId();
        if (TextUtils.isEmpty(this.appId)) {
            // fall back to the first app id configured for this SDK
            List<String> appIds = adConfig.getExtraParams().get(sdkKey);
            // The null and size checks keep get(0) from failing on a missing key or an empty list,
            // and any ids after the first are ignored; for example, an empty config app id with
            // extras ["a", "b"] gives "a".
            if (appIds != null && appIds.size() > 0) {
                this.appId = appIds.get(0);
            }
        }
        // With no app id at all, the method logs an error and returns before any SDK call, so
        // GDTAdSdk is not initialized and start() is not reached.
        if (TextUtils.isEmpty(this.appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718457L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is turned off before GDTAdSdk.init, and start() runs only
        // after init has returned with the chosen app id.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        start();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718457L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Logs the url and the current app id at info level on every call, even before performLoad
        // has set it.
        AppLog.info(null, getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String str = this.appId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718458L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
