package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's sign-in answer (the map of AuthTask.authV2), read by ActivityRouteB: the status, the memo, and
 * the user id and auth code carried in the result text ("k=v&k=v"). The answer's keys never show in the
 * code, so they stay empty here like the other hidden strings.
 */
public class ConfigBundle {
    private static final String KEY_STATUS = "";
    private static final String KEY_RESULT = "";
    private static final String KEY_MEMO = "";
    private static final String KEY_USER_ID = "";
    private static final String KEY_AUTH_CODE = "";

    private String resultStatus;
    private String result;
    private String memo;
    private String userId;
    private String authCode;

    public ConfigBundle(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), KEY_STATUS)) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), KEY_RESULT)) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), KEY_MEMO)) {
                memo = entry.getValue();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (TextUtils.equals(key, KEY_USER_ID)) {
                userId = value;
            } else if (TextUtils.equals(key, KEY_AUTH_CODE)) {
                authCode = value;
            }
        }
    }

    // the result status
    public String getAppId() {
        return resultStatus;
    }

    public String getUserId() {
        return userId;
    }

    // the auth code
    public String getSessionToken() {
        return authCode;
    }

    // the memo (why it failed)
    public String getDeviceKey() {
        return memo;
    }
}
