package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {
    public static final int NO_VALUE = -1;
    public static final int STATE_ACTIVE = 1;
    private static final int MAX_LOADERS = 25;
    // Marks the loader carried by a STATE_ACTIVE message as active and logs it
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();

            if (msg.what == STATE_ACTIVE) {
                AdLoader loader = (AdLoader) msg.obj;
                AdLoadController.getLoaderStates(AdLoadController.this).put(loader, Boolean.TRUE);
                AppLog.infoOptionalFile(AdLoadController.this.tag,
                        AdLoadController.this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSource().getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), AdLoadController.this.pending);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904718995L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean autoShowEnabled;
    public AdLoader currentLoader;
    public boolean initialized;
    public boolean paused = false;
    public boolean isPaused;
    public boolean fallbackEnabled;
    public boolean delayedLoadPending;
    private AdLoadCallback2 listener;
    private boolean destroyed = false;
    public AdLoaderChain delegate;
    public AbstractAdLoadController adHolder;
    private boolean hasPendingShow;
    private boolean loadFinished;
    private AdLoader delayedLoader;
    private AdLoader pendingLoader;
    private double bestPrice = -1.0;

    public AdLoadController(CacheSettings cacheSettings) {
        super(cacheSettings);
    }

    // Walks the loader chain, skipping the given loader, and returns the one with the best ecpm
    private AdLoader findBestLoader(AdLoader excluded) {
        long start = System.currentTimeMillis();

        AdLoader current = this.head;
        AdLoader best = null;
        if (current == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904718995L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != excluded) {
                // A ready loader that beats the best finished one is taken at once
                if (current.isHighPriority() && current.isReady()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                if (current.loadCompleted && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904718995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    private boolean canLoadNext() {
        long start = System.currentTimeMillis();

        for (AdLoader loaderItem = head; loaderItem != null; loaderItem = loaderItem.getNextLoader()) {
            if (loaderItem.isHighPriority() && loaderItem.isReady() && loaderItem.isShowable()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1710904718995L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if (loaderItem.loadCompleted) {
                if (loaderItem.loadSucceeded) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1710904718995L) {
                        System.out.println(duration
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1710904718995L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904718995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    private void startLoad() {
        long start = System.currentTimeMillis();

        this.isPaused = true;
        AppLog.infoOptionalFile(this.tag,
                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pending);
        this.finishLoad(this.pendingLoader);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904718996L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
