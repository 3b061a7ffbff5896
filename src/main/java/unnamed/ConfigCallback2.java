package unnamed;

/** Answers RemoteConfigManager.fetchConfig with the user's profile, or an error message. */
public interface ConfigCallback2 {
    void onSuccess(UserInfo2 info);

    void onError(String message);
}
