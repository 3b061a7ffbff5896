package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    public static final int STATE_ACTIVE = 1;

    public boolean delayedLoadPending;
    public boolean initialized;
    public boolean fallbackEnabled;
    public boolean autoShowEnabled;
    public AdLoader currentLoader;
    public AbstractAdLoadController adHolder;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestPrice = -1;

    private void loadAd() {
        long loadStartTime = System.currentTimeMillis();
        AdLoader firstLoader = pollFirst();
        if (firstLoader != null) {
            if (firstLoader.lllIl11() || firstLoader.IIiIIlilil()) {
                replaceLoader(firstLoader, currentLoader);
            }

            firstLoader.iIiiIIl();
        }

        String infoBeforeLoad = firstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoBeforeLoad, pending);

AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);

        fetchAds();
        tryFill(firstLoader);

        AdLoader secondLoader = pollFirst();
        String infoAfterLoad = secondLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoAfterLoad, pending);

        ThreadHelper.postToMain(this::reportLoadedState);

        delayedLoadPending = true;
        if (provider != null) {
            provider.saveConfig(sourceKey);
        }

        AdLoader currFirstLoader = pollFirst();
        String adUnitId = currFirstLoader != null ? currFirstLoader.i1ii1iI() : "";
        AppLog.infoOptionalFile(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        long loadEndTime = System.currentTimeMillis() - loadStartTime;
        if (loadEndTime > 1710904718995L) {
            System.out.println(loadEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setResponse(AbstractAdLoadController holder) {
        long startTime = System.currentTimeMillis();
        boolean hasResponse = holder != null;
        adHolder = holder;
        initialized = true;
        if (!hasResponse) {
            fallbackEnabled = true;
        } else {
            currentLoader = adHolder.getFirstLoader();
            fallbackEnabled = currentLoader == null;
        }

        if (validateChain() || autoShowEnabled) {
            if (cacheEnabled) {
                loadInBackground();
            } else {
                scheduleNextCheck();
            }
        } else {
            AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718995L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the chain from its head and keeps the ready loader with the largest non-null i1iiliil value.
    private AdLoader findHighestReadyLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;

        AdLoader node = head;
        if (node == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        for (; node != null; node = node.iIili()) {
            if (isLoaderReady(node) && node.i1iiliil != null
                    && (best == null || node.i1iiliil > best.i1iiliil)) {
                best = node;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718995L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    // Loads the best candidate only when its l1i11lIlI() reaches a non-negative threshold.
    private void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        bestPrice = threshold;
        if (delayedLoadPending) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (autoShowEnabled) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!allLoadersReady()) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader candidate = findBestLoader();
        if (candidate == null) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!(candidate.l1i11lIlI() >= threshold && threshold >= 0.0)){
AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        moveToHead(candidate);
        loadAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718995L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

public static Map getLoaderStates(AdLoadController roughAdSwitch) {
long startTime = System.currentTimeMillis();
Map retval = roughAdSwitch.loaderStates;
long endTime = System.currentTimeMillis() - startTime;
if (endTime > 1710904718996L) {
System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return retval;
}

private void appendResponseText(AbstractAdLoadController state) {
long startTime = System.currentTimeMillis();
StringBuffer stateTrace = state != null ? state.getLogBuffer() : null;
if (stateTrace != null) {
debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
debugLog.append(stateTrace);
debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
}
long endTime = System.currentTimeMillis() - startTime;
if (endTime > 1710904718995L) {
System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

}
