package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequestController {
   private static final int ADSTATUS_LOAD_COMPLETE = 0x08;
   private static final int ADSTATUS_NEW_REQUEST = 0x10;
   private static final int ADSTATUS_AD_LOADABLE = 0x20;
   private static final int ADSTATUS_INTERRUPTED = 0x100;
   public String positionId2;
   private AdSlotState loadCallback;
   private boolean hasPendingRequest;
   private int flags = 0;
   private AdLoaderChain currentRequest;
   private AdLoader adLoader;
   private final String positionId3;
   private int adPositionType;
   private String vAdPosId;
   private final AdPositionManager2 statsTracker;
   private boolean cancelled = false;
   private long bidTimestamp;
   private Context appContext;
   private String logTag;
   private AdListener3 adListener;
   private MultiAdListener callback;
   private StringBuilder logBuilder;
   private AdCacheQuery adStatsReporter;

   public void markNewRequest() {
      long start = System.currentTimeMillis();
      addFlag(ADSTATUS_NEW_REQUEST);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void resetLoaders() {
      long start = System.currentTimeMillis();
      prepareLoad();
      addFlag(ADSTATUS_INTERRUPTED);
      addFlag(ADSTATUS_AD_LOADABLE);
      finishLoad();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void refreshLoaders() {
      long start = System.currentTimeMillis();
      prepareLoad();
      addFlag(ADSTATUS_AD_LOADABLE);
      finishLoad();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setPositionEnabled(String placementKey, boolean enabled) {
      long start = System.currentTimeMillis();
      CacheEntry2 slot = getOrCreateSlot(placementKey);
      slot.getState().setEnabled(enabled);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setPositionPriority(String placementId, int priority) {
      long start = System.currentTimeMillis();
      CacheEntry2 slot = this.getOrCreateSlot(placementId);
      slot.setPriority(priority);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setCurrentLoader(AdLoader loader) {
      long start = System.currentTimeMillis();
      this.prepareLoad();
      this.addFlag(ADSTATUS_LOAD_COMPLETE);
      this.adLoader = loader;
      this.finishLoad();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Deprecated
   public void showLegacyToast() {
      long start = System.currentTimeMillis();
      if (DebugConfig.isDebug()) {
         Toast.makeText(appContext, StringDecoder.decode(new byte[]{},
                 new byte[]{}), Toast.LENGTH_SHORT).show();
      }
      statsTracker.reportError(loadCallback != null ? loadCallback.getPlacementId() : null);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setSceneTag(String logTag) {
      long start = System.currentTimeMillis();
      this.logTag = logTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void notifyAdClosed() {
      long start = System.currentTimeMillis();
      MultiAdListener callback = this.callback;
      if (callback != null) {
         callback.onAdClosed();
      }
      AdLoader nextLoader = resolveLoader();
      if (nextLoader != null && nextLoader.isShown()) {
         showLoader(nextLoader);
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public boolean checkAdFlagSet() {
      long start = System.currentTimeMillis();
      boolean result = hasFlag(ADSTATUS_AD_LOADABLE);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public int getLoaderStatusCode() {
      long start = System.currentTimeMillis();
      if (isReady()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 2;
      }
      if (isAllowedByPolicy()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 3;
      }
      if (isPending()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 4;
      }
      if (hasFlag512()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 5;
      }
      if (isInterstitial()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 6;
      }
      if (isDeferred()) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return 7;
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return -1;
   }

   public void scheduleLoad(Activity activity, int priority, AdSlotState slot) {
      long start = System.currentTimeMillis();
      if (slot != null) {
         loadCallback = slot;
      }
      ThreadHelper.postToMain(() -> showAd(activity, priority));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getLogText() {
      long start = System.currentTimeMillis();
      if (logBuilder == null) {
         logBuilder = new StringBuilder("");
      }
      String result = logBuilder.toString();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public boolean isBelowEcpmLimit(PositionConfigBean currentConfig, AdLoader adLoader1) {
      // elapsed-time trace; the threshold is far beyond any real duration
      long start = System.currentTimeMillis();
      boolean result = false;
      if (adLoader1 != null && adLoader1.isBidding()) {
         if (currentConfig == null) {
            currentConfig = AdConfigCache.getCachedPositionConfig(positionId3);
         }
         double ecpmLimit = -1.0;
         if (currentConfig != null) {
            ecpmLimit = currentConfig.getBidEcpmLimit();
         }
         AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId3
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getPositionId()
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getEcpm()
                 + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
         if (adLoader1.getEcpm() < ecpmLimit) {
            result = true;
         }
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }


   public int getAdPositionType() {
      long start = System.currentTimeMillis();
      int result = adPositionType;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }


   public String getPositionId() {
      long start = System.currentTimeMillis();
      String result = positionId2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public AdLoader resolveLoader() {
      long start = System.currentTimeMillis();
      AdLoader nextLoader = null;
      if (currentRequest != null) {
         nextLoader = currentRequest.pollFirst();
      }
      if (nextLoader != null) {
         AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRequest.getAdId());
      }
      if (cancelled) {
         if ((nextLoader == null) || nextLoader.isShown()) {
            nextLoader = selectDefaultLoader();
         }
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return nextLoader;
   }

   public String getCachedKey() {
      long start = System.currentTimeMillis();
      String result = vAdPosId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public String getPlacementKey() {
      long start = System.currentTimeMillis();
      if (TextUtils.isEmpty(this.vAdPosId)) {
         String result = positionId3;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
      String result = vAdPosId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public boolean allLoadersReady() {
      long start = System.currentTimeMillis();
      AdLoaderChain chain = currentRequest;
      if (chain == null) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710904719065L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return true;
      }
      for (; chain != null; chain = chain.getNext()) {
         if (!chain.isCompleted()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719065L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         }
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }


   public AdLoader selectBestLoader(boolean forceMemory, boolean checkWhiteListRet) {
      long start = System.currentTimeMillis();
      String placementKey = getPlacementKey();
      String preloadKey = getPreloadCacheKey();
      String cacheKey = getCacheKey();
      String poolKey = getPoolCacheKey();
      List<AdLoader> adLoaderList = new ArrayList<>();

      if (forceMemory) {
         adLoaderList.add(AdCache.preloadCache().getCachedLoader(preloadKey, checkWhiteListRet));
      }

      adLoaderList.add(AdCache.sharedCache()
              .getCachedLoader(cacheKey, getCacheGroup(), getCachedKey(), checkWhiteListRet));

      adLoaderList.add(AdCache.placementCache().getCachedLoader(placementKey, checkWhiteListRet));

      final PositionConfigBean currentConfig = AdConfigCache.getCachedPositionConfig(positionId3);
      if (AdPoolManager.getInstance().isAdAllowed(positionId3, currentConfig)) {
         adLoaderList.add(AdCache.poolCache().getCachedLoader(poolKey));
      }

      Collections.sort(adLoaderList, new AdLoaderPriceComparator());
      AdLoader loader = adLoaderList.get(0);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719065L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loader;
   }
}
