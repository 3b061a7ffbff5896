/*
 * Keeps splash-screen timeout and group settings, writing each setter value both to a field and to
 * the default MMKV store. getTimeout reads a JSON array of timeout entries, from memory or else
 * from the store, and picks the entry whose userGroup equals CodeUtils.currentChecksum. It caches
 * the result for all later calls. resolveGroup walks a delimited rule list, for either the primary
 * or the fallback groups, and picks a group after checking each rule's code and an optional count
 * limit. The group getters read only the in-memory fields, which only the setters fill.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * function:开屏超时时间配置
 */
public class SplashTimeoutConfig {
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the holder during static initialisation, so getInstance and
     * SingletonHolder.getInstance return the same object.
     */
    private static final SplashTimeoutConfig INSTANCE = SingletonHolder.getInstance();
    public String encodedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Marks "no entry for this user", which is what makes hasTimeout return false.
     */
    private final int unsetTimeout = -2;//默认-2
    /**
     * -1 means "not computed yet". Once getTimeout runs, it holds either the matched timeout or
     * unsetTimeout.
     */
    private int cachedTimeout = -1;
    private String primaryGroups;
    private String fallbackGroups;
    private String configJson;
    private final MMKV kvStore;

    //单例
    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    //静态内部类，实现单例
    public static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private SingletonHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }


    //判断当前用户是否在配置中
    private boolean isUserGroupListed(String groups) {
        // Returns false for empty input. Otherwise each delimited item is compared with the
        // current checksum as a string, and any exception while splitting also yields false.
        if (TextUtils.isEmpty(groups)) {
            return false;
        } else {
            String checksum = String.valueOf(CodeUtils.currentChecksum());

            try {
                for (String item : groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (checksum.equals(item)) {
                        return true;
                    }
                }
            } catch (Exception exp) {
            }
            return false;
        }
    }

    public String getPrimaryGroup() {
        return resolveGroup(primaryGroups);
    }


    public boolean hasTimeout() {
        // True only when some config entry matched the current checksum at the first getTimeout
        // call.
        return getTimeout() != unsetTimeout;
    }

    public int getTimeout() {
        // Computed at most once. After the first call, setConfigJson no longer changes the
        // returned value.
        if (cachedTimeout == -1) {
            // Falls back to the persisted JSON, so a config saved in an earlier session is still
            // used.
            if (TextUtils.isEmpty(configJson)) {
                configJson = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(configJson)) {
                List<FirstSplashTimeoutBean> groupConfigs = null;
                try {
                    // A parse failure is swallowed, and with no list the result becomes
                    // unsetTimeout.
                    groupConfigs = JSON.parseArray(configJson, FirstSplashTimeoutBean.class);
                } catch (Exception exp) {
                }

                if (groupConfigs != null) {
                    int currentGroup = CodeUtils.currentChecksum();

                    for (FirstSplashTimeoutBean bean : groupConfigs) {
                        Integer userGroup = bean.userGroup;
                        // The first entry whose userGroup equals the checksum wins, and entries
                        // with a null userGroup are skipped.
                        if (userGroup != null && userGroup == currentGroup) {
                            Integer timeout = bean.timeout;
                            // A matching entry without a timeout defaults to 5. For example,
                            // {userGroup equal to the checksum, timeout null} gives 5.
                            this.cachedTimeout = timeout == null ? 5 : timeout;
                            break;
                        }
                    }
                }
            }
        }

        // With no match, unsetTimeout is stored, so later calls skip the lookup. A configured
        // timeout of -1 also ends up here and reads as -2.
        if (this.cachedTimeout == -1) {
            this.cachedTimeout = unsetTimeout;
        }

        return this.cachedTimeout;
    }

    private SplashTimeoutConfig() {
        this.kvStore = MMKV.defaultMMKV();
    }

    /**
     * Each rule is split into tokens. Token 0 is a code checked by CodeUtils.isCodeValid, token 1
     * is the group, and an optional token 2 is a count limit. Rules with fewer than two tokens or
     * an invalid code are skipped. The first valid rule decides the result and later rules are
     * ignored. For example, with a limit of 3, a current count of 2 returns the group and a count
     * of 3 returns null. A non-numeric limit makes Integer.parseInt throw to the caller.
     */
    public String resolveGroup(String groupRules) {
        String resultGroup = null;

        if (groupRules != null) {
            for (String group : groupRules.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] tokens = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tokens.length > 1) {
                    String candidateGroup = tokens[0];
                    String activeGroup = tokens[1];
                    if (!CodeUtils.isCodeValid(candidateGroup)) {
                        continue;
                    }

                    if (tokens.length > 2) {
                        int requiredCount = Integer.parseInt(tokens[2]);
                        String requiredMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeGroup
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredCount;
                        // The current count for the group comes from the shared stats provider of
                        // ComponentManager.
                        int currentCount = ComponentManager.Companion.getInstance().getStatsProvider().getGroupCount(activeGroup);
                        String currentMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeGroup
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount;
                        if (currentCount < requiredCount) {
                            resultGroup = activeGroup;
                            break;
                        } else {
                            String reachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeGroup
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                            // count reached: stop without a group
                            break;
                        }
                    } else {
                        String matchedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeGroup
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        resultGroup = activeGroup;
                        break;
                    }
                }
            }
        }

        return resultGroup;
    }


    /**
     * Empty input is ignored, so an earlier value stays both in memory and in the store.
     */
    public void setFallbackGroups(String groups) {
        if (!TextUtils.isEmpty(groups)) {
            fallbackGroups = groups;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), groups);
        }
    }


    /**
     * Only updates the stored JSON; getTimeout picks it up only if it has not cached a result yet.
     */
    public void setConfigJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            configJson = json;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    /**
     * Same rules as setFallbackGroups. getPrimaryGroup resolves this string on every call.
     */
    public void setPrimaryGroups(String groups) {
        if (!TextUtils.isEmpty(groups)) {
            primaryGroups = groups;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), groups);
        }
    }

    public String getFallbackGroup() {
        return resolveGroup(fallbackGroups);
    }
}
