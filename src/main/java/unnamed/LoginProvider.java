/*
 * Declares one login call that takes a phone number, a context and a callback for the result.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Signs the user in (LoginManager). */
public interface LoginProvider {
    void login(String phoneNumber, Context context, LoginCallback loginCallback);
}
