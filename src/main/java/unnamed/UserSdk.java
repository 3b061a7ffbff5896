/*
 * Acts as a thin facade for user-account operations. Every method except setStrategyEnabled
 * forwards to one UserInfoManager, which setApplication builds from the Application.
 * setApplication must therefore run before any other call, or those calls throw
 * NullPointerException on the null repository. Each forwarding method measures its delegated call
 * in milliseconds and prints the time with a decoded suffix only when it exceeds a fixed
 * threshold. Arguments, callbacks and results pass through unchanged, and several public names
 * reach repository methods with different names.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserSdk extends BaseApplicationHolder implements UserService {

    /**
     * This field is assigned only in setApplication, and a second call swaps in a fresh manager.
     */
    private UserInfoManager repository;

    public void setEventListener(UserInfoListener eventListener) {
        long time = System.currentTimeMillis();
        this.repository.addUserInfoListener(eventListener);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The four values go to bindAccount in the same order, with no checks here.
     */
    public void submitInfo(String qq, String ali, String ali3, String tips) {
        long time = System.currentTimeMillis();
        this.repository.bindAccount(qq, ali, ali3, tips);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The method returns nothing; the outcome reaches the caller only through the two Volley
     * listeners handed to the repository.
     */
    @Override
    public void requestUserInfo(Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.repository.requestUserInfo(successCallback, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public UserInfo getUserInfo() {
        long time = System.currentTimeMillis();
        UserInfo userInfo = this.repository.getUserInfo();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userInfo;
    }

    /**
     * The url and listeners go to sendKeyedRequest; requestJson differs only in calling
     * sendKeyedPayload.
     */
    public void postJson(String url, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.repository.sendKeyedRequest(url, successCallback, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void requestJson(String url, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.repository.sendKeyedPayload(url, successCallback, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getExpireTime() {
        long time = System.currentTimeMillis();
        long result = this.repository.getCacheTime();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The id goes to bindAliUserId; no token is built or kept in this class.
     */
    @Override
    public void updateToken(String aliUserId) {
        long time = System.currentTimeMillis();
        this.repository.bindAliUserId(aliUserId);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * No login state is tracked here: this method and isReady each return one of the repository's
     * two binding checks.
     */
    @Override
    public boolean isLoggedIn() {
        long time = System.currentTimeMillis();
        boolean result = this.repository.isBindWeixin();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * This only asks the repository to refresh its pending user info; nothing is cleared in this
     * class.
     */
    public void logout() {
        long time = System.currentTimeMillis();
        this.repository.refreshPendingUserInfo();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The PageInfo is passed through unchanged, and the resulting UserInfo arrives through
     * successCallback.
     */
    @Override
    public void login(PageInfo config, Response.Listener<UserInfo> successCallback, Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.repository.login(config, successCallback, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isReady() {
        long time = System.currentTimeMillis();
        boolean result = this.repository.isBindAli();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The value is stored through setTimeStamp, with no range check here.
     */
    public void setTimeout(long timeout) {
        long time = System.currentTimeMillis();
        this.repository.setTimeStamp(timeout);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public long getLastActiveTime() {
        long time = System.currentTimeMillis();
        long result = this.repository.getEffectiveTimeStamp();
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * super.setApplication runs before the manager is built from the same app; calling this again
     * replaces the manager.
     */
    @Override
    public void setApplication(Application app) {
        long time = System.currentTimeMillis();
        super.setApplication(app);
        this.repository = new UserInfoManager(app);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719139L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Held on this instance only; setStrategyEnabled records it without forwarding it to the
     * repository.
     */
    private boolean strategyEnabled;

    @Override
    public void setStrategyEnabled(boolean enabled) {
        this.strategyEnabled = enabled;
    }
}
