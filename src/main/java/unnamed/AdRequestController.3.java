package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    private long expireTime2;
    private AdLoaderChain currentRequest;
    private MultiAdListener callback;
    private int adPositionType;
    private final AdPositionManager2 statsTracker;
    private String vAdPosId;
    private boolean loadInProgress;
    private String adSceneCode;
    private AdLoader adLoader;
    private int flags = 0;
    private AdContainer loadCallback;
    private Context appContext;
    private final String positionId3;
    private String logTag;
    @Deprecated
    public final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        loadingFlag2.compareAndSet(true, false);
        if (!loadInProgress) {
            AdLoadQueue.getInstance().failRequest(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    private void postLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> handleResponse());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callLoadAdWithLoader(AdRequestController controller, PositionConfigBean adData, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAdWithLoader(adData, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callHandleEvent(AdRequestController controller, ItemInfo event) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.handleEvent(event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleTimeoutCheck(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        statsTracker.performLoad(this);
        if (loadingFlag2.get()) {
            handleEvent(new ItemInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdRequest(PositionConfigBean adData, int adsrc) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig adRequest = new AdPositionConfig();
        if (loadCallback != null) {
            adRequest.setContainerPlacementId(loadCallback.getPlacementId());
            adRequest.setPositionId(positionId3);
            adRequest.setToken2(loadCallback.getPlacementId());
            adRequest.setPayload(loadCallback.getExtras());
        }

        if (adData == null) {
            adData = AdConfigCache.getCachedPositionConfig(positionId3);
        }

        if (adData != null) {
            adRequest.setCpAdPosId(adData.getCpAdPosId());
            adRequest.setVAdPosId(adData.getVAdPosId());
            adRequest.setVAdPosName(adData.getVadPosName());
            adRequest.setAdPosName(adData.getAdPosName());
            adRequest.setAdPositionType(adData.getAdPositionType());
            adRequest.setAdPositionTypeName(adData.getAdPositionTypeName());
            adRequest.setPath2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequest.setRegion2(String.valueOf(adsrc));
            adRequest.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adRequest.setLabel2(adData.getStgId());
            adRequest.setName(adData.getStgName());
            adRequest.setHeading(adData.getCrowdId());
            adRequest.setUserAgent(adData.getModuleId());
            adRequest.setModuleName(adData.getModuleName());
            adRequest.setLimit(adData.getEcpmLimit());
            adRequest.setSceneCode(adSceneCode);
        }

        EventReporter5.reportResponse(adRequest,getSession(),701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportFailure(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean adRequest = (currentRequest instanceof AdLoadController);
        boolean multiLoader = false;
        boolean singleLoader = false;
        for (AdLoaderChain req = currentRequest; req != null; req = req.getParent()) {
            int loaderCount = req.countLoaders();
            if (loaderCount < 2) {
                singleLoader = true;
            } else {
                multiLoader = true;
            }
            if (singleLoader && multiLoader) {
                break;
            }
        }
        String msgType;
        if (multiLoader) {
            if (adRequest) {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (adRequest) {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msgType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        getOrCreateSlot(msg).setName(msgType);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int BATCH_SIZE = 8;
    private static final int FLAG_16 = 0x00000010;
    private static final int FLAG_128 = 0x00000080;
    private final AtomicBoolean loadingFlag2;

    public static String getVAdPosId(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String vAdPosId = controller.vAdPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    public static AdContainer getLoadCallback(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdContainer loadCallback = controller.loadCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    public static int setAdPositionType(AdRequestController controller, int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.adPositionType = adPositionType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    private void showAd2(Activity activity, int containerId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!hasCachedAd()) {
            if (currentRequest != null) {
                statsTracker.requestLoad(this, positionId3, currentRequest.getAdId());
                EventReporter5.reportPair(positionId3, currentRequest.getAdId());
                currentRequest.showAd(activity, containerId);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearStateFlags(int flags1) {
        long currentTimeMillis = System.currentTimeMillis();
        flags &= ~flags1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getAdLoader(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = controller.adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
