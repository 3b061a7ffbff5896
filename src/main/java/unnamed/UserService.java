package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

/** The user module (registered in ModuleRegistry): the signed-in user, null when none. */
public interface UserService extends ApplicationProvider {
    UserInfo getUserInfo();

    void requestUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener);

    /** Whether the gate's strategy is on for the user module. */
    void setStrategyEnabled(boolean enabled);
    // whether the user is signed in (UserSdk: the account is bound)
    boolean isLoggedIn();

    // keeps the Alipay user id of the signed-in user
    void updateToken(String aliUserId);

    // the user's effective time stamp (ms)
    long getLastActiveTime();
    // loads the user for a WeChat login result (UserSdk.login; CallbackDispatcher2)
    void login(PageInfo config, com.android.volley.Response.Listener<UserInfo> successCallback, com.android.volley.Response.ErrorListener errorListener);

    // refreshes the user's info when a refresh is pending (UserSdk: UserInfoManager.refreshPendingUserInfo); ActivityTracker on foreground
    void logout();
    // posts one keyed value for the signed-in user (UserSdk → UserInfoManager.sendKeyedRequest; DeviceInitManager's device account)
    void postJson(String value, Response.Listener<org.json.JSONObject> successCallback, Response.ErrorListener errorListener);
}
