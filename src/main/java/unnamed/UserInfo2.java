package unnamed;

/** The user's profile as the signed device-info post answers it (RemoteConfigManager caches it in MMKV). */
public class UserInfo2 {
    public String userId;
    /** When the user registered (ms). */
    public long registerTime;
    /** When this answer was made (ms). */
    public long timestampMillis;
}
