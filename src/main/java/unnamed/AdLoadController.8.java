package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    public static final int STATE_ACTIVE = 1;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private double bestPrice = -1;


    public boolean initialized;
    public boolean delayedLoadPending;
    public boolean autoShowEnabled;
    public boolean isPaused;
    public AdLoaderChain delegate;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    private AdLoader delayedLoader;


    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logPrefix,
                        loader.lililII(),
                        loader.i1iiliil,
                        loader.i1ii1iI(),
                        loader.Il1lI().II1l1Ilii()),
                pending);

        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.i1ii1iI())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.Il1l1lliII())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (cacheEnabled) {
            dispatchLoader(loader);
        } else {
            processLoadedLoader(loader);
        }

        if (!autoShowEnabled || initialized) {
            fetchAds();
        }

        activateLoader(loader);
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void doLoad(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.lililII()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.i1ii1iI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.i1ii1iI())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.Il1l1lliII())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled){
            dispatchLoader(loader);
        }else{
            processLoadedLoader(loader);
        }
        if (!autoShowEnabled || initialized) {
            fetchAds();
        }
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 处理单个广告源的加载结果
    public void processLoadedLoader(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        if (isEmpty()){
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingLoader != null && loader == pendingLoader) {
            if (isPaused) {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                if (loader.lllIl11() && loader.lI11() && loader.iilli) {
                    loaders.add(loader);
                }
                long endTime = System.currentTimeMillis();
                long totalTimeEnd = endTime - startTime;
                if (totalTimeEnd > 1710904718995L){
                    System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (loader.lllIl11() && loader.lI11()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (loader.iilli) {
                    releaseFromProvider(loader);
                    replaceLoader(loader, currentLoader);

                    // 记录详细的替换过程
                    AdLoader loader1 = pollFirst();
                    String msg1 = loader1 != null ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.Ii1lI11Il()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.i1ii1iI()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.l1i11lIlI()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg1, pending);

                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                    tryFill(loader1);

                    AdLoader loader2 = pollFirst();
                    String msg2 = loader2 != null ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.Ii1lI11Il()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.i1ii1iI()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.l1i11lIlI()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg2, pending);

                    ThreadHelper.postToMain(this::notifyAdLoaded);
                    delayedLoadPending = true;
                    if (provider != null) {
                        provider.saveConfig(sourceKey);
                    }
                    long endTime = System.currentTimeMillis();
                    long totalTimeEnd = endTime - startTime;
                    if (totalTimeEnd > 1710904718995L){
                        System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.i1ii1iI());
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.i1ii1iI(), pending);
                finishLoad(pendingLoader);
            }

        }
        if (delayedLoader != null && loader == delayedLoader) {

            if (loader.iilli) {
                mainHandler.removeCallbacksAndMessages(null);
                putLoader(sourceKey, loader);
                delayedLoader = null;
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 自动展示模式下处理
        if (autoShowEnabled) {

            if (!loader.lI11() || !loader.lIlI1i1ili() || loader.Iilllli) {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                if (initialized) {
                    refill();
                }
                long endTime = System.currentTimeMillis();
                long totalTimeEnd = endTime - startTime;
                if (totalTimeEnd > 1710904718995L){
                    System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long cacheTime = SystemClock.uptimeMillis();
            loader.ii1lI().I11ii1II(cacheTime);
            if (loader.lI11()){
                loader.ii1lI().liIli(cacheTime);

            }

            AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            AdTimingReporter.reportEvent(loader.ii1lI(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (initialized) {
                refill();
            }
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaderReady(loader)) {
            if (loader.iilli) {
                releaseFromProvider(loader);
            }

            AdLoader best = findBestLoader2();
            if (best != null) {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeWithLog(best, false);

                moveToHead(best);
            }

            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    filled = true;
                    AppLog.infoOptionalFile(tag, logPrefix + best.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.Il1lI().II1l1Ilii(), pending);
                }
                scheduleNextCheck();
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (validateChain() && hasCachedAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleNextCheck();
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            clear(true);
            onRestart();
        }
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 在主线程派发下一次加载
    public void scheduleNextCheck() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMain(this::dispatchLoad, false);
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
