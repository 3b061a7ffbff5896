package com.syvetor.basis.componentprovider.account.other;

/** Answers a sign-in (LoginProvider.login): the way the user signs in, or a failure. */
public interface LoginCallback {

    /** The ways to sign in. */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onSuccess(LOGIN_STYLE style);

    void onError();
}
