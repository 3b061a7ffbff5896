/*
 * Holds one ad configuration of seven values (placement id, slot id, loader, description and the
 * cacheable, preload and muted flags), built through the nested Builder and then read through
 * getters. The constructor is private, so outside code gets an instance from Builder.build, which
 * makes a new object and fills every field through the static setters. After build,
 * prependPlacementId and those static setters are the only code shown that changes a field. Nearly
 * every method brackets its work with two clock reads and prints the elapsed milliseconds, with a
 * decoded suffix, only when that figure is above a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig2 {
    /**
     * Set once by build; prependPlacementId later rewrites it in place, so getPlacementId can
     * return a longer value than the one passed to the builder.
     */
    private String placementId;
    private String slotId;
    /**
     * Holds the loader reference as given, so the same AdLoader object is shared with the builder
     * and the caller that supplied it.
     */
    private AdLoader loader;
    private String description;
    /**
     * The three flags default to false whenever the builder never set them.
     */
    private boolean cacheable;
    private boolean preload;
    private boolean muted;

    /**
     * Private, so the only way to get an instance is Builder.build.
     */
    private AdConfig2() {}

    /**
     * The static setters take the target object as a parameter instead of using this, which lets
     * the nested Builder fill a fresh instance; none of them checks its input, so null is stored
     * as is, and each returns the value it was given rather than the object.
     */
    public static String setDescription(AdConfig2 adConfig2, String description) {
        // startTime and endTime bracket only the field write, so endTime holds elapsed
        // milliseconds rather than a clock time and is compared against the constant below.
        long startTime = System.currentTimeMillis();
        adConfig2.description = description;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public static String setSlotId(AdConfig2 adConfig2, String slotId) {
        long startTime = System.currentTimeMillis();
        adConfig2.slotId = slotId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static boolean setMuted(AdConfig2 adConfig2, boolean muted) {
        long startTime = System.currentTimeMillis();
        adConfig2.muted = muted;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return muted;
    }

    public static String setPlacementId(AdConfig2 adConfig2, String placementId) {
        long startTime = System.currentTimeMillis();
        adConfig2.placementId = placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static boolean setCacheable(AdConfig2 adConfig2, boolean cacheable) {
        long startTime = System.currentTimeMillis();
        adConfig2.cacheable = cacheable;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheable;
    }

    public static boolean setPreload(AdConfig2 adConfig2, boolean preload) {
        long startTime = System.currentTimeMillis();
        adConfig2.preload = preload;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Stores the reference itself, so later changes made through that AdLoader are seen through
     * getLoader.
     */
    public static AdLoader setLoader(AdConfig2 adConfig2, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adConfig2.loader = adLoader;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Getters return the field exactly as stored: null for slotId, description or loader when the
     * builder never set them, and false for an unset flag.
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String str = this.slotId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isMuted() {
        long startTime = System.currentTimeMillis();
        boolean z = this.muted;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean z = this.preload;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        boolean z = this.cacheable;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String str = this.placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Uses plain string concatenation, so a null on either side becomes the text "null":
     * placementId "123" with prefix "x_" gives "x_123", with a null placementId gives "x_null",
     * and a second call with the same prefix gives "x_x_123".
     */
    public void prependPlacementId(String prefix) {
        long startTime = System.currentTimeMillis();
        this.placementId = prefix + this.placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String str = this.description;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719031L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Collects the same seven values as AdConfig2 before any object exists; only placementId is
     * given at creation, and every other field keeps null or false unless a with method sets it.
     */
    public static final class Builder {
        private String placementId;
        private String slotId;
        private AdLoader loader;
        private String description;
        private boolean cacheable;
        private boolean preload;
        private boolean muted;

        /**
         * Private, so create is the only entry point for getting a builder.
         */
        private Builder(String placementId) {
            this.placementId = placementId;
        }

        /**
         * The placementId passed here is not checked and can later be replaced through
         * withPlacementId.
         */
        public static Builder create(String placementId) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(placementId);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Each with method overwrites its one field and returns this same builder, so calls can be
         * chained in any order and the last call for a field wins.
         */
        public Builder withPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withDescription(String description) {
            long startTime = System.currentTimeMillis();
            this.description = description;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Every call makes a separate AdConfig2 from the builder's current values, so one builder
         * can produce several configs and later with calls do not reach objects already built,
         * apart from the shared loader object itself.
         */
        public AdConfig2 build() {
            long startTime = System.currentTimeMillis();
            AdConfig2 adConfig2 = new AdConfig2();
            // The order of these setter calls does not matter, since each writes a different field
            // of the new object.
            setPlacementId(adConfig2, this.placementId);
            setSlotId(adConfig2, this.slotId);
            setDescription(adConfig2, this.description);
            setLoader(adConfig2, this.loader);
            setCacheable(adConfig2, this.cacheable);
            setPreload(adConfig2, this.preload);
            setMuted(adConfig2, this.muted);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig2;
        }

        public Builder withCacheable(boolean cacheable) {
            long startTime = System.currentTimeMillis();
            this.cacheable = cacheable;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the id given to create; calling it after build affects only configs built
         * afterwards.
         */
        public Builder withPlacementId(String placementId) {
            long startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSlotId(String slotId) {
            long startTime = System.currentTimeMillis();
            this.slotId = slotId;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withLoader(AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            this.loader = adLoader;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withMuted(boolean muted) {
            long startTime = System.currentTimeMillis();
            this.muted = muted;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904719030L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
