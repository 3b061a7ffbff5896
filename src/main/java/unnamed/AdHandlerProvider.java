/*
 * Picks and caches one AdHandler per ad kind for an AdLoader. It compares the loader's source name
 * with decoded channel strings in a fixed order, and any name that matches none falls through to
 * the splash handler. Each handler comes from a nested AdHandlerBase subclass. createHandler wraps
 * the channel in a NamedAdChannel and sets its max count from that subclass's getLevel. Each
 * getLevel reads its own field of the cached price range config and falls back to DEFAULT_LEVEL
 * when the config is missing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdHandlerProvider {
    /**
     * Each of these five fields holds the handler for one ad kind. It is null until getHandler
     * first needs it, then reused for every later call on this provider.
     */
    private AdHandler interstitialHandler;
    private AdHandler splashHandler;
    private AdHandler bannerHandler;
    private AdHandler feedHandler;
    private AdHandler rewardHandler;

    /**
     * Tries the source name against four decoded strings in the order feed, reward, banner,
     * interstitial, and the first equal one wins. A cached handler keeps the level it was built
     * with, because getLevel runs only when the handler is first created.
     */
    public AdHandler getHandler(AdLoader loader) {
        // Start time for the elapsed-millisecond check that runs before each return.
        long start = System.currentTimeMillis();
        String adChannel = loader.getSourceName();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adChannel)) {
            if (feedHandler == null) {
                // The handler is created with the loader's own source name, so it carries the
                // matched channel.
                feedHandler = new FeedHandler().createHandler(adChannel);
            }
            AdHandler handler = feedHandler;
            long delta = System.currentTimeMillis() - start;
            // The elapsed milliseconds, followed by a decoded suffix, are printed only when they
            // exceed this fixed threshold; every return path repeats this check.
            if (delta > 1710904719048L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adChannel)) {
            if (rewardHandler == null) {
                rewardHandler = new RewardHandler().createHandler(adChannel);
            }
            AdHandler handler = rewardHandler;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719048L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adChannel)) {
            if (bannerHandler == null) {
                bannerHandler = new BannerHandler().createHandler(adChannel);
            }
            AdHandler handler = bannerHandler;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719048L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adChannel)) {
            if (interstitialHandler == null) {
                interstitialHandler = new InterstitialHandler().createHandler(adChannel);
            }
            AdHandler handler = interstitialHandler;
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719048L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }
        if (splashHandler == null) {
            // Unlike the matched branches, the splash handler is named with a decoded string
            // rather than adChannel, so every unmatched source shares one handler under that fixed
            // name.
            splashHandler = new SplashHandler().createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdHandler handler = splashHandler;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1710904719048L){
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Base of the five handler factories; subclasses supply getLevel through LevelProvider. The
     * private constructor means only classes nested in AdHandlerProvider can extend or instantiate
     * it.
     */
    public static abstract class AdHandlerBase implements LevelProvider {
        /**
         * The level every subclass returns when getCurrentConfig yields null.
         */
        public static final int DEFAULT_LEVEL = 1;

        /**
         * Loads source stats from AdConfigCache on each call. Returns their priceRange, or null
         * when either the stats or the range is absent.
         */
        public AdConfig5.RangeConfig getCurrentConfig() {
            long start = System.currentTimeMillis();
            AdConfig5 config5 = AdConfigCache.loadSourceStats();
            if(config5!=null && config5.priceRange!=null){
                AdConfig5.RangeConfig priceRange = config5.priceRange;
                long delta = System.currentTimeMillis() - start;
                if (delta > 1710904719047L){
                    System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return priceRange;
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public AdHandler createHandler(String channel) {
            long start = System.currentTimeMillis();
            AdHandler adHandler = new NamedAdChannel(channel);
            int level = getLevel(channel);
            adHandler.setMaxCount(level);
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+channel+StringDecoder.decode(new byte[]{}, new byte[]{})+level);
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adHandler;
        }

        private AdHandlerBase() {
        }

    }

    public static final class SplashHandler extends AdHandlerBase {

        private SplashHandler() {
        }

        /**
         * Splash uses the range's count. For example, a config with count 3 gives max count 3, and
         * no config gives 1.
         */
        @Override
        public int getLevel(String channel) {
            long start = System.currentTimeMillis();
            int level;
            // getCurrentConfig is called twice here, so the cache is loaded once for the check and
            // again for the read.
            if (getCurrentConfig() != null) {
                level = getCurrentConfig().count;
            } else {
                level = DEFAULT_LEVEL;
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }

    }

    public static final class BannerHandler extends AdHandlerBase {

        private BannerHandler() {
        }

        /**
         * Banner uses the range's offset, or DEFAULT_LEVEL 1 when no range is cached.
         */
        @Override
        public int getLevel(String channel) {
            long start = System.currentTimeMillis();
            int level;
            if (getCurrentConfig() != null) {
                level = getCurrentConfig().offset;
            } else {
                level = DEFAULT_LEVEL;
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }

    }

    public static final class FeedHandler extends AdHandlerBase {

        private FeedHandler() {
        }

        /**
         * Feed uses the range's step, or DEFAULT_LEVEL 1 when no range is cached.
         */
        @Override
        public int getLevel(String channel) {
            long start = System.currentTimeMillis();
            int level;
            if (getCurrentConfig() != null) {
                level = getCurrentConfig().step;
            } else {
                level = DEFAULT_LEVEL;
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }

    }

    public static final class RewardHandler extends AdHandlerBase {

        private RewardHandler() {
        }

        /**
         * Reward uses the range's upperBound. For example, upperBound 5 gives a reward handler
         * with max count 5.
         */
        @Override
        public int getLevel(String channel) {
            long start = System.currentTimeMillis();
            int level;
            if (getCurrentConfig() != null) {
                level = getCurrentConfig().upperBound;
            } else {
                level = DEFAULT_LEVEL;
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }
    }

    public static final class InterstitialHandler extends AdHandlerBase {

        private InterstitialHandler() {
        }

        /**
         * Interstitial uses the range's lowerBound, or DEFAULT_LEVEL 1 when no range is cached.
         */
        @Override
        public int getLevel(String channel) {
            long start = System.currentTimeMillis();
            int level;
            if (getCurrentConfig() != null) {
                level = getCurrentConfig().lowerBound;
            } else {
                level = DEFAULT_LEVEL;
            }
            long delta = System.currentTimeMillis() - start;
            if (delta > 1710904719047L){
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }
    }
}
