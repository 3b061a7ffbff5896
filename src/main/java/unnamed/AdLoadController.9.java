package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    private AdLoadCallback2 listener;
    private AdLoader delayedLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void abGroupRejected() {
        long startTime = System.currentTimeMillis();
        loaders.clear();

        if (!listener.isEnabled()) {
            long endTime = System.currentTimeMillis();

            if ((endTime - startTime) > 1710904718995L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = head;

        String tagInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

        AppLog.info(tag, tagInfo);

        // Walk the loader chain, log each loader's state and start it
        for (;current != null; current = current.getNextLoader()) {
            String statusDesc = current.isReady() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (current.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (current.isFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

            AppLog.printLog(
                    tag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusDesc + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    file
            );

            current.load();

            getProvider().incrementCount(adId);
        }

        mainHandler.postDelayed(listener.getTimeoutRunnable(), timeout);

        new AdRequestController.SessionReleaser(provider).releaseAll();

        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1710904718995L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();

        if (!(arg instanceof AdInfo3)) {
            long endTime = System.currentTimeMillis();

            if ((endTime-startTime)>1710904718995L) {
                System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdInfo3 adInfo = (AdInfo3) arg;
        String actionType = adInfo.adId;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunkedShort(tag, info);

            if (cacheEnabled) {
                loadInBackground();
            } else {
                timeSlot();
            }
            fetchAds();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            setResponse(adInfo.extra);
            appendResponseText(adInfo.extra);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.price;
            AppLog.debugChunkedShort(tag, info);
            ThreadHelper.postToMain(() -> showBestAd(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunkedShort(tag, info);

            if (cacheEnabled) {
                loadInBackground();
            } else {
                timeSlot();
            }
        }

        long endTime = System.currentTimeMillis();

        if ((endTime-startTime)>1710904718995L) {

            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public abstract void replaceLoader(AdLoader adLoader, AdLoader adLoader2);
}
