/*
 * Decides whether a response, identified by a key string and its JSON body, matches a rule,
 * falling back to a wrapped AdLoadable when no local rule matches. Three fixed keys each have
 * their own rule, and other keys match when listed in the whitelist from ModuleRegistry.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ResponseFilter implements AdLoadable {
    /**
     * May be null, in which case a response no local rule matches gives false.
     */
    private final AdLoadable delegate;

    public ResponseFilter(AdLoadable adLoadable) {
        this.delegate = adLoadable;
    }

    @Override
    public boolean filter(String str, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> whitelist = ModuleRegistry.getInstance(ApplicationHolder.class).getWhitelist();
        // org.json's optInt gives 0 and optBoolean false for missing keys, so a body lacking both
        // fields counts as zeroAndUnflagged.
        boolean zeroAndUnflagged = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && !jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean whitelisted = whitelist != null && whitelist.size() > 0 && whitelist.contains(str);
        // Example: a whitelisted third kind with 404 in this field matches; with 200 it falls
        // through to the delegate.
        boolean whitelistedNot200 = whitelisted && jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isFirstKind = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        boolean isSecondKind = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        boolean isThirdKind = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str);
        boolean knownKind = isFirstKind || isSecondKind || isThirdKind;
        // Known kinds match by their own rule; any other kind matches when whitelisted.
        if (knownKind) {
            // A known kind that fails its own rule is not rejected here but passed on to the
            // delegate.
            if (isSecondKind && zeroAndUnflagged || isThirdKind && whitelistedNot200 || isFirstKind && whitelisted) {
                long t = System.currentTimeMillis() - currentTimeMillis;
                if (t > 1710904718536L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        } else if (whitelisted) {
            long t2 = System.currentTimeMillis() - currentTimeMillis;
            if (t2 > 1710904718536L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        AdLoadable adLoadable = this.delegate;
        // Short-circuit skips the delegate when it is null and returns false.
        boolean delegated = adLoadable != null && adLoadable.filter(str, jsonObject);
        long t3 = System.currentTimeMillis() - currentTimeMillis;
        if (t3 > 1710904718536L) {
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return delegated;
    }
}
