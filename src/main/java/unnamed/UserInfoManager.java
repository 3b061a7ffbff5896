/*
 * Keeps the signed-in user's profile in memory and in an MMKV store, and hands it to callers who
 * ask for it, wait for it, or act on it. requestUserInfo is the main entry: it answers from
 * memory, joins a load already in flight, uses a recent stored copy, or fetches from the server,
 * and either way ends in applyUserInfo or onUserInfoError. Those two completion paths drain the
 * queued Volley callbacks and the pending listeners. login and bindAccount post data and store the
 * profile the server returns. refreshPendingUserInfo later replaces a profile that was served from
 * the store. Two stored times, cacheTime and timeStamp, are restored at construction and give
 * getEffectiveTimeStamp its result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserInfoManager {

    /**
     * Current profile, null until a load or login path sets it; requestUserInfo,
     * addUserInfoListener and both keyed senders branch on whether it is null.
     */
    private UserInfo userInfo;
    /**
     * Set from the profile by applyUserInfo and applyRefreshedInfo; parseUserInfo and
     * notifyUserInfoLoaded can only turn it on; once true, bindAccount sends nothing.
     */
    private boolean bindWeixinFlag;
    /**
     * Copied from the profile on load and set to true by bindAliUserId; isBindAli reports it.
     */
    private boolean bindAliFlag;
    /**
     * Set only when a fetch fails and no stored profile exists, and cleared just before each
     * network fetch in requestUserInfo; while set, addUserInfoListener fails new listeners at once
     * instead of queueing them.
     */
    private boolean loadFailed = false;
    /**
     * Callers waiting on the load in flight. A non-empty list tells requestUserInfo a load is
     * running, so both lists must be cleared when a load ends; copy-on-write lets them be iterated
     * while other calls add to them.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;

    /**
     * Server ctime of the last profile that carried one; restored in the constructor and never
     * overwritten with zero.
     */
    private long cacheTime;
    /**
     * Value last given to setTimeStamp; when positive it takes priority over cacheTime in
     * getEffectiveTimeStamp.
     */
    private long timeStamp;
    /**
     * Set when requestUserInfo answers from the store, so refreshPendingUserInfo knows a server
     * copy is still owed; consumed there.
     */
    private boolean needsRefresh = false;

    /**
     * UserInfoListener callers queued by addUserInfoListener until a load ends; each is called
     * once and the list is then cleared.
     */
    private List<UserInfoListener> pendingListeners;

    /**
     * Store and key names passed to MmkvFactory and MMKV for the stored profile, the two times and
     * the last-sync time.
     */
    private static final String storeName =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheTimeKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String timeStampKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String userInfoKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastSyncKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});


    private final RewardApiClient apiClient;

    /**
     * Restores two stored longs into cacheTime and timeStamp so the time getters answer before any
     * request; MMKV decodeLong yields 0 for a missing key, so a first run starts with both at zero
     * and getEffectiveTimeStamp returns 0.
     */
    public UserInfoManager(Context context) {
        apiClient = new RewardApiClient(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV kv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cacheTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timeStamp = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Success path of bindAccount: replaces the profile, stores it and its ctime, and can turn
     * bindWeixinFlag on but never off; it wakes no queued callback or listener.
     */
    private void parseUserInfo(JSONObject object){
        long nanoTime = System.currentTimeMillis();
        
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCacheTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {

            this.bindWeixinFlag = true;

        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the network fetch in requestUserInfo; passing false makes applyUserInfo also
     * sync the server clock, save the ctime and persist the profile.
     */
    private void onRefreshLoaded(JSONObject object){
        long nanoTime = System.currentTimeMillis();
        
        UserInfo userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        applyUserInfo(userInfo,false);
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of login: stores the new profile and its ctime like parseUserInfo, then gives
     * it to the one login callback. It leaves successCallbacks and pendingListeners untouched, so
     * those waiters are woken only by requestUserInfo's own paths.
     */
    private void notifyUserInfoLoaded(Response.Listener<UserInfo> callback, JSONObject object) {
        long nanoTime = System.currentTimeMillis();
        
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCacheTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {

            this.bindWeixinFlag = true;

        }
        if (callback != null) {
            callback.onResponse(userInfo);
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the profile as JSON plus the current time on a ThreadHelper worker, so the caller
     * does not wait on storage.
     */
    private void persistUserInfo(UserInfo userInfo) {
        long nanoTime = System.currentTimeMillis();
        // The device channel is stamped onto the object before the write is queued;
        // loadCachedUserInfo later rejects a stored profile whose device id is non-empty and
        // differs from the current channel.
        userInfo.setDeviceId(DeviceInfoUtils.getChannel(AppCore.getApp()));
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                long nanoTime = System.currentTimeMillis();
                 
                MMKV kv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long duration = System.currentTimeMillis() - nanoTime;
                if (duration > 1710904719182L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero means the profile carried no ctime, so the previous value is kept. For example, a
     * stored 1200 followed by a profile with ctime 0 still leaves 1200 in memory and in the store.
     */
    private void saveCacheTime(long time) {
        long nanoTime = System.currentTimeMillis();
        
        if (time == 0) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        cacheTime = time;
        MmkvFactory.getMmkv(storeName).encode(cacheTimeKey, cacheTime);
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared completion path for successful loads. With isCache true the profile came from the
     * store, so the server clock, ctime and store are left alone and the stored write time is not
     * reset. A null info still clears both callback lists and wakes pending listeners with null,
     * but no success or error callback is called.
     */
    private void applyUserInfo(UserInfo info,boolean isCache){
        long nanoTime = System.currentTimeMillis();
        
        userInfo = info;
        if (userInfo != null) {
            AppConfigManager.getInstance().setLoginState(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            if(!isCache){
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                saveCacheTime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            // Runs only for a non-null profile and before any success callback is called.
            DeviceInitManager.getInstance().flushPendingAccount();
            for (Response.Listener<UserInfo> successCallback : successCallbacks) {
                if (successCallback != null) {
                    successCallback.onResponse(userInfo);
                }
            }
        }
        // Clearing both lists ends the in-flight state; if entries stayed, every later
        // requestUserInfo would queue behind a load that never finishes.
        successCallbacks.clear();
        errorCallbacks.clear();
        // Listeners get onLoaded even when userInfo is null, because this loop sits outside the
        // null check.
        if (pendingListeners != null) {
            for (UserInfoListener listener2 : pendingListeners) {
                listener2.onLoaded(userInfo);
            }
            pendingListeners.clear();
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of requestUserInfo's fetch. Any stored profile for this device is used whatever
     * its age, and then callers see success through applyUserInfo. Only when none exists does the
     * manager mark the failure, set the login state to false, and call every queued error callback
     * and pending listener.
     */
    private void onUserInfoError(VolleyError error){
        long nanoTime = System.currentTimeMillis();
        
        UserInfo cachedInfo = loadCachedUserInfo();
        if (cachedInfo != null) {
            applyUserInfo(cachedInfo,true);
        }else{
            loadFailed = true;
            AppConfigManager.getInstance().setLoginState(false);
            for (Response.ErrorListener errorCallback : errorCallbacks) {
                if (errorCallback != null) {
                    errorCallback.onErrorResponse(error);
                }
            }
            if (pendingListeners != null) {
                for (UserInfoListener listener2 : pendingListeners) {
                    // getMessage may be null, so listeners must accept a null reason.
                    listener2.onFailed(error.getMessage());
                }
                pendingListeners.clear();
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no string is stored, when the stored device id is non-empty and differs
     * from the current channel, or when reading or parsing throws. Otherwise currentTimeStamp is
     * replaced with the local time, so the result carries the time it was read rather than the
     * time it was saved.
     */
    private UserInfo loadCachedUserInfo() {
        long nanoTime = System.currentTimeMillis();
        
        try {
            MMKV kv = MmkvFactory.getMmkv(storeName);
            String userInfoString = kv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(userInfoString)) {
                long duration = System.currentTimeMillis() - nanoTime;
                if (duration > 1710904719183L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo userInfo = JSON.parseObject(userInfoString, UserInfo.class);
            if (TextUtils.isEmpty(userInfo.getDeviceId()) || userInfo.getDeviceId().equals(DeviceInfoUtils.getChannel(AppCore.getApp()))) {
                userInfo.setCurrentTimeStamp(System.currentTimeMillis());
            } else {
                long duration = System.currentTimeMillis() - nanoTime;
                if (duration > 1710904719183L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return userInfo;
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

    /**
     * Result of refreshPendingUserInfo: updates the profile, both bind flags and the server clock.
     * It does not persist, save the ctime or call anyone, so the stored copy keeps its earlier
     * data.
     */
    private void applyRefreshedInfo(JSONObject object){
        long nanoTime = System.currentTimeMillis();
        
        UserInfo userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        if (userInfo != null) {
            this.userInfo = userInfo;
            this.bindWeixinFlag = userInfo.isBindWeixinFlag();
            this.bindAliFlag = this.userInfo.isBindAliFlag();
            ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, so a stored value cannot be reset to zero here; a non-zero value is kept in
     * memory and in the store for getEffectiveTimeStamp.
     */
    public void setTimeStamp(long expiredTime){
        long nanoTime = System.currentTimeMillis();
        
        if (expiredTime == 0) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        timeStamp = expiredTime;
        MmkvFactory.getMmkv(storeName).encode(timeStampKey, timeStamp);
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends kind, group, url and description of the item through submitFourParams. A null item
     * fails at once with a VolleyError, and a null meta sends empty strings for kind and group.
     * Success goes to notifyUserInfoLoaded, which stores the returned profile before calling back;
     * failure is logged and forwarded when errorListener is non-null.
     */
    public void login(
        PageInfo item,
        Response.Listener<UserInfo> callback,
        Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        
        if (item == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        PageInfo.Attributes meta = item.getMeta();
        String group = meta != null ? meta.getGroup() : "";
        String kind = meta != null ? meta.getKind() : "";
        apiClient.submitFourParams(kind, group, item.getUrl(), item.getDescription(),
            userInfo -> notifyUserInfoLoaded(callback, userInfo)
                ,
            error -> {
                long nanoTime1 = System.currentTimeMillis();
                
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
                long duration1 = System.currentTimeMillis() - nanoTime1;
                if (duration1 > 1710904719183L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory profile and flag: no request is sent and the store is not
     * rewritten. The call does nothing when the id is empty or no profile is loaded yet.
     */
    public void bindAliUserId(String aliUserId) {
        long nanoTime = System.currentTimeMillis();
        
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends nothing once bindWeixinFlag is true. Otherwise the four values are posted; the
     * returned profile goes to parseUserInfo, and a failure is only logged, so the caller learns
     * of neither result.
     */
    public void bindAccount(String categoryName, String iconImage, String name, String icon) {
        long nanoTime = System.currentTimeMillis();

        if (bindWeixinFlag) {

            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        apiClient.submitFourParams(categoryName, iconImage, name, icon,
            userInfo -> parseUserInfo(userInfo),
            error -> {
                long nanoTime1 = System.currentTimeMillis();
                
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long duration1 = System.currentTimeMillis() - nanoTime1;
                if (duration1 > 1710904719183L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases: a loaded profile is passed to onLoaded at once, a marked failure calls onFailed
     * at once, and otherwise the listener waits in pendingListeners until applyUserInfo or
     * onUserInfoError runs. In the first two cases the listener runs on the caller's thread.
     */
    public void addUserInfoListener(UserInfoListener listener2) {
        long nanoTime = System.currentTimeMillis();
        if (userInfo != null) {
            listener2.onLoaded(userInfo);
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadFailed) {
            listener2.onFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingListeners != null) {
            pendingListeners.add(listener2);
        }
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public UserInfo getUserInfo() {
        long nanoTime = System.currentTimeMillis();
        UserInfo value = userInfo;
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isBindWeixin() {
        long nanoTime = System.currentTimeMillis();
        boolean bindWeixin = bindWeixinFlag;
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixin;
    }

    /**
     * Needs a loaded profile; without one it fails through errorListener, which is called with no
     * null check, so callers must pass one.
     */
    public void sendKeyedRequest(String packageName, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request body is a single entry holding packageName.
        Map<String,String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),packageName);
        apiClient.postMapData(map,successCallback,errorListener);
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fetches a profile and hands it straight to the callback without storing it, setting userInfo
     * or touching any queue. The parse is skipped when there is no callback, and the error is
     * logged only when a listener is present.
     */
    public void fetchUserInfo(Response.Listener<UserInfo> userInfoSuccessCallback,
                              Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        apiClient.fetchConfig(
            obj -> {
                long nanoTime1 = System.currentTimeMillis();
                if (userInfoSuccessCallback != null) {
                    UserInfo userInfo = JSON.parseObject(obj.toString(), UserInfo.class);
                    userInfoSuccessCallback.onResponse(userInfo);
                }
                long duration1 = System.currentTimeMillis() - nanoTime1;
                if (duration1 > 1710904719183L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            },
            errorResponse -> {
                long nanoTime1 = System.currentTimeMillis();
                if (errorListener != null) {
                    AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResponse.getMessage());
                    errorListener.onErrorResponse(errorResponse);
                }
                long duration1 = System.currentTimeMillis() - nanoTime1;
                if (duration1 > 1710904719183L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same guard and single-entry body as sendKeyedRequest; errorListener must likewise be
     * non-null.
     */
    public void sendKeyedPayload(String packageName, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),packageName);
        apiClient.postMapData(map,successCallback,errorListener);
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers timeStamp and falls back to cacheTime when timeStamp is zero or negative. For
     * example, timeStamp 0 with cacheTime 1200 returns 1200, and timeStamp 500 returns 500.
     */
    public long getEffectiveTimeStamp() {
        long nanoTime = System.currentTimeMillis();

        long coolDownTime = timeStamp;
        if (coolDownTime > 0) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return coolDownTime;
        }
        coolDownTime = cacheTime;
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coolDownTime;
    }

    public long getCacheTime() {
        long nanoTime = System.currentTimeMillis();
        
        long value = cacheTime;
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Answers in order: from memory, by joining a load in flight, from a recent stored copy, or by
     * a network fetch. Each queued callback is called once, when the load ends.
     */
    public void requestUserInfo(Response.Listener<UserInfo> callback, Response.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (callback != null) {
                callback.onResponse(userInfo);
            }
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A load is in flight, so this caller only queues. Passing two nulls here registers
        // nothing.
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (callback != null) {
                successCallbacks.add(callback);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719182L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Registered before the load starts so applyUserInfo or onUserInfoError reaches this
        // caller. If both arguments are null the lists stay empty, so a later call will not see
        // this load as in flight and starts another.
        if (callback != null) {
            successCallbacks.add(callback);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        // Debug builds skip the stored copy and always fetch.
        if (!AppCore.isDebug()) {
            // Use the stored user info if it was saved less than 30 minutes ago
            UserInfo userInfo = loadCachedUserInfo();
            MMKV kv = MmkvFactory.getMmkv(storeName);
            long lastRequestTime = kv.decodeLong(lastSyncKey);
            boolean isOverdue;
            // The check uses >=, so 1,799,999 ms since the last sync still uses the stored copy
            // and 1,800,000 ms fetches. A missing sync time reads as 0, which always counts as
            // overdue.
            isOverdue = System.currentTimeMillis() - lastRequestTime >= (30 * 60 * 1000);
            if (userInfo != null && !isOverdue) {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stored copy may be out of date, so refreshPendingUserInfo is armed to fetch
                // a server copy later.
                needsRefresh = true;
                applyUserInfo(userInfo,true);
                long duration = System.currentTimeMillis() - nanoTime;
                if (duration > 1710904719182L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Cleared before the fetch so addUserInfoListener queues new listeners during a retry
        // instead of failing them with the old result.
        loadFailed = false;

        apiClient.fetchStatus(
            response -> onRefreshLoaded(response)
                ,
            error -> onUserInfoError(error));
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindAli() {
        long nanoTime = System.currentTimeMillis();
        boolean isBind = bindAliFlag;
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719182L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBind;
    }

    /**
     * Fetches at most once per cache hit: the flag is cleared before the request, and errors are
     * ignored, so a failed refresh is not retried until requestUserInfo arms it again.
     */
    public void refreshPendingUserInfo() {
        long nanoTime = System.currentTimeMillis();
        if (!needsRefresh) {
            long duration = System.currentTimeMillis() - nanoTime;
            if (duration > 1710904719183L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        needsRefresh = false;
        apiClient.fetchStatus(
            response -> applyRefreshedInfo(response)
                ,
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long nanoTime1 = System.currentTimeMillis();
                    
                    long duration1 = System.currentTimeMillis() - nanoTime1;
                    if (duration1 > 1710904719182L) {
                        System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long duration = System.currentTimeMillis() - nanoTime;
        if (duration > 1710904719183L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
