/*
 * Deprecated ad loader that never produces an ad. startLoad records a fail reason and reports
 * failure at once, and isReady always returns false. The remaining methods manage the
 * ActivityHolder container: addAdViewToContainer hides it and adds adView, and show makes it
 * visible after the base class has run. release only delegates to AdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度广告加载器
 */
@Deprecated
public class BaiduAdLoader extends AdLoader {
    private final AtomicBoolean hasShown = new AtomicBoolean(false);
    private AdView adView;

    /**
     * Passes every argument unchanged to AdLoader.
     */
    public BaiduAdLoader(Context context, AbstractUrlHandler adEventListener, PositionConfigBean.PositionConfigItem requestCode, AdListener adType, AdSlotState containerViewType, String prepareBean) {
        super(context, adEventListener, requestCode, adType, containerViewType, prepareBean);
    }

    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets the fail reason before notifyFailed so that listeners reached through the failure
        // notice can read it.
        setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718631L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The container is hidden before adView is added, so the ad stays out of sight until show sets
     * it back to VISIBLE.
     */
    private void addAdViewToContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ActivityHolder.getInstance().setVisibility(View.GONE);
        ActivityHolder.getInstance().addView(this.adView, -1, -1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718631L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718631L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs first, and only then is the shared container made visible.
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        ActivityHolder.getInstance().setVisibility(View.VISIBLE);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718631L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718631L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
