/*
 * Adds a two-sided bidding round on top of AdLoader. When the first loader is ready, primaryStatus
 * becomes 8 and a price is computed from that loader's eCPM. When the second loader is ready,
 * primaryStatus becomes 4 and a price is computed from this loader's own eCPM, capped by the
 * other's. Each side stores the other loader, its price in cents and the status codes, then calls
 * an abstract report hook and, when extraInfo or sourceTag is set, BidReporter. initAdInfo records
 * the bid data and notifies the base class, while logLoadStart starts the subclass's own load
 * through reportFirstLoader.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseAdLoader extends AdLoader {

    public AdLoader mainLoader;

    /**
     * Set false by onFirstLoaderReady and true by onSecondLoaderReady, so it tells which ready
     * callback ran last during bidding.
     */
    @Deprecated
    public boolean isSecondRound;

    /**
     * Each is filled only in its matching ready callback. secondLoader stays null until
     * onSecondLoaderReady, and calculateSecondPrice then falls back to this loader's own eCPM.
     */
    public AdLoader firstLoader, secondLoader;
    /**
     * Prices in cents, as returned by calculateFirstPrice and calculateSecondPrice.
     */
    public int firstPrice, secondPrice;
    /**
     * Set together by initAdInfo. An empty extraInfo skips the BidReporter call in
     * onFirstLoaderReady, and an empty sourceTag skips it in onSecondLoaderReady.
     */
    public String adId, sourceTag, extraInfo;
    public Double price;
    // the bidding round's result codes (this loader's, the other's: 4 won, 8 lost) and the loss message
    public int primaryStatus, secondaryStatus;
    public String statusMessage;


    public BaseAdLoader(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem holderConfig, AdListener listener, AdSlotState state, String s) {
        super(context, abstractUrlHandler, holderConfig, listener, state, s);
    }

    public void logLoadStart() {
        long j = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The load is marked as started before the subclass hook runs, so the flags and start time
        // are already in place when the hook begins.
        markLoadStart();
        reportFirstLoader();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904718994L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 自身价格随机减去 1~5 分，且不超过对比价格加浮动值，结果以分为单位，不小于 0
    public int calculateSecondPrice() {
        long j = System.currentTimeMillis();
        BigDecimal ratio = AdConfigManager.getInstance().getRatio();
        // Math.random() lies in [0, 1), so this yields a whole number of cents from 1 to 5.
        double randomCents = Math.floor(Math.random() * 5.0 + 1.0);
        double basePrice;
        // Without a second loader the cap is based on this loader's own eCPM, so only the random
        // reduction lowers the price.
        if (secondLoader != null) {
            basePrice = secondLoader.getEcpm();
        } else {
            basePrice = getEcpm();
        }
        // Example: own eCPM 10 with 3 cents off gives 9.97; other eCPM 8 plus ratio 1 gives 9; the
        // smaller value, 9, times 100 is 900. intValue drops any fraction of a cent, and a
        // negative result is raised to 0.
        int i = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - randomCents * 0.01, basePrice + ratio.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue());
        long i2 = System.currentTimeMillis() - j;
        if (i2 > 1710904718994L) {
            System.out.println(i2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void onFirstLoaderReady(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // The base class handles the callback first; the bidding bookkeeping below runs only when
        // isBidding() is true.
        super.onFirstLoaderReady(adLoader);
        if (isBidding()) {
            isSecondRound = false;
            // The status codes are set before the report hooks, so they are already in place when
            // reportFirstPrice and BidReporter run.
            setPrimaryStatus(8);
            setSecondaryStatus(4);
            // firstLoader must be set before the log line below, which reads its eCPM again.
            firstLoader = adLoader;
            firstPrice = calculateFirstPrice(adLoader.getEcpm());
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFirstPrice();
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPrice);
            // The status message is set only when shouldForceLoad() is false; otherwise it keeps
            // its earlier value, or null if it was never set.
            if (!AdConfigManager.getInstance().shouldForceLoad()) {
                setStatusMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // BidReporter gets false here and true in onSecondLoaderReady, each time with the
            // price in cents.
            if (!TextUtils.isEmpty(extraInfo)) {
                BidReporter.report(getStatBean(), false, firstPrice);
            }
        }
        long i = System.currentTimeMillis() - j;
        if (i > 1710904718994L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904718994L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isCacheable() {
        long j = System.currentTimeMillis();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904718994L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void initAdInfo(String adId, Double price, String sourceTag, String extraInfo) {
        long j = System.currentTimeMillis();
        this.adId = adId;
        this.price = price;
        this.sourceTag = sourceTag;
        this.extraInfo = extraInfo;
        // The stat bean's bid price is read through getEcpm after setPrice. Its start time uses
        // uptimeMillis, a clock that stops in deep sleep, unlike the elapsedRealtime used by
        // markLoadStart.
        setPrice(price);
        getStatBean().setBidPrice(getEcpm());
        getStatBean().setStartTime(SystemClock.uptimeMillis());
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // notifyLoaded comes last, so the fields and the stat bean are already filled in when it
        // runs.
        notifyLoaded();
        long i = System.currentTimeMillis() - j;
        if (i > 1710904718994L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 价格加上浮动值后取整，再换算为分
    public int calculateFirstPrice(double ecpm) {
        long j = System.currentTimeMillis();
        // Example: eCPM 12.34 plus offset 0.5 gives 12.84; DOWN keeps 12; times 100 gives 1200
        // cents. DOWN truncates toward zero, so the result is always whole units times 100.
        BigDecimal offset = AdConfigManager.getInstance().getSecondPrice();
        BigDecimal rounded = BigDecimal.valueOf(ecpm).add(offset).setScale(0, RoundingMode.DOWN);
        int i = rounded.multiply(BigDecimal.valueOf(100)).intValue();
        long i3 = System.currentTimeMillis() - j;
        if (i3 > 1710904718994L) {
            System.out.println(i3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void onSecondLoaderReady(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        super.onSecondLoaderReady(adLoader);
        if (isBidding()) {
            isSecondRound = true;
            // These codes are the reverse of those set in onFirstLoaderReady.
            setPrimaryStatus(4);
            setSecondaryStatus(8);
            // secondLoader must be assigned before calculateSecondPrice, which reads its eCPM as
            // the base of the cap.
            secondLoader = adLoader;
            secondPrice = calculateSecondPrice();
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportSecondPrice();
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            if (!TextUtils.isEmpty(sourceTag)) {
                BidReporter.report(getStatBean(), true, secondPrice);
            }
        }
        long i = System.currentTimeMillis() - j;
        if (i > 1710904718994L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // the SDK's own load of the ad (AdLoader.startLoad is the bid, when the loader bids)
    public abstract void reportFirstLoader();

    /**
     * Called from onFirstLoaderReady after firstPrice is computed, and only during bidding.
     */
    public abstract void reportFirstPrice();

    /**
     * Called from onSecondLoaderReady after secondPrice is computed, and only during bidding.
     */
    public abstract void reportSecondPrice();

    // the ad itself starts loading after its bid: loading again until its SDK answers
    public void markLoadStart() {
        started = true;
        done = false;
        // elapsedRealtime keeps counting through deep sleep, so loadTime can be compared with
        // later elapsedRealtime readings.
        loadTime = SystemClock.elapsedRealtime();
    }

    public void setPrimaryStatus(int status) {
        primaryStatus = status;
    }

    public void setSecondaryStatus(int status) {
        secondaryStatus = status;
    }

    public void setStatusMessage(String message) {
        statusMessage = message;
    }
}
