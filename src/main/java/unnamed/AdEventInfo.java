package unnamed;

import java.util.List;

/**
 * The app's server gate answer (ConfigParser.parseRemoteConfig): the item part of {@link AdResponseInfo}, the
 * app settings the server hands out, and the gate's session (token, valid, level, logged; ready once the
 * auth check answered).
 */
public class AdEventInfo extends AdResponseInfo {
    public boolean debugEnabled;
    public String appId;
    public String appSecret;
    public String channelCode;
    public String sdkVersion;
    public boolean showSplash;
    public boolean allowAd;
    /** Null when the answer carries none. */
    public Long expireTime;
    public boolean useProxy;
    public String host;
    public String path;
    public List<String> tags;
    public String title;
    public String content;

    public String token;
    public boolean valid;
    public int level;
    public boolean logged;
    public boolean ready;
    // the session notice part (SessionManager2): the app can't be used here, the user is signed out (shown now, or
    // queued with a delay in ms), and two values kept with the unusable flag
    public boolean unusable;
    public boolean logout;
    public boolean queue;
    public Long delay;
    public String switched;
    public String initialized;
}
