package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    public boolean autoShowEnabled;
    public boolean delayedLoadPending;
    private AdLoadListener listener;

    public final Handler messageHandler = new Handler(Looper.getMainLooper());
    public static final int STATE_ACTIVE = 1;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<AdLoader, Boolean>();

    private void notifyAdLoaded() {

        long currentTime = System.currentTimeMillis();
        { if (provider != null) { AdLoader bestLoader = pollFirst(); if (bestLoader != null) { provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getSourceType()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdStyle()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadMode()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.isReady2()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()); } } }
        { if (dispatcher != null) { AdLoader bestLoader = pollFirst(); String adInfo = (bestLoader != null) ? bestLoader.getPositionId() : ""; AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), pending); dispatcher.onAdLoaded(); } }
        long duration = (System.currentTimeMillis() - currentTime);
        if (duration > 1710904718995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchLoader(final AdLoader loader) {
        long _currentTime = System.currentTimeMillis();

        if (isEmpty()) {
            long _duration = (System.currentTimeMillis() - _currentTime);
            if (_duration > 1710904718995L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean queueStatusBefore = loaderStates.get(loader);

        boolean a1 = false;
        if (loader.isCached) {
            if (loader.isAsync() && Boolean.TRUE.equals(queueStatusBefore)) {
                loaderStates.remove(loader);
                a1 = true;
            } else if ((loader.isBidding() || loader.isHighPriority()) && delayedLoadPending) {
                a1 = true;
            }
            if (a1) {
                AppLog.warn(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                discardLoader(loader);
                putLoader(sourceKey, loader);

                if (autoShowEnabled) {
                    if (provider != null) {
                        provider.saveConfig(sourceKey);
                    }
                }

                long _duration2 = (System.currentTimeMillis() - _currentTime);
                if (_duration2 > 1710904718995L) {
                    System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (delayedLoadPending) {
            if (loader.isAsync() && (loader.shouldReport() && !loaderStates.containsKey(loader))) {
                long _uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatBean().setLoadEndTime(_uptimeMillis);
                if (loader.isAsync()) {
                    loader.getStatBean().setBidEndTime(_uptimeMillis);
                }

                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                EventReporter5.reportEvent(loader.getStatBean(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }
            refill();
            long _duration2 = (System.currentTimeMillis() - _currentTime);
            if (_duration2 > 1710904718995L) {
                System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bidding results priced below the provider's bid limit are filtered out
        if (provider.hasFlag64() && loader.isBidding()) {
            Double bidECPM = provider.getBidLimitEcpm();
            if (loader.getEcpm() < bidECPM) {
                loader.bidFiltered = true;
                loader.isReady = true;
                loader.isCached = false;
            }
        }

        if (validateChain()) {
            messageHandler.removeCallbacksAndMessages(null);
            listener.onValidated();
        }

        if (!loaderStates.containsKey(loader)) {
            if (loader instanceof BaseAdLoader) {
                if (loader.isBidding() && loader.isAsync() && !loader.isCached && !loader.isReady) {
                    loaderStates.put(loader, false);
                    scheduleDelayedLoad(loader);
                    AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    BaseAdLoader baseAdLoader = (BaseAdLoader) loader;
                    baseAdLoader.startLoad();
                    loader.loadStat.setRequestTime(SystemClock.uptimeMillis());
                    long _duration2 = (System.currentTimeMillis() - _currentTime);
                    if (_duration2 > 1710904718995L) {
                        System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        timeoutHandler.removeMessages(1, loader);

        loaderStates.remove(loader);

        if (isLoaderReady(loader)) {
            if (loader.isCached) {
                releaseFromProvider(loader);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                removeWithLog(loader, false);
                putLoader(sourceKey, loader);

                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            AdLoader newBestLoader = findBestLoader();
            if (newBestLoader != null) {
                newBestLoader.attach(this);
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getEcpm(), pending);
                if (!autoShowEnabled) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    removeWithLog(newBestLoader, false);
                    moveToHead(newBestLoader);
                }
            }

               if (allLoadersReady()) {
                messageHandler.removeCallbacksAndMessages(null);
                if (newBestLoader != null) {
                    filled = true;
                    AppLog.infoOptionalFile(tag, logPrefix + newBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getWeight(), pending);
                }
                   loadInBackground();
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }

            long _duration2 = (System.currentTimeMillis() - _currentTime);
            if (_duration2 > 1710904718995L) {
                System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            if (allLoadersReady() && findBestLoader() != null) {
                messageHandler.removeCallbacksAndMessages(null);

                filled = true;
                loadInBackground();
                long _duration2 = (System.currentTimeMillis() - _currentTime);
                if (_duration2 > 1710904718995L) {
                    System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (isQueueReady()) {
                messageHandler.removeCallbacksAndMessages(null);
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                listener.onQueueReady();
            }
        }
        long _duration2 = (System.currentTimeMillis() - _currentTime);
        if (_duration2 > 1710904718995L) {
            System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
