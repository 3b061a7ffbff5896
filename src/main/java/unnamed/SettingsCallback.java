package unnamed;

/** Answers RemoteConfigManager.fetchUserSettings with the user's settings, or an error message. */
public interface SettingsCallback {
    void onSuccess(UserSettings settings);

    void onError(String message);
}
