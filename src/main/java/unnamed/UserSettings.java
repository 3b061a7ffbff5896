package unnamed;

/** The user's settings as the server answers them (RemoteConfigManager keeps the answer in MMKV as is). */
public class UserSettings {
}
