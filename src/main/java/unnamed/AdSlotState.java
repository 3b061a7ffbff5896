/*
 * Holds the mutable state of one ad slot: requested sizes, placement id, source tag, JSON extras,
 * the ViewGroup it renders into, its AdViewRenderer, a priority, a lock flag and the loaded,
 * shown, closed, ready and paused lifecycle flags. Nearly every accessor brackets its single field
 * read or write with two System.currentTimeMillis calls and prints the elapsed time when it
 * exceeds SLOW_THRESHOLD. The extras object is created lazily by markDone, adopted or merged by
 * mergeExtras and dropped by clearExtras. reset returns the lifecycle flags to false so the slot
 * can be reused. No method takes a lock.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState {

    // Elapsed-time limit above which a timing message is printed
    private static final long SLOW_THRESHOLD = 1710904719068L;

    /**
     * Array reference given to setSizes, stored and returned as is without copying, so later
     * changes the caller makes to that array show through getSizes.
     */
    private int[] sizes;
    private String placementId;
    private String sourceTag;

    /**
     * Null until markDone or mergeExtras fills it, and null again after clearExtras, so readers of
     * getExtras must handle null.
     */
    private JSONObject extras;
    private ViewGroup viewGroup;
    /**
     * Renderer set through setListener; null until then.
     */
    private AdViewRenderer listener;

    /**
     * Starts at 0 and changes only through setPriority.
     */
    private int priority;
    private boolean locked;

    /**
     * loaded and shown start false by the boolean default, like the explicitly initialised closed,
     * ready and paused flags, so a new slot begins with every lifecycle flag false.
     */
    private boolean loaded;
    private boolean shown;
    private boolean closed = false;
    private boolean ready = false;
    private boolean paused = false;

    /**
     * The elapsed time j2 is the difference of two clock reads around the field access; for
     * example reads of 1000 and 1002 give 2. A line of j2 plus a decoded suffix goes to standard
     * output only when j2 is greater than SLOW_THRESHOLD, and every other timed accessor here
     * follows the same pattern.
     */
    public boolean getShown() {
        long j = System.currentTimeMillis();
        boolean z = shown;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Records a true value in the extras under a key produced by StringDecoder.decode, creating an
     * empty JSONObject first when extras is null so the put always has a target.
     */
    public void markDone() {
        long j = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j2 + str);
        }
    }

    public AdViewRenderer getListener() {
        long j = System.currentTimeMillis();
        AdViewRenderer renderer = listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    public boolean getClosed() {
        long j = System.currentTimeMillis();
        boolean z = closed;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setSizes(int[] sizes) {
        long j = System.currentTimeMillis();
        this.sizes = sizes;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReady(boolean ready) {
        long j = System.currentTimeMillis();
        this.ready = ready;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ViewGroup given to setContainer, or null if none has been set.
     */
    public ViewGroup getContainer() {
        long j = System.currentTimeMillis();
        ViewGroup viewGroup = this.viewGroup;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    public void setSourceTag(String sourceTag) {
        long j = System.currentTimeMillis();
        this.sourceTag = sourceTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After this, getExtras returns null; a later markDone starts from a fresh empty object, so
     * earlier entries are not recovered.
     */
    public void clearExtras() {
        long j = System.currentTimeMillis();
        extras = null;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceTag() {
        long j = System.currentTimeMillis();
        String str = sourceTag;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setPriority(int priority) {
        long j = System.currentTimeMillis();
        this.priority = priority;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getPaused() {
        long j = System.currentTimeMillis();
        boolean z = paused;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setClosed(boolean closed) {
        long j = System.currentTimeMillis();
        this.closed = closed;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long j = System.currentTimeMillis();
        String str = placementId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getPriority() {
        long j = System.currentTimeMillis();
        int i = priority;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public JSONObject getExtras() {
        long j = System.currentTimeMillis();
        JSONObject jSONObject = extras;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * With no extras yet, the given object itself becomes the extras, so later markDone puts land
     * in the caller's object; otherwise both objects are passed to DeviceReportUtils.copyJson with
     * moreExtras first. A null argument while extras is null leaves extras null.
     */
    public void mergeExtras(JSONObject moreExtras) {
        long j = System.currentTimeMillis();
        if (extras == null) {
            extras = moreExtras;
        } else {
            DeviceReportUtils.copyJson(moreExtras, extras);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j2 + str);
        }
    }

    public boolean getLoaded() {
        long j = System.currentTimeMillis();
        boolean z = loaded;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * reset does not touch paused, so a paused slot stays paused after reuse.
     */
    public void setPaused(boolean paused) {
        long j = System.currentTimeMillis();
        this.paused = paused;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContainer(ViewGroup viewGroup) {
        long j = System.currentTimeMillis();
        this.viewGroup = viewGroup;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(boolean loaded) {
        long j = System.currentTimeMillis();
        this.loaded = loaded;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        long j = System.currentTimeMillis();
        this.placementId = placementId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getLocked() {
        long j = System.currentTimeMillis();
        boolean z = locked;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The locked flag has no effect inside this class; it is only stored here and read back
     * through getLocked.
     */
    public void setLocked(boolean locked) {
        long j = System.currentTimeMillis();
        this.locked = locked;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShown(boolean shown) {
        long j = System.currentTimeMillis();
        this.shown = shown;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdViewRenderer renderer) {
        long j = System.currentTimeMillis();
        listener = renderer;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ready changes only through setReady or is cleared by reset.
     */
    public boolean getReady() {
        long j = System.currentTimeMillis();
        boolean z = ready;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public int[] getSizes() {
        long j = System.currentTimeMillis();
        int[] iArr = sizes;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > SLOW_THRESHOLD) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iArr;
    }

    // a cloned controller starts over with this slot: not loaded, shown or closed
    public void reset() {
        // Each flag goes through its setter, so each step gets the same timing check. paused,
        // locked, priority, sizes, extras, container, listener, placement id and source tag keep
        // their values.
        setLoaded(false);
        setShown(false);
        setClosed(false);
        setReady(false);
    }

    // preload flags the preload cache (AdLoaderCache) sets on the slot it hands to a new request
    private boolean preloadMode;
    private boolean forcePreload;

    /**
     * Unlike the other setters, the two preload setters write their field without the timing
     * check.
     */
    public void setPreloadMode(boolean preloadMode) {
        this.preloadMode = preloadMode;
    }

    public void setForcePreload(boolean forcePreload) {
        this.forcePreload = forcePreload;
    }
}
