/*
 * Parses a header map into named fields. The constructor picks appId, payload and version by exact
 * key match. It then splits payload on a decoded separator and gives each piece to userId, token,
 * secret or signature according to its prefix, with the prefix removed. In debug mode trimValue
 * also strips a leading and a trailing marker from those four values, and any field whose header
 * or piece is missing stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

public class QueryParams {
    private String userId;
    private String token;
    private String secret;
    private String signature;
    private String appId;
    private String version;
    private String payload;

    public QueryParams(Map<String, String> headers, boolean isDebug) {
        // A null map leaves every field null instead of throwing.
        if (headers == null) return;
        Iterator<String> it = headers.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appId = headers.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                payload = headers.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                version = headers.get(key);
            }
        }
        // Without a payload header the four fields taken from the payload stay null.
        if (payload == null) return;
        String[] items = payload.split(StringDecoder.decode(new byte[]{17}, new byte[]{}));
        // If two pieces share a prefix, the later one overwrites the earlier. Because of the
        // else-if order, a piece that matches several prefixes goes only to the first one that
        // matches.
        for (String item : items) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                userId = trimValue(userId, isDebug);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                token = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                token = trimValue(token, isDebug);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secret = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                secret = trimValue(secret, isDebug);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                signature = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                signature = trimValue(signature, isDebug);
            }
        }
    }

    private String trimValue(String val, boolean isDebug) {
        // Outside debug mode, and for null or empty values, the value comes back unchanged.
        if (!isDebug || TextUtils.isEmpty(val)) return val;
        if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // replaceFirst treats its first argument as a regular expression, not as literal text.
            val = val.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (val.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The trailing marker is removed by length, so exactly one character is dropped.
            val = val.substring(0, val.length() - 1);
        }
        return val;
    }

    private String removePrefix(String key, String item) {
        // Expects item to start with key. For example, a key of length 3 applied to "abc123" gives
        // "123".
        return item.substring(key.length(), item.length());
    }

    public String getVersion() {
        return version;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getSignature() {
        return signature;
    }

    public String getAppId() {
        return appId;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + secret + StringDecoder.decode(new byte[]{}, new byte[]{})
                + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
