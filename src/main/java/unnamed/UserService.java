package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The user module (registered in ModuleRegistry): the signed-in user, null when none. */
public interface UserService extends ApplicationProvider {
    UserInfo getUserInfo();
}
