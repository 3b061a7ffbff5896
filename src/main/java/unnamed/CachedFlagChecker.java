/*
 * Answers an ad check from a process-wide cached flag. check first runs initialize, then reports
 * true when the flag is set and otherwise reports adResponseInfo.enabled. initialize reads the
 * flag from user preferences once, but only when a stored key exists; otherwise it just waits
 * briefly for another writer.
 */
package unnamed;

public class CachedFlagChecker implements AdInfoProvider {


    /**
     * Static and public, so it is shared by all instances and can be set from elsewhere, which the
     * wait loop below polls for; null means not yet known.
     */
    public static Boolean cachedResult;

    public void initialize() {
        // Without a stored key the preference is never read here: the loop polls up to 20 × 50 ms
        // = 1 s and then returns, possibly leaving the flag null.
        if (!UserConfig.getInstance().hasStoredKey()) {
            // 最多等待 20 次，每次 50ms，直到结果被写入
            for (int i = 0; cachedResult == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Read only while null, so later calls keep the first value; false when the preference is
        // absent.
        if (cachedResult == null) {
            //默认无配置
            cachedResult = SharedPrefs.openUserPrefs(AppHelper2.getApplication())
                    .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedResult;
    }

    @Override
    public void check(AdResponseInfo adResponseInfo, AdInfoProvider.Callback2 callback) {
        initialize();
        if (cachedResult != null && cachedResult) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adResponseInfo.enabled;
        // Reached when the flag is null or false, so the response's own setting decides.
        callback.onResult(adResponseInfo.enabled);
    }
}
