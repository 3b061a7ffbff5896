package unnamed;

import com.talratra.guang.base.beans.UserInfo;

// told when the user info load ends (UserInfoManager.addUserInfoListener; UserSdk.setEventListener)
public interface UserInfoListener {
    void onLoaded(UserInfo userInfo);

    void onFailed(String message);
}
