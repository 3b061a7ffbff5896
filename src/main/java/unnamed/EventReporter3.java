/*
 * Static helpers that each put one value under its own key into a new JSONObject and hand it to
 * SensorsAnalyticsHelper.uploadProfile with false as the second argument. Errors are swallowed, so
 * when a put or upload fails nothing is reported and callers see no exception, within the
 * exception type each method catches.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    /**
     * Only JSONException is caught here, unlike reportText, so any other exception from
     * uploadProfile reaches the caller.
     */
    public static void reportBoolean( boolean flag) {
        try {
            JSONObject profileData = new JSONObject();
            profileData.put(StringDecoder.decode(new byte[]{},new byte[]{}), flag);
            SensorsAnalyticsHelper.uploadProfile(profileData, false);
        } catch (JSONException e) {
        }
    }

    public static void reportText( String text) {
        try {
            JSONObject profileData = new JSONObject();
            profileData.put(StringDecoder.decode(new byte[]{},new byte[]{}), text);
            SensorsAnalyticsHelper.uploadProfile(profileData, false);
        } catch (Exception e) {
        }
    }

    /**
     * Null or empty text returns before any JSON is built, so nothing is uploaded for it.
     */
    public static void reportIfNotEmpty( String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            JSONObject profileData = new JSONObject();
            profileData.put(StringDecoder.decode(new byte[]{},new byte[]{}), text);
            SensorsAnalyticsHelper.uploadProfile(profileData, false);
        } catch (Exception e) {
        }
    }

    public static void reportNetworkState() {
        try {
            // Checks run in order: a trusted environment wins even if the policy would also allow;
            // the policy check decides only otherwise, and the third value covers the rest.
            String status = EnvironmentChecker.isTrustedEnvironment(AppHelper2.getApplication())
                    ? StringDecoder.decode(new byte[]{},new byte[]{})
                    : UserConfig.getInstance().isAllowedByPolicy()
                    ? StringDecoder.decode(new byte[]{},new byte[]{})
                    : StringDecoder.decode(new byte[]{},new byte[]{});

            JSONObject profileData = new JSONObject();
            profileData.put(StringDecoder.decode(new byte[]{},new byte[]{}), status);
            SensorsAnalyticsHelper.uploadProfile(profileData, false);
        } catch (Exception e) {
        }
    }

    /**
     * Like reportBoolean, this catches only JSONException, so other exceptions from the upload
     * propagate.
     */
    public static void reportMessage( String message) {
        try {
            JSONObject profileData = new JSONObject();
            profileData.put(StringDecoder.decode(new byte[]{},new byte[]{}), message);
            SensorsAnalyticsHelper.uploadProfile(profileData, false);
        } catch (JSONException e) {
        }
    }
}
