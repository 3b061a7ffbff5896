/*
 * Sends two kinds of JSON POST reports to URLs built by decodeWithApiKey and mirrors each one to
 * EventTracker2. reportEvent posts one named event at once, while uploadDeviceInfo gathers install
 * time, channel, user agent, optional location, device-setting flags and a selected name, then
 * waits for BlackBoxManager to hand over a token before postReport adds the token and a key list
 * and sends. After each device report, updateVersion stores the install time in PreferenceHelper
 * and tracks an event only when it differs from the stored value, so the change event fires once
 * per new value even across restarts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter extends BaseNetworkHelper {

    /**
     * In-memory copy of the value last stored in preferences, loaded in the constructor so
     * comparisons survive process restarts.
     */
    private long lastVersion;
    private PreferenceHelper storage;

    public StatsReporter(Context context) {
        super(context);
        // Preferences are opened on the application object from AppCore, not on the passed
        // context.
        storage = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastVersion = storage.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void updateVersion(long version) {
        long startTime = System.currentTimeMillis();
        // Repeated uploads with the same install time write and track nothing; e.g. stored 0 and
        // new 1500 gives one write and one event, and a second call with 1500 does nothing.
        if (version != lastVersion) {
            // The field and storage are updated before the JSON work, so a JSONException still
            // leaves them in step.
            lastVersion = version;
            storage.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            JSONObject analyticsData = new JSONObject();
            try {
                analyticsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppKey());
                // The tracked value is the formatted form of the new value, not the raw
                // milliseconds.
                analyticsData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatHelper.formatTimestamp(lastVersion, null));
                EventTracker2.getInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postReport(JSONObject payload, Set<String> probeKeys, String endpoint, Response.Listener<JSONObject> success, Response.ErrorListener error, long timestamp, String token) {
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty token leaves the field out rather than sending an empty value.
            if (!TextUtils.isEmpty(token)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            // Keys are copied in the set's iteration order, which a HashSet does not fix; an empty
            // set still puts an empty array in the payload.
            JSONArray array = new JSONArray();
            int i = 0;
            for (String key : probeKeys) {
                array.put(i, key);
                i++;
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Here the payload is logged only in debug mode, whereas reportEvent calls the logger
        // unconditionally.
        if (AppCore.isDebug()) {
            AppLog.debugChunkedShort(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString()
            );
        }

        JsonRequestManager manager = (JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(endpoint)
                .setParams(payload)
                .setListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build2();
        manager.send();
        // The version is recorded as soon as the send starts, not on success, so a failed request
        // still counts the install time as reported.
        updateVersion(timestamp);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String decodeWithApiKey(String route) {
        long startTime = System.currentTimeMillis();
        String result = AppInfoUtils.buildSignature(AppInfoUtils.getSecret(), getAppId(), route);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Sends with no listeners, so the caller learns nothing of success or failure; the tracking
     * event follows as soon as the send starts.
     */
    public void reportEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        String endpoint = decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A failure while building the payload skips both the request and the tracking.
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);

            AppLog.debugChunkedShort(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
            );

            JsonRequestManager manager = (JsonRequestManager) JsonRequestManager.newBuilder(context)
                    .setUrl(endpoint)
                    .setParams(payload)
                    .setMethod(1)
                    .build2();
            manager.send();

            JSONObject trackPayload = new JSONObject();
            try {
                trackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppKey());
                trackPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                EventTracker2.getInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), trackPayload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void uploadDeviceInfo(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the try, so a failure here escapes to the caller instead of
        // being printed.
        String endpoint = decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject deviceInfo = new JSONObject();
            long firstInstallTime = AppHelper.getFirstInstallTime(context);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);

            String webViewUA = DeviceInfoUtils.getChannel(context);
            String ua = DeviceInfoUtils.getUserAgent();
            // Values are URL-encoded before going into JSON; URLEncoder.encode without a charset
            // uses the platform default.
            if (!TextUtils.isEmpty(webViewUA)) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webViewUA));
            }
            if (!TextUtils.isEmpty(ua)) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            // Location is read only when the config allows it and goes out as two fields from
            // indexes 0 and 1; a null result leaves both out.
            if (AppCore.getConfig().isLocationAllowed()) {
                double[] location = DeviceInfoUtils.getLocation(context);
                if (location != null) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isDevelopmentEnabled(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isAdbEnabled(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNetworkInterface());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.hasSimCard());

            String brandName = ConfigLoader.getInstance().getSelectedName();
            if (!TextUtils.isEmpty(brandName)) {
                // A single selected name is still wrapped in a one-element array.
                JSONArray array = new JSONArray();
                array.put(brandName);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            }
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            Set<String> probeKeys = new HashSet<>();
            // The key set is shared with the token callback below, so its contents at send time
            // depend on whether this config callback has run by the time the token arrives.
            ConfigLoader.getInstance().requestConfig(context, config -> {
                long lambdaStart = System.currentTimeMillis();
                probeKeys.addAll(ConfigLoader.getInstance().getFilteredKeys());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1710904719111L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // The report is sent once the token has been obtained
            BlackBoxManager.requestToken(token -> postReport(deviceInfo, probeKeys, endpoint, success, error, firstInstallTime, token));

        } catch (Exception e) {
            // Any exception before the token request means no device report is sent and neither
            // listener is called.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
