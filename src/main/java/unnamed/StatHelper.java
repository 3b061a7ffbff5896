/*
 * Builds statistics records and the JSON body used to upload them, and also creates handlers that
 * run on their own threads. createStat stamps a record with a fresh id and server time and leaves
 * both upload flags false. parseStringList turns a JSON array into such records, and
 * buildUploadPayload turns a list of records into one JSON object whose events carry their age
 * since caching.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = ServerClock.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718528L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718528L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @NonNull
    public static Handler createNamedHandler(@NonNull String name) {
        long start = System.currentTimeMillis();
        // Same as createHandler with no callback, so messages go only to the handler's own
        // handleMessage.
        Handler handler = createHandler(name, null);
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718527L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static List<Stat> parseStringList(JSONObject json) {
        long start = System.currentTimeMillis();
        if (json == null) {
            long __elapsed = System.currentTimeMillis() - start;
            if (__elapsed > 1710904718527L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray newCategories = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (newCategories == null || newCategories.length() == 0) {
            long __elapsed = System.currentTimeMillis() - start;
            if (__elapsed > 1710904718527L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<Stat> categories = new ArrayList<>(newCategories.length());
        for (int i = 0; i < newCategories.length(); i++) {
            JSONObject obj = newCategories.optJSONObject(i);
            // Each element becomes one record whose event name comes from a field of that element
            // and whose content is the whole element. For example, an array of three objects gives
            // three records in the same order. A non-object element makes optJSONObject return
            // null, and the optString call then throws NullPointerException.
            categories.add(createStat(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), obj));
        }
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718527L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return categories;
    }

    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> statList, long statTime) {
        long start = System.currentTimeMillis();
        JSONObject postJson = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // One server time and one page id are taken before the loop, so every event in the
            // same payload shares them.
            long now = ServerClock.getServerTime();
            String statPageId = IdGenerator.generateUniqueId();
            for (Stat stat : statList) {
                JSONObject eventObj = new JSONObject();
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Stored content is parsed back into an object so the page id, the caller's
                // statTime and the session id can be added to it; empty content starts from a new
                // empty object.
                JSONObject contentJson = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statPageId);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statTime);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // The record's age in ServerClock's units, for example cached at 1000 and uploaded
                // at 4000 gives 3000.
                eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - stat.statCacheTime);
                array.put(eventObj);
            }
            postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // Whether an object or null is returned depends only on postJson holding this decoded key.
        if (postJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long __elapsed = System.currentTimeMillis() - start;
            if (__elapsed > 1710904718527L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return postJson;
        } else {
            long __elapsed = System.currentTimeMillis() - start;
            if (__elapsed > 1710904718527L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static void logError(String message) {
        long start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718528L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
