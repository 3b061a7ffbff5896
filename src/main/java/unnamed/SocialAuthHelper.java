/*
 * Bridges the social SDK's WEIXIN authorization calls to the program's ResponseCallback. Each
 * method builds a UMAuthListener whose complete, error and cancel hooks map to onSuccess, onError
 * and onCancel, then passes it to UMShareAPI for the given Activity; the start hook does nothing.
 * A null callback is accepted, and results are then dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SocialAuthHelper {
    /**
     * Removes the stored WEIXIN authorization through the SDK. Success carries no payload, so the
     * callback receives null.
     */
    public static void deleteWeixinOauth(Activity activity, final ResponseCallback ICallback) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The null check sits inside every hook, so the SDK request still goes out without
                // a callback and only the reporting is skipped.
                if (ICallback != null) {
                    ICallback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (ICallback != null) {
                    // The error code and Throwable are discarded here; only a decoded fixed
                    // message is passed on.
                    ICallback.onError(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (ICallback != null) {
                    ICallback.onCancel();
                }
            }
        };

        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    public static void fetchWeixinUserInfo(Activity activity, final ResponseCallback ICallback) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (ICallback != null) {
                    ApiResponse userInfo = new ApiResponse();

                    // Each field is looked up by a decoded key. A key missing from the map leaves
                    // that field null instead of failing.
                    userInfo.openId = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.unionId = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));

                    userInfo.nickname = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.gender = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.province = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.city = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.country = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.avatarUrl = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));

                    // Tokens and expiry are copied exactly as the map holds them; expiresIn stays
                    // a string and is not parsed.
                    userInfo.accessToken = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.expiresIn = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    userInfo.refreshToken = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));

                    ICallback.onSuccess(userInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (ICallback != null) {
                    // The message joins a decoded prefix, the integer error code, a decoded
                    // separator, and the Throwable's message, or an empty string when no Throwable
                    // is given.
                    ICallback.onError(new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{})).append(i).
                            append(StringDecoder.decode(new byte[]{},new byte[]{})).
                            append(throwable != null ? throwable.getMessage() : "").toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (ICallback != null) {
                    ICallback.onCancel();
                }
            }
        };

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }
}
