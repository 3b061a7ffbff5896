package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The user module (registered in ModuleRegistry): the signed-in user, null when none. */
public interface UserService extends ApplicationProvider {
    UserInfo getUserInfo();

    // whether the user is signed in (UserSdk: the account is bound)
    boolean isLoggedIn();

    // keeps the Alipay user id of the signed-in user
    void updateToken(String aliUserId);

    // the user's effective time stamp (ms)
    long getLastActiveTime();
}
