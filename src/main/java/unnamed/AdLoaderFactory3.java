/*
 * Creates an ad loader for one slot: it reads the URL from the handler and the ad type from the
 * config, logs both, and rejects any URL that does not match one expected value (case ignored). A
 * matching URL is passed on to AdLoaderFactory2.createLoader, whose loader is returned, or null if
 * it made none.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器的工厂类，负责根据配置创建相应的加载器实例
 */
public class AdLoaderFactory3 implements AdLoaderProvider {
    /**
     * 创建广告加载器的方法
     *
     * @param context     上下文对象
     * @param urlHandler
     * @param configBean  位置配置信息
     * @param adListener  广告监听器
     * @param adSlotState
     * @param key
     * @return 创建的广告加载器实例
     */
    @Override
    public AdLoader createLoader(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem configBean, AdListener adListener, AdSlotState adSlotState, String key) {
        // These defaults keep the log and the comparison working when urlHandler or configBean is
        // null; adType -1 marks a missing config.
        String url = "";
        int adType = -1;

        String tag = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + key + IiIIii.iIiil1(new byte[]{}, new byte[]{});

        if (urlHandler != null) {
            url = urlHandler.getUrl();
        }
        if (configBean != null) {
            adType = configBean.getAdType();
        }

        AppLog.info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{})
                + url + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adType);

        // A null handler leaves url as "", which still goes through this check; a mismatch returns
        // null without calling the delegate.
        if (!url.equalsIgnoreCase(IiIIii.iIiil1(new byte[]{}, new byte[]{}))) {
            AppLog.error(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + url + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            return null;
        }

        AdLoader adLoader = AdLoaderFactory2.createLoader(context, urlHandler, configBean, adListener, adSlotState, key);
        if (adLoader != null) {
            AppLog.info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            return adLoader;
        }

        // Reached only when the delegate made no loader; the ad type is logged to show which one
        // failed.
        AppLog.warn(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adType + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        return null;
    }
}
