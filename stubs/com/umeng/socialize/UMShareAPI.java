// Stand-in for Umeng share's UMShareAPI (a sign-in service). It can't sign in: getPlatformInfo answers
// onError; deleteOauth has no sign-in to remove and answers onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, Collections.emptyMap());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new UnsupportedOperationException("stand-in: no sign-in"));
    }
}
