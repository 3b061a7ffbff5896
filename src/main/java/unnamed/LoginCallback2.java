package unnamed;

/** Answers AppConfigManager.login: whether the login went through, and the error message when not. */
public interface LoginCallback2 {
    void onLoginResult(boolean success, String message);
}
