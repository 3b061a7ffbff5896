/*
 * Chooses and runs the step that files a loaded ad loader into one of four AdCache stores.
 * createStrategy checks the loader's mode flags and returns one of four strategies. Every strategy
 * derives a key from its AdPositionInfo and writes a log line. It then saves that store's dump for
 * the key on the AdLoadRecord and reports event code 3 with the loader's source name. Finally it
 * stores the loader and saves the dump again. The strategies keep only the position info and the
 * log tag, and all per-call data comes in through apply.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStrategyFactory {
    // The loader's mode decides which cache the returned strategy works with.
    public static AdCacheStrategy createStrategy(@NonNull AdLoader adLoader, AdPositionInfo source, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flags are tested in order, so the first true one wins. For example, a loader with
        // both isPrimary and isSecondary true gets FallbackStrategy, and a loader with none of the
        // three flags true gets DefaultStrategy.
        AdCacheStrategy strategy = adLoader.isPrimary() ? new FallbackStrategy(source, tag) : adLoader.isSecondary() ? new SecondaryStrategy(source, tag) : adLoader.isTertiary() ? new TertiaryStrategy(source, tag) : new DefaultStrategy(source, tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Keys by the position id and stores into the AdCache.getRegistry store through putLoader.
     */
    public static final class DefaultStrategy implements AdCacheStrategy {

        private final AdPositionInfo source;

        private final String tag;

        public DefaultStrategy(AdPositionInfo source, String tag) {
            this.source = source;
            this.tag = tag;
        }

        @Override
        public void apply(AdLoadRecord record, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String posId = this.source.getPosId();
            AppLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            AdLoaderRegistry2 registry = AdCache.getRegistry();
            // This snapshot holds the store's state for the key before insertion. The later
            // setPath overwrites it, so the record ends up holding the post-insert dump.
            record.setPath(registry.dumpKey(posId));
            // The report runs between the two snapshots, so the record it receives still carries
            // the pre-insert dump.
            EventReporter5.reportEvent(record, posId, 3, adLoader.getSourceName());
            registry.putLoader(posId, adLoader);
            record.setPath(registry.dumpKey(posId));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904719045L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Chosen for primary loaders. Keys by the count string and stores into the
     * AdCache.getRecordFactory store through cacheLoader.
     */
    public static final class FallbackStrategy implements AdCacheStrategy {

        private final String tag;

        private final AdPositionInfo source;

        public FallbackStrategy(AdPositionInfo source, String tag) {
            this.tag = tag;
            this.source = source;
        }


        @Override
        public void apply(AdLoadRecord record, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String countString = this.source.getCountString();
            AppLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + countString);
            AdCacheApi recordFactory = AdCache.getRecordFactory();
            // The snapshot is taken before cacheLoader and replaced after it, so the event sees
            // the earlier state and the record keeps the later one.
            record.setPath(recordFactory.dumpKey(countString));
            EventReporter5.reportEvent(record, countString, 3, adLoader.getSourceName());
            recordFactory.cacheLoader(countString, adLoader);
            record.setPath(recordFactory.dumpKey(countString));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904719045L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chosen for secondary loaders. Keys by the priority string and stores into the
     * AdCache.getClock store through cacheLoader.
     */
    public static final class SecondaryStrategy implements AdCacheStrategy {

        private final AdPositionInfo source;

        private final String tag;

        public SecondaryStrategy(AdPositionInfo source, String tag) {
            this.source = source;
            this.tag = tag;
        }


        @Override
        public void apply(AdLoadRecord record, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String priorityString = this.source.getPriorityString();
            AppLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityString);
            AdLoaderService clock = AdCache.getClock();
            // The snapshot is taken before insertion and overwritten after it, matching the order
            // used by the other strategies.
            record.setPath(clock.dumpKey(priorityString));
            EventReporter5.reportEvent(record, priorityString, 3, adLoader.getSourceName());
            clock.cacheLoader(priorityString, adLoader);
            record.setPath(clock.dumpKey(priorityString));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904719045L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chosen for tertiary loaders. Keys by the ad count text and stores into the
     * AdCache.getSettings store through register.
     */
    public static final class TertiaryStrategy implements AdCacheStrategy {

        private final String tag;

        private final AdPositionInfo source;

        public TertiaryStrategy(AdPositionInfo source, String tag) {
            this.tag = tag;
            this.source = source;
        }

        @Override
        public void apply(AdLoadRecord record, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String adCountText = this.source.getAdCountText();
            AppLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCountText);
            AdLoaderRegistry settings = AdCache.getSettings();
            // The pre-insert snapshot is the one attached when the event is reported; the
            // post-insert snapshot is the one the record keeps.
            record.setPath(settings.dumpKey(adCountText));
            EventReporter5.reportEvent(record, adCountText, 3, adLoader.getSourceName());
            settings.register(adCountText, adLoader);
            record.setPath(settings.dumpKey(adCountText));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904719045L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
