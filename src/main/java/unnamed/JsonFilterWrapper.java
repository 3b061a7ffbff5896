/*
 * Passes filter calls through to another AdLoadable, allowing that delegate to be null and timing
 * each call.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 空安全的包装类，委托给内部实现
 */
public class JsonFilterWrapper implements AdLoadable {

    private final AdLoadable adLoadable;

    public JsonFilterWrapper(AdLoadable adLoadable) {
        this.adLoadable = adLoadable;
    }

    @Override
    public boolean filter(String adapterKey, JSONObject scenceJson) {
        long startTime = System.currentTimeMillis();
        AdLoadable delegate = this.adLoadable;
        // With a null delegate filter returns false without calling anything; otherwise the
        // delegate's answer is returned unchanged.
        boolean result = delegate != null && delegate.filter(adapterKey, scenceJson);
        long elapsed = System.currentTimeMillis() - startTime;
        // The timing check only prints; it never changes the returned result.
        if (elapsed > 1710904718535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
