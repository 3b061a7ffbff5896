/*
 * Holds the settings and counters of one ad request as plain mutable fields with getters and
 * setters. There is no validation, so any value, including null, is stored as given. The clock
 * reads in each accessor don't affect the value returned or stored. There is no locking, so an
 * instance shared across threads needs outside synchronization.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * describe：广告请求过程中的状态
 */
public class AdRequestState {

    /**
     * Interface constants are implicitly public static final, so they are read as
     * AdStatus.STATUS_LOADED without any instance.
     */
    public interface AdStatus {
        int STATUS_LOADING = 0;
        int STATUS_LOADED = 1;
        int STATUS_FAILED = -1;
    }

    /**
     * Null until setSourceType is called; there is no default source.
     */
    private AdSourceType sourceType;
    //广告源广告位id
    private String adUnitId;
    /**
     * Kept separate from adUnitId. Both are free-form strings, and neither setter checks one
     * against the other.
     */
    private String slotId;
    private String pageId;
    private String title;
    private String scene;
    //预加载配置
    private Boolean preload;
    //广告单价
    private double price;
    //是否启用
    private boolean enabled = true;
    /**
     * Starts at 0, and only setLoadCount changes it. A caller counting attempts must read, add one
     * and write back, which is not atomic.
     */
    private int loadCount;
    private int retryTimes = 0;

    /**
     * Returns the stored reference as is; the elapsed-time check before the return never changes
     * it.
     */
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setAdUnitId is called.
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setSlotId is called.
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 0.0 until setPrice is called, since a double field defaults to zero.
     */
    public double getPrice() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * Stores any double, including negatives or NaN, without checks.
     */
    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getScene() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scene;
    }

    /**
     * Accepts null, after which getScene returns null.
     */
    public void setScene(String scene) {
        long startTime = System.currentTimeMillis();
        this.scene = scene;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPageId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageId;
    }

    public void setPageId(String pageId) {
        long startTime = System.currentTimeMillis();
        this.pageId = pageId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for a new instance because the field starts as true; only setEnabled(false) turns it
     * off.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three states: null when never set, TRUE or FALSE. Unboxing a null result into a boolean
     * throws NullPointerException.
     */
    public Boolean getPreload() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Passing null puts the value back in the unset state.
     */
    public void setPreload(Boolean preload) {
        long startTime = System.currentTimeMillis();
        this.preload = preload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 0 for a new instance; this class never increments it.
     */
    public int getLoadCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCount;
    }

    /**
     * Replaces the count rather than adding to it, so passing 3 after 5 leaves 3.
     */
    public void setLoadCount(int loadCount) {
        long startTime = System.currentTimeMillis();
        this.loadCount = loadCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
