/*
 * Picks a configured section for a placement and a numeric weight, and wraps the pick in a
 * SelectionResult. selectEntry loads the show record from AdConfigCache and finds a volume with
 * findConfig: by number when id is 5, otherwise by campaign title. If that volume has no sections,
 * it asks ConfigStore to fetch a strategy. It then scans the sections for one whose labels hold
 * the key and whose range contains the weight. findRange later picks a metrics band from the
 * chosen section, and isAvailable runs the same lookup to report only whether sections exist.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class PlacementSelector {
    /**
     * Shared lazily created store; it is touched only inside the synchronized getConfigStore.
     */
    private static ConfigStore configStore;
    private static final int INVALID_INDEX = -1;
    /**
     * Label whose sections act as the fallback in selectEntry when no section carries the
     * requested key.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passes type through when it is 1 to 6 or 8 and returns INVALID_INDEX (-1) otherwise, so 7
     * becomes -1 before findConfig compares it with volume numbers.
     */
    private static int checkType(int type) {
        long start = System.currentTimeMillis();
        int result;
        if (type != 1 && type != 2 && type != 3 && type != 4 && type != 5 && type != 6 && type != 8) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904719044L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = INVALID_INDEX;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904719044L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = type;
        }

        return result;
    }

    /**
     * Synchronized on the class so concurrent first callers share one ConfigStore instance.
     */
    private static synchronized ConfigStore getConfigStore() {
        long start = System.currentTimeMillis();
        if (configStore == null) {
            configStore = ConfigStore.getInstance();
        }

        ConfigStore result = configStore;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns null when no volume is found, when the volume has no sections, or when no section
     * matches. If some section carries the key but none has the weight in range, the fallback is
     * skipped. Example: A has labels [key] and range 0 to 10, B has [defaultKey] and 0 to 100, and
     * the weight is 50. A sets labelMatched without matching the range, so B is never tried and
     * the result is null.
     */
    public static PlacementSelector.SelectionResult selectEntry(int id, @Nullable String campaign, int priority, double weight, String label) {
        long start = System.currentTimeMillis();
        String key = label;
        Catalog.Volume volume = findConfig(id, AdConfigCache.loadShowRecord(), campaign, priority);
        if (volume != null) {
            // For a volume without sections this starts a strategy fetch, and hasEntries below
            // then yields null.
            recordMissing(volume);
        }
        // Only the lookup key switches to defaultKey; createResult still receives the original
        // label.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)) {
            key = defaultKey;
        }

        PlacementSelector.SelectionResult result;
        boolean labelMatched;
        if (hasEntries(volume)) {
            labelMatched = false;
            result = null;

            Catalog.Section entry;
            for (Iterator<Catalog.Section> iterator = volume.getSections().iterator(); iterator.hasNext(); ) {
                entry = iterator.next();
                // Sections with null or empty labels are skipped, and the first section in list
                // order that passes wins.
                if (entry.getLabels() != null && entry.getLabels().size() > 0 && entry.getLabels().contains(key)) {
                    // Set on any key match, even when the range test below fails.
                    labelMatched = true;
                    if (isInRange(weight, entry.getWidth(), entry.getDepth())) {
                        // The result's placement is the volume title, and the caller's label
                        // becomes the source for extra.
                        result = createResult(volume.getTitle(), label, entry, weight);
                        break;
                    }
                }
            }

            // No entry carries the key: fall back to the entries tagged with the default key
            if (!labelMatched) {
                for (Iterator<Catalog.Section> fallbackIterator = volume.getSections().iterator(); fallbackIterator.hasNext(); ) {
                    entry = fallbackIterator.next();
                    if (entry.getLabels() != null && entry.getLabels().size() > 0 && entry.getLabels().contains(defaultKey) && isInRange(weight, entry.getWidth(), entry.getDepth())) {
                        result = createResult(volume.getTitle(), label, entry, weight);
                        break;
                    }
                }
            }
        } else {
            result = null;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Never returns null. A failed selection becomes a result whose placement is the campaign
     * argument (named label here) with no entry, so findRange returns null for it.
     */
    @NonNull
    public static PlacementSelector.SelectionResult selectEntryOrDefault(int stage, @Nullable String label, int value, double weight, String source) {
        long start = System.currentTimeMillis();
        PlacementSelector.SelectionResult entry = selectEntry(stage, label, value, weight, source);
        if (entry == null) {
            entry = createResult(label, source, null, weight);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    /**
     * Acts only when the volume exists but its sections are null or empty. It logs a warning
     * naming the title and asks ConfigStore to fetch a strategy for the title and subtitle.
     */
    private static void recordMissing(Catalog.Volume config) {
        long start = System.currentTimeMillis();
        if (config != null && (config.getSections() == null || config.getSections().size() == 0)) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getConfigStore().fetchStrategy(config.getTitle(), config.getSubtitle());
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * True only for a non-null volume with at least one section.
     */
    private static boolean hasEntries(Catalog.Volume config) {
        long start = System.currentTimeMillis();
        boolean result = config != null && config.getSections() != null && config.getSections().size() > 0;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Treats the two bounds in either order and tests the half-open range [min, max). With width
     * 20 and depth 5, values from 5 to just under 20 pass and 20 fails. Equal bounds or a NaN
     * value always give false.
     */
    private static boolean isInRange(double value, double width, double depth) {
        long start = System.currentTimeMillis();
        double minWidth = Math.min(width, depth);
        double maxDepth = Math.max(width, depth);
        boolean result;
        if (value >= minWidth && value < maxDepth) {
            result = true;
        } else {
            result = false;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the first metrics band whose range, shifted by selection.value, holds value.
     * Example: with selection.value 100, count 0 and limit 50, the range becomes [100, 150), so
     * 120 matches. A negative value, a null selection, or a missing entry or metrics list gives
     * null.
     */
    @Nullable
    public static Catalog.Metrics findRange(double value, PlacementSelector.SelectionResult selection) {
        long start = System.currentTimeMillis();
        Catalog.Metrics entry = null;
        if (selection != null && selection.entry != null && selection.entry.getMetrics() != null && value >= 0.0D) {
            // createResult sets this offset to the weight that chose the section.
            double offset = selection.value;
            Iterator<Catalog.Metrics> iterator = selection.entry.getMetrics().iterator();

            while (iterator.hasNext()) {
                Catalog.Metrics candidate = iterator.next();
                if (isInRange(value, candidate.getCount() + offset, candidate.getLimit() + offset)) {
                    entry = candidate;
                    break;
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    /**
     * Returns the first matching volume from the catalog's secondary list, or null. For id 5 the
     * number must equal checkType(priority). For every other id, priority is ignored and the title
     * must equal campaign exactly.
     */
    @Nullable
    private static Catalog.Volume findConfig(int id, Catalog config, @Nullable String campaign, int priority) {
        long start = System.currentTimeMillis();
        int index = checkType(priority);
        Catalog.Volume volume = null;
        // Type 5 looks the volume up by number, every other type by title
        if (id == 5) {
            // Requires a non-empty secondary list; an id of 5 never falls through to the title
            // search.
            if (config != null && config.getSecondary() != null && config.getSecondary().size() > 0) {
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Iterator<Catalog.Volume> iterator = config.getSecondary().iterator();

                while (iterator.hasNext()) {
                    Catalog.Volume volumeConfig = iterator.next();
                    if (index == volumeConfig.getNumber()) {
                        volume = volumeConfig;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(campaign) && config != null && config.getSecondary() != null) {
            Iterator<Catalog.Volume> iterator = config.getSecondary().iterator();

            while (iterator.hasNext()) {
                Catalog.Volume volumeConfig = iterator.next();
                if (campaign.equals(volumeConfig.getTitle())) {
                    volume = volumeConfig;
                    break;
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return volume;
    }

    /**
     * Fills placement, extra, entry and value only; label, source, minValue and maxValue stay null
     * or 0. extra takes source unless source equals one fixed string, which is swapped for another
     * fixed string.
     */
    private static PlacementSelector.SelectionResult createResult(String placement, String source, Catalog.Section entry, double value) {
        long start = System.currentTimeMillis();
        PlacementSelector.SelectionResult result = new PlacementSelector.SelectionResult();
        result.placement = placement;
        result.extra = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : source;
        result.entry = entry;
        result.value = value;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Runs the same lookup and missing-section fetch as selectEntry. It returns true whenever the
     * volume has at least one section, whatever the label or weight.
     */
    public static boolean isAvailable(int id, String campaign, int priority) {
        boolean available;
        long start = System.currentTimeMillis();
        Catalog.Volume volume = findConfig(id, AdConfigCache.loadShowRecord(), campaign, priority);
        if (volume != null) {
            recordMissing(volume);
        }
        available = hasEntries(volume);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719044L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return available;
    }

    /**
     * Mutable result holder that is filled in two ways: createResult sets entry, placement, extra
     * and value, while create leaves entry null and fills the source, label and range fields.
     */
    public static final class SelectionResult {
        public String placement;
        /**
         * Acts as the offset findRange adds to each metrics band.
         */
        public double value;
        public String label;
        public Catalog.Section entry;
        public String extra;
        public String source;
        public double maxValue;
        public double minValue;

        public SelectionResult() {
        }

        /**
         * value serves as both minValue and value, and source is copied into source, label and
         * extra.
         */
        public static PlacementSelector.SelectionResult create(String placement, double value, double maxValue, String source) {
            long start = System.currentTimeMillis();
            PlacementSelector.SelectionResult result = new PlacementSelector.SelectionResult();
            result.placement = placement;
            result.minValue = value;
            result.maxValue = maxValue;
            result.source = source;
            result.label = source;
            result.extra = source;
            result.value = value;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904719044L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * A missing entry prints null for the width, the depth and the entry instead of throwing.
         */
        public String describe() {
            long start = System.currentTimeMillis();
            String description = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.value + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.entry != null ? this.entry.getWidth() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.entry != null ? this.entry.getDepth() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.entry;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904719044L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return description;
        }
    }
}
