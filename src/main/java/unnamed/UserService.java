package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

/** The user module (registered in ModuleRegistry): the signed-in user, null when none. */
public interface UserService extends ApplicationProvider {
    UserInfo getUserInfo();

    void requestUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener);

    /** Whether the gate's strategy is on for the user module. */
    void setStrategyEnabled(boolean enabled);
}
