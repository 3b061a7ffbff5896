/*
 * Keeps one server-provided boolean flag for the current UTC calendar day. loadFlag answers from
 * the cached value when it was stored today, and otherwise posts a JsonPostRequest; handleResponse
 * stores the parsed result and its time. A network error reports false and leaves the cache as it
 * was, so the next call tries the server again. reset clears all three cache fields and then calls
 * AppInfoReporter.reportWithDeviceId.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 按天缓存服务端返回的开关
 */
public class DailyFlagCache implements FlagLoader {
    /**
     * These three fields change together: handleResponse sets all three, and reset clears all
     * three. A cache hit needs all of them to be set.
     */
    private boolean loaded = false;
    private long loadedAt = 0;
    private Boolean cachedFlag = null;

    @Override
    public void loadFlag(ResultCallback<Boolean> callback) {
        long _e_f = System.currentTimeMillis();
        try {
            // The cache is used only when a callback is given. With a null callback, the code
            // skips the cache and still sends a request, and that request refreshes the cache.
            if (loaded && cachedFlag != null && loadedAt > 0 && isSameDay(loadedAt) && callback != null) {
                callback.onSuccess(cachedFlag);
                return;
            }

            JsonPostRequest postRequest = new JsonPostRequest(AppCore.getApp());
            postRequest.postJson(
                    response -> handleResponse(callback, response),
                    error -> {
                        long _e_fe = System.currentTimeMillis();
                        {
                            // An error reports false but stores nothing. A later call therefore
                            // goes to the network again instead of reusing the false value.
                            if (callback != null) callback.onSuccess(false);
                        }
                        if (System.currentTimeMillis() - _e_fe > 1710904718609L) {
                            System.out.println((System.currentTimeMillis() - _e_fe) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718609L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleResponse(ResultCallback<Boolean> callback, JSONObject response) {
        long _e_f = System.currentTimeMillis();
        try {
            boolean status = false;
            // If the key is missing, status stays false. That false is cached for the rest of the
            // day like any server value.
            if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                status = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            // Setting loadedAt here means the day check in loadFlag is measured from when the
            // response arrived, not from when it was requested.
            loaded = true;
            loadedAt = System.currentTimeMillis();
            cachedFlag = status;
            if (callback != null) callback.onSuccess(status);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718609L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isSameDay(long timeMillis) {
        long _e_f = System.currentTimeMillis();
        try {
            long now = System.currentTimeMillis();
            // The epoch time is cut down to the start of its day in UTC, not local time. For
            // example, 90000000 becomes 90000000 - 3600000 = 86400000. So two times fall on the
            // same day only if they lie between the same UTC midnights.
            long nowDay = (now - (now % 86400000L));
            long targetDay = (timeMillis - (timeMillis % 86400000L));
            return nowDay == targetDay;
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718609L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reset(Context context) {
        long _e_f = System.currentTimeMillis();
        try {
            // Clearing these fields makes the next loadFlag call go to the network, whatever time
            // it is.
            loaded = false;
            loadedAt = 0;
            cachedFlag = null;
            AppInfoReporter.reportWithDeviceId(context);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718609L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
