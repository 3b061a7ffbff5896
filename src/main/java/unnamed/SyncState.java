/*
 * Keeps a process-wide counter and an enabled flag, both mirrored in one MMKV store and loaded
 * from it when the singleton is first built. incrementCounter and setEnabled update memory, then
 * write through to the store. syncRemote sends one request while the flag is false, setting the
 * flag in memory first so repeat calls skip. Success persists true, while failure clears only the
 * in-memory flag so a later call retries.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncState {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNTER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The holder class defers construction, and with it the MMKV read, until the first getInstance
     * call.
     */
    public static class InstanceHolder {
        private static final SyncState INSTANCE = new SyncState();

        private InstanceHolder() {
        }

        public static SyncState getInstance() {
            return INSTANCE;
        }
    }

    public static SyncState getInstance() {
        return InstanceHolder.getInstance();
    }

    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    private SyncState() {
        MMKV mmkv = MmkvProvider.getMmkv(STORE_KEY);
        counter.set(mmkv.decodeLong(COUNTER_KEY, 0));
        enabled.set(mmkv.decodeBool(FLAG_KEY, false));
    }

    /**
     * Only the in-memory flag is reset; the stored value stays as it was.
     */
    private void onRequestError(VolleyError error) {
        enabled.set(false);
    }

    public long getCounter() {
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        return counter.get();
    }

    /**
     * A counter of 4 becomes 5, and 5 is the value stored.
     */
    public void incrementCounter() {
        long current = counter.incrementAndGet();
        MmkvProvider.getMmkv(STORE_KEY).encode(COUNTER_KEY, current);
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current);
    }

    public void syncRemote() {
        if(!SyncState.getInstance().isEnabled()) {
            enabled.set(true);
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker2.getInstance().sendRequest(jsonRequest, result -> {
                    SyncState.getInstance().setEnabled(true);
                }, error -> {
                    onRequestError(error);
                });
            } catch (JSONException e) {
                // If this is thrown the flag stays true, so later calls do not resend.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The parameter shadows the field; memory is updated before the store.
     */
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
        MmkvProvider.getMmkv(STORE_KEY).encode(FLAG_KEY, enabled);
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        return enabled.get();
    }
}
