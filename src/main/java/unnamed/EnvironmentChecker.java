/*
 * Classifies the running app by its distribution channel, the value in AdConfigKeys2.cfgStr42 and
 * the device manufacturer, using constants that StringDecoder produces. Each channel predicate
 * fetches the channel from ChannelUtil.getChannel and compares it against its own fixed set of
 * decoded strings. isKnownChannel merges the list-based check with five of those predicates.
 * isTrustedEnvironment requires a feature flag from UserConfig together with a model match, a
 * restricted-channel match and a manufacturer match. All members are static, and the only shared
 * state is the set of constants filled in when the class loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {

    /**
     * Decoded once at class load and then reused by isDefaultChannel, getChannelList and
     * matchesSecondaryChannel/matchesTertiaryChannel, unlike the per-call decodes inside the
     * predicates below.
     */
    public static final String defaultChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryChannel = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Declared before the static block so that, under Java's textual static-initialization order,
     * the list already exists when the block adds to it; it is read only through contains in
     * isKnownChannel.
     */
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        // Adds twelve entries at class load; duplicates would be harmless, because membership is
        // the only query made.
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls equals on the looked-up channel, whereas the matches methods below call it on the
     * constant.
     */
    public static boolean isDefaultChannel(Context context) {
        return ChannelUtil.getChannel(context).equals(defaultChannel);
    }

    /**
     * The flag is read once up front, while the other three checks are plain static calls.
     */
    public static boolean isTrustedEnvironment(Context context) {
        boolean isFeatureEnabled = UserConfig.getInstance().isFeatureEnabled();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Summary text is built but never used
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownDeviceModel() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFeatureEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRestrictedChannel(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();

        // Re-evaluates the checks instead of reusing the values joined above, and &&
        // short-circuits, so a failed model check skips the channel and manufacturer lookups; all
        // four must be true.
        return isKnownDeviceModel() && isFeatureEnabled && isRestrictedChannel(context) && isManufacturerMatch();
    }

    /**
     * Returns the result paired with the first of seven decoded strings that equals
     * AdConfigKeys2.cfgStr42, checked top to bottom, or the fallback at the end when none match.
     */
    public static String getDeviceCategory() {
        String currentModel = AdConfigKeys2.cfgStr42;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Fallback for any value not matched above, so the method always returns a decoded string
        // rather than signalling a miss.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asks the ComponentManager singleton's plugin provider on every call; nothing is cached here,
     * so the answer can change between calls.
     */
    public static boolean isPluginReady() {
        return ComponentManager.Companion.getInstance().getPluginProvider().isPluginReady();
    }

    /**
     * Uses the same first-match-wins chain as getDeviceCategory against AdConfigKeys2.cfgStr42,
     * but with its own seven comparison and result strings.
     */
    public static String getBrandGroup(Context context) {
        String currentModel = AdConfigKeys2.cfgStr42;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True when the channel equals any one of eight decoded strings, which are decoded again on
     * every call.
     */
    public static boolean isVendorChannel(Context context) {
        String channelId = ChannelUtil.getChannel(context);

        // || stops at the first equal string, so later entries are decoded only when earlier ones
        // fail.
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * True when AdConfigKeys2.cfgStr42 equals any one of four decoded strings; the comparison is
     * case-sensitive String.equals.
     */
    public static boolean isKnownDeviceModel() {
        String currentModel = AdConfigKeys2.cfgStr42;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return true;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return true;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return true;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentModel))
            return true;

        return false;
    }

    /**
     * The decoded constant is the receiver of equals, so the channel value only needs to be a
     * valid argument.
     */
    public static boolean matchesTertiaryChannel(Context context) {
        return tertiaryChannel.equals(ChannelUtil.getChannel(context));
    }

    /**
     * Builds a new two-element list on each call: first the brand group for the application from
     * AppHelper2, then defaultChannel. The result is independent of any context the caller holds.
     */
    public static List<String> getChannelList() {
        List<String> channelList = new ArrayList<>();
        channelList.add(getBrandGroup(AppHelper2.getApplication()));
        channelList.add(defaultChannel);
        return channelList;
    }

    /**
     * Same structure as isVendorChannel, with its own eight decoded channel strings.
     */
    public static boolean isSecondaryVendor(Context context) {
        String channelId = ChannelUtil.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Checks the preloaded list first and falls back to the five predicate groups below only on a
     * miss, so a listed channel never triggers those lookups.
     */
    public static boolean isKnownChannel(Context context) {
        if (knownChannels.contains(ChannelUtil.getChannel(context))) {
            return true;
        }

        // Each predicate fetches the channel again and the chain short-circuits; for example, a
        // channel matched by isSecondaryVendor returns true without isRestrictedChannel,
        // isVendorChannel, isFlaggedChannel or isBlockedChannel running.
        if (isSecondaryVendor(context) ||
                isRestrictedChannel(context) ||
                isVendorChannel(context) ||
                isFlaggedChannel(context) ||
                isBlockedChannel(context)) {
            return true;
        }

        return false;
    }

    /**
     * Besides its use in isKnownChannel, this is one of the four conditions in
     * isTrustedEnvironment, so changing its eight strings affects both results.
     */
    public static boolean isRestrictedChannel(Context context) {
        String channelId = ChannelUtil.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }

        return false;
    }

    /**
     * Another eight-string OR test on the current channel; it is reached from isKnownChannel only
     * after every earlier predicate has returned false.
     */
    public static boolean isBlockedChannel(Context context) {
        String channelId = ChannelUtil.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Eight-string OR test on the channel; in isKnownChannel it runs after isVendorChannel and
     * before isBlockedChannel.
     */
    public static boolean isFlaggedChannel(Context context) {
        String channelId = ChannelUtil.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison of one decoded string with Build.MANUFACTURER, which
     * isTrustedEnvironment uses as its last condition.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Single-value variant of the channel predicates: true only when the channel equals one
     * decoded string.
     */
    public static boolean isSpecialChannel(Context context) {
        String channelId = ChannelUtil.getChannel(context);

        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }

        return false;
    }

    /**
     * Mirror of matchesTertiaryChannel, checked against secondaryChannel instead.
     */
    public static boolean matchesSecondaryChannel(Context context) {
        return secondaryChannel.equals(ChannelUtil.getChannel(context));
    }
}
