/*
 * Starts or tears down a single AdCacheMonitor when ad-config update events arrive through the
 * default EventBus. Call register2 before any events are expected, and call unregister2 to stop
 * receiving them. The handler runs on the main thread. It creates and starts the monitor when the
 * recycle status is 1 and stops and releases it for any other status, so at most one monitor
 * exists at a time.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {
    /**
     * Null while monitoring is off. Only the main-thread event handler touches it, and it builds a
     * new monitor only after a config has switched monitoring off.
     */
    private AdCacheMonitor cacheMonitor;
    
    public void unregister2() {
        long time = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719084L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void register2() {
        long time = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        time = System.currentTimeMillis() - time;
        if (time > 1710904719084L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdConfigUpdatedEvent holder) {
        long time = System.currentTimeMillis();
        AdConfig5 config = holder.getHolder();
        // A null config or a missing request-frequency section leaves the current monitor as it
        // is, running or not.
        if (config != null && config.adReqFreqConfig != null) {
            if (config.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                // Repeated updates with status 1 keep the existing monitor rather than starting a
                // second one.
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                // Stop runs before release. The field is cleared even when no monitor existed, so
                // a later status of 1 builds a fresh one.
                if (cacheMonitor != null) {
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1710904719084L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
