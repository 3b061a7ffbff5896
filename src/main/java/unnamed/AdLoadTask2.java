/*
 * Controller for ad loaders that assembles a log prefix when constructed and uses it when logging
 * rejected or ready loaders. The prefix joins decoded text, the inherited placement, the
 * configuration path and the mode, with a suffix picked by AdConfigFlags. addLoader keeps back
 * loaders that report themselves unavailable, and handleLoaderReady stores each ready loader under
 * sourceKey before passing it to the superclass. tryFill and canLoad return false, and showAd
 * takes no action on the activity.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 extends AbstractAdLoadController {

    public AdLoadTask2(CacheSettings configuration) {
        super(configuration);
        // The default prefix; only the custom-prefix branch below replaces it.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix;
        // The flags are checked in this order and the first true one picks the suffix, so a later
        // flag matters only when every earlier one is false; with none set the suffix is empty.
        if (AdConfigFlags.hasPrimaryLabel()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.hasSecondaryLabel()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.hasTertiaryLabel()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.hasCustomPrefix()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // This is the only branch that changes both suffix and prefix.
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            suffix = "";
        }
        // placement and mode are read here, after the superclass constructor has run with the same
        // configuration.
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configuration.getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reports false for every loader, so this controller never fills from a loader through this
     * path.
     */
    @Override
    public boolean tryFill(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710904719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        // An unavailable loader is only logged and the method returns, so it never reaches
        // super.addLoader.
        if (!loader.isAvailable()) {

            AppLog.info(
                    tag,
                    logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1710904719014L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only loaders that passed the availability check are handed to the superclass.
        super.addLoader(loader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710904719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Neither the activity nor the index is used.
     */
    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710904719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports that loading is not possible.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710904719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void handleLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // The message is logged together with the pending value.
        AppLog.infoOptionalFile(
                tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                pending
        );

        // Without an observable the loader is simply stored under sourceKey.
        if (observable == null) {
            putLoader(sourceKey, loader);

        } else {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // With an observable the loader is first removed, then stored under sourceKey, then
            // released from the provider, in that order.
            removeWithLog(loader, false);
            putLoader(sourceKey, loader);
            releaseFromProvider(loader);
        }
        // The superclass handler runs in both branches, after the loader has been stored.
        super.handleLoaderReady(loader);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710904719014L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
