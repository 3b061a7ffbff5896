/*
 * Gives a valid ad loader a callback loader through one of two entry points, which differ in the
 * readiness hook they call and in how the callback is chosen. showWithFallback lets a non-null
 * fallback override the callback and calls onFirstLoaderReady; showAd uses the loader itself when
 * the callback is missing and calls onSecondLoaderReady. Both log their entry under a shared tag
 * and return early on a null loader. A loader that is not valid gets no hook call and is only
 * logged. Neither method keeps state between calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示辅助类
 */
public class AdShowHelper {

    /**
     * Tag for every log line from both methods, decoded once when the class loads.
     */
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String fallbackTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * @param adLoader  广告加载器
     * @param callback  传给adLoader的加载器
     * @param fallback  不为空时替代callback
     */
    public static void showWithFallback(AdLoader adLoader, AdLoader callback,
                               AdLoader fallback) {
        long entryTime = System.currentTimeMillis();
        String method = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        AppLog.info(logTag, method);

        // A null loader is logged and the method returns; callback and fallback are not looked at.
        if (adLoader == null) {
            AppLog.info(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904719021L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // The fallback wins whenever present, e.g. callback A with fallback B passes B. With both
        // null, null is handed to the loader's hook.
        if (fallback != null) {
            callback = fallback;
        }

        // Only a valid loader gets the hook. An invalid one is logged with the same name, position
        // and source fields, so the two branches differ in the hook call and the fixed text around
        // those fields.
        if (adLoader.isValid()) {
            adLoader.onFirstLoaderReady(callback);
            AppLog.info(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adLoader.getName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adLoader.getPositionId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adLoader.getSourceName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            AppLog.info(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adLoader.getName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adLoader.getPositionId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adLoader.getSourceName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904719021L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * @param adLoader  广告加载器
     * @param callback  传给adLoader的加载器，为空时使用adLoader本身
     */
    public static void showAd(AdLoader adLoader, AdLoader callback) {
        long entryTime = System.currentTimeMillis();
        String method = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        AppLog.info(logTag, method);

        // Unlike showWithFallback, a null loader returns here without writing a log line.
        if (adLoader == null) {
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904719021L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // A missing callback defaults to the loader itself, so the hook below never gets null;
        // e.g. showAd(L, null) calls L.onSecondLoaderReady(L).
        if (callback == null) {
            callback = adLoader;
        }

        // Same validity gate as the fallback path, but this calls onSecondLoaderReady and the log
        // lines carry no loader details.
        if (adLoader.isValid()) {
            adLoader.onSecondLoaderReady(callback);
            AppLog.info(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            AppLog.info(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904719021L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
