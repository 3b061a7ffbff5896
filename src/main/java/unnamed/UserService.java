package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The user module (registered in ModuleRegistry): the signed-in user, null when none. */
public interface UserService extends ApplicationProvider {
    UserInfo getUserInfo();

    // loads the user for a WeChat login result (UserSdk.login; CallbackDispatcher2)
    void login(PageInfo config, com.android.volley.Response.Listener<UserInfo> successCallback, com.android.volley.Response.ErrorListener errorListener);
}
