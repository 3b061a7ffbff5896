/*
 * Adapts a BaiduInfoData record to the list adapter's multi-item interface and to the app's
 * InfoData interface. Almost every getter, the impression report and the click are forwarded
 * straight to the wrapped object. The class's own logic is getItemType. It reads the type string,
 * the video URL and the two image lists from the underlying IBasicCPUData and picks one of three
 * view types.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {

    /**
     * View-type codes returned by getItemType for the adapter.
     */
    public final static int TYPE_THREE_IMAGES = 0;
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_SINGLE_IMAGE = 2;

    /**
     * The only data source for every accessor. It is never reassigned and never null-checked, so a
     * null argument fails on the first access.
     */
    private final BaiduInfoData baiduData;

    public BaiduInfoItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public BaiduInfoData getBaiduData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    @SensorsDataInstrumented
    public void onItemClick(View view) {
        // The ad SDK handles the click first, and only then does SensorsDataAutoTrackHelper record
        // the view click.
        baiduData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }

    @Override
    public int getItemType() {
        // Neither getmNative's result nor getType's result is null-checked, so both must be
        // non-null here.
        IBasicCPUData cpuData = baiduData.getmNative();
        String type = cpuData.getType();
        List<String> cpuDataImageUrls = cpuData.getImageUrls();
        List<String> cpuDataSmallImageUrls = cpuData.getSmallImageUrls();

        //视频
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.isEmpty(cpuData.getVUrl()) == false)) {
            // Video takes priority over the image counts. It is chosen when the first type string
            // matches, or when the second matches and a video URL is present.
            return TYPE_VIDEO;
        }
        
        //三张图片
        if ((cpuDataSmallImageUrls != null && cpuDataSmallImageUrls.size() >= 3) ||
                (cpuDataImageUrls != null && cpuDataImageUrls.size() >= 3)) {
            // Three or more URLs in either the small list or the full list give the three-image
            // type. For example, 0 small and 3 full images return here.
            return TYPE_THREE_IMAGES;
        }
        //单图
        if ((cpuDataSmallImageUrls != null && cpuDataSmallImageUrls.size() == 1) ||
                (cpuDataImageUrls != null && cpuDataImageUrls.size() == 1)) {
            // Exactly one URL in either list gives the single-image type. For example, 1 small and
            // 2 full images land here, because neither list reached three.
            return TYPE_SINGLE_IMAGE;
        }
        // The fallback covers null lists, empty lists and exactly two images. For example, 2 small
        // and 2 full images give the three-image type.
        return TYPE_THREE_IMAGES;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    public void reportImpression(View view) {
        // Forwards to onImpression with the same view.
        baiduData.onImpression(view);
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    public ContentType getType() {
        return baiduData.getType();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }
}
