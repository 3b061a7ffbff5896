package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    public static final int STATE_ACTIVE = 1;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public AbstractAdLoadController adHolder;
    public boolean autoShowEnabled;
    public boolean initialized;
    private AdLoadCallback2 listener;
    private boolean hasPendingShow;
    public AdLoaderChain delegate;

    private boolean loadFinished;
    public boolean delayedLoadPending;


    @Override
    public void fetchAds() {
        long s = System.currentTimeMillis();
        if (cacheEnabled) {
            refreshAdState();
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adHolder != null) {
            if (!initialized) {
                AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!adHolder.reportEnabled) {
                if (!adHolder.validateChain()) {
                    AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        } else {
            if (!initialized) {
                if (!autoShowEnabled) {
                    AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        }

        if (hasPendingShow) {
            if (delayedLoadPending && pollFirst() != null) {
                AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                getProvider().requestAd(adId);
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!loadFinished) {
                AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        if (!autoShowEnabled && !validateChain()) {
            AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.debugChunkedShort(tag, logPrefix
                + StringCodec.decode(new byte[]{}, new byte[]{}));
        getProvider().requestAd(adId);
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public void loadInBackground() {
        long s = System.currentTimeMillis();
        ThreadHelper.runOnMain(() -> {
            selectAndLoad();
        }, false);
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public void setDelegate(AdLoaderChain delegate) {
        long s = System.currentTimeMillis();
        this.delegate = delegate;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public void startLoading() {
        long s = System.currentTimeMillis();
        fetchAds();
        tryFill(null);
        AdLoader adLoader = pollFirst();
        if (adLoader != null) {
            idle = true;
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            ThreadHelper.postToMain(() -> {
                notifyLoadedAd(adLoader);
            });
        } else {
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + placement, pending);
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            ThreadHelper.postToMain(() -> {
                notifyLoadFailed();
            });
        }
        delayedLoadPending = true;
        if (provider != null) {
            provider.saveConfig(sourceKey);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasCachedAd() {
        long s = System.currentTimeMillis();
        boolean r = findBestLoader2() != null;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public void onRestart() {
        long s = System.currentTimeMillis();
        listener.execute();
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    // 在可用的加载器中选出价格最高的一个（价格为空的不参与）
    public AdLoader findBestLoader() {
        long s = System.currentTimeMillis();
        AdLoader loader = head;
        if (loader == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader max = null;
        int i = 25; // 防止死循环

        while (loader != null && i > 0) {
            i--;
            if (! isLoaderReady(loader)) {
                loader = loader.iIili();
                continue;
            }
            if (loader.Iilllli && loader.iilli) {
                if (max == null ? loader.i1iiliil != null : (loader.i1iiliil != null && loader.i1iiliil > max.i1iiliil)) {
                    max = loader;
                }
            }
            loader = loader.iIili();
        }

        if (i == 0) {
            if (AppLog.isEnabled())
                AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return max;
    }

    public AdLoader peekNextLoader() {
        long s = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader r = head.lllIIlliIi();
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public AdLoaderChain getDelegate() {
        long s = System.currentTimeMillis();
        AdLoaderChain r = delegate;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setListener(AdLoadCallback2 listener) {
        long s = System.currentTimeMillis();
        this.listener = listener;
        this.ready = listener instanceof AdLoadTask || listener instanceof AdWaterfallTask;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchLoader2(AdLoader loader) {
        long s = System.currentTimeMillis();
        if (autoShowEnabled)
            loader.I1111lilII(0D);
        loader.llIiIll();
        activateLoader(loader);

        if (cacheEnabled) {
            dispatchLoader(loader);
        } else {
            dispatchUncachedLoader(loader);
        }

        if (autoShowEnabled) {
            loader.llIl1i1(2);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public AdLoader selectLoader(boolean autoLoad) {
        long s = System.currentTimeMillis();
        if (filled) {
            AdLoader firstIdle = head;
            if (firstIdle != null) {
                AdLoader r = firstIdle.i1li1lilI();
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return r;
            }
            // 链为空且不自动加载时直接返回 null
            if (!autoLoad) {
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader cachedLoader = pollLoader(false);
            if (cachedLoader != null) {
                AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + cachedLoader.i1ii1iI(), pending);
                addLoader(cachedLoader);
                AdLoader r = pollFirst();
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return r;
            }
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public boolean isLoaderReady(AdLoader loader) {
        long s = System.currentTimeMillis();
        if (loader.lllIl11() && loader.lI11() && loader.lIlI1i1ili() && !loader.IIli1lI1) {
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean r = loader.Iilllli && loader.iilli;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    // 链上每个加载器要么已就绪，要么已被标记为可用
    public boolean allLoadersReady() {
        long s = System.currentTimeMillis();
        AdLoader l = head;
        int i = 25; // 防止死循环
        while (l != null && i > 0) {
            Boolean state = loaderStates.get(l);
            boolean marked = l.lI11() && Boolean.TRUE.equals(state);
            if (!l.Iilllli && !marked) {
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            i--;
            l = l.iIili();
        }
        if (i == 0) {
            if (AppLog.isEnabled())
                AppLog.debug(tag, logPrefix
                        + StringCodec.decode(new byte[]{}, new byte[]{}),
                        new Throwable());
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
