/*
 * Builds ad lifecycle events as JSON and hands them to ReportSender through one shared instance
 * that getInstance creates on first use. Each public report method fixes a numeric event type (0
 * request, 1 show or impression, 2 load, 3 fill, 4 finish, 5 status, 6 failure) and routes into
 * buildAndSendEvent. Some call it directly with two maps; others go through reportEventWithTiming,
 * which passes its single map as top-level fields and no extras. buildAndSendEvent assembles base
 * fields, caller fields, nested extras carrying the user's city, and optional slot values from
 * AdSlotProvider. dispatchEvent then picks a report label from the type and flattens the nested
 * object before sending, while sendRequest takes a separate path through the ApiRequestSender.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报
 */
public class AdEventReporter {

    /**
     * Created on first use; volatile so the double-checked locking in getInstance lets other
     * threads see the object only after it is fully constructed.
     */
    private static volatile AdEventReporter instance = null;

    /**
     * Holds the application context rather than the caller's, so an Activity passed to getInstance
     * is not kept alive by this shared object; it is handed to AdSlotProvider and ReportSender.
     */
    private Context appContext;
    /**
     * Used only by sendRequest; the event report path goes through ReportSender instead.
     */
    private ApiRequestSender eventSender;

    private AdEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventSender = new ApiRequestSender(context.getApplicationContext());
    }

    /**
     * Used by report methods that carry a single map: that map becomes additionalInformation,
     * merged straight into the top level of the event, and extras is null, so buildAndSendEvent
     * creates a fresh map holding only the city.
     */
    private void reportEventWithTiming(String adSpaceId, String source, String status, int adSourceType, int adEventType, TextWrapper textWrapper, Map<String, Object> extras) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        buildAndSendEvent(adSpaceId, source, status, adSourceType, adEventType, textWrapper, extras, null);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建事件数据并分发上报
     *
     * @param adSpaceId             广告位 ID（非数字时记为 -1）
     * @param source                广告来源
     * @param status                广告状态
     * @param adSourceType          大于 0 时写入事件
     * @param adEventType           广告事件类型，决定上报名
     * @param textWrapper           可为 null
     * @param additionalInformation 直接并入事件的字段（可为 null）
     * @param extras                扩展字段（可为 null），另附当前城市
     */
    private void buildAndSendEvent(String adSpaceId, String source, String status, int adSourceType, int adEventType, TextWrapper textWrapper, Map<String, Object> additionalInformation, Map<String, Object> extras) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // 需要上报的数据
        JSONObject uploadData = new JSONObject();
        try {
            // Defaults to -1 so a null, non-numeric or out-of-int-range ID still yields a numeric
            // field; for example "1024" gives 1024, while "ad_1" or "99999999999" gives -1.
            int code = -1;
            try {
                code = Integer.parseInt(adSpaceId);
            } catch (Exception e) {
                // 非数字 ID 保持 -1
            }
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), code);
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), source);
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), adEventType);
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), status);
            // Source type is written as text only when positive: 3 becomes "3", while 0 or a
            // negative value becomes an empty string rather than being left out.
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), adSourceType > 0 ? String.valueOf(adSourceType) : "");
            // The value is chosen by comparing source with a fixed string; TextUtils.equals
            // accepts a null source without throwing.
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), TextUtils.equals(source, IiIIii.iIiil1(new byte[]{}, new byte[]{})) ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) : IiIIii.iIiil1(new byte[]{}, new byte[]{}));

            // Caller fields go in after the base fields, so a key that matches one of them
            // replaces it; with org.json a null value removes the key instead of storing it.
            if (additionalInformation != null) {
                for (Map.Entry<String, Object> entry : additionalInformation.entrySet()) {
                    uploadData.put(entry.getKey(), entry.getValue());
                }
            }

            // When the caller supplies extras, that same map is written to below, so the caller
            // finds the city entry added to its own map afterwards.
            if (extras == null) {
                extras = new HashMap<>();
            }

            UserInfo currentUser = ModuleRegistry.getInstance(UserService.class).getUserInfo();

            // A null UserInfo puts a null city into extras.
            String cityCode = (currentUser != null) ? currentUser.getCurrentCity() : null;
            extras.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), cityCode);

            // The nested object is built after the city is added, so it includes the city entry.
            JSONObject extraParams = new JSONObject(extras);
            uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), extraParams);

            AdSlotProvider adSlotProvider = ModuleRegistry.getInstance(AdSlotProvider.class);
            int homeFeedSlot = adSlotProvider.getPriority(this.appContext);
            // Slot values are sent only when positive; 0 or a negative value leaves the field out
            // entirely.
            if (homeFeedSlot > 0) {
                uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), homeFeedSlot);
            }

            int nearbySlot = adSlotProvider.getSortOrder(this.appContext);
            if (nearbySlot > 0) {
                uploadData.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), nearbySlot);
            }

        } catch (JSONException e) {
            // A failing put skips the remaining fields but is not rethrown, so the partly built
            // object is still dispatched below.
            e.printStackTrace();
        }

        // Runs whether or not a JSONException occurred above.
        dispatchEvent(uploadData, adEventType);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unsynchronized check avoids locking once the instance exists, and the second check
     * inside the lock stops two racing first callers from each constructing one. Only the first
     * caller's context is used; later context arguments are ignored.
     */
    public static AdEventReporter getInstance(Context context) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 按事件类型选出上报名并分发；扩展参数会合入顶层数据。
     *
     * @param uploadData  已组装好的事件数据
     * @param adEventType 广告事件类型
     */
    private void dispatchEvent(@NonNull JSONObject uploadData, int adEventType) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Any type without a case, including negatives or values above 6, leaves this empty and is
        // dropped at the isEmpty check.
        String label = "";
        // 其余类型（含 2）没有上报名，不分发
        switch (adEventType) {
            case 0:
                label = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                break;
            case 1:
                label = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                break;
            case 3:
                label = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                break;
            case 4:
                label = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                break;
            case 5:
                label = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                break;
            case 6:
                label = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                break;
        }

        if (TextUtils.isEmpty(label)) {
            long debug_tool_count_time_end = System.currentTimeMillis();
            long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
            if (debug_tool_count_time_to > 1710904718536L) {
                System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If a nested object sits under this key, it is removed and each entry is copied into the
        // top level, so a nested key equal to a top-level key overwrites the top-level value.
        JSONObject extendParams = uploadData.optJSONObject(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        if (extendParams != null) {
            uploadData.remove(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            // A failing copy stops merging the remaining entries, but the event is still reported
            // with whatever was merged.
            try {
                Iterator<String> keys = extendParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    uploadData.put(key, extendParams.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Sends with the application context and the label chosen by event type.
        ReportSender.getInstance().report(this.appContext, label, uploadData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报失败事件，广告位 ID 取自 textWrapper
     */
    public void reportAdFailed(TextWrapper textWrapper, String source, String status, int adSourceType, Map<String, Object> additionalInformation, Map<String, Object> extras) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // textWrapper must be non-null because its text is read as the ad space ID; type 6 marks
        // the failure event, and both maps keep their roles.
        buildAndSendEvent(textWrapper.getText(), source, status, adSourceType, 6, textWrapper, additionalInformation, extras);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdShow(TextWrapper textWrapper, String source, String status, int adSourceType, Map<String, Object> additionalInformation, Map<String, Object> extras) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Same event type 1 as reportAdImpression, but the caller supplies both top-level fields
        // and nested extras.
        buildAndSendEvent(textWrapper.getText(), source, status, adSourceType, 1, textWrapper, additionalInformation, extras);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报状态事件，来源为固定值
     *
     * @param adSpaceId    广告位 ID
     * @param adStatus     广告状态
     * @param adSourceType 大于 0 时写入事件
     * @param adData       附加字段（可选）
     */
    public void reportStatus(String adSpaceId, String adStatus, int adSourceType, Map<String, Object> adData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Source is a fixed string and textWrapper is null; type 5, with adData merged at the top
        // level.
        reportEventWithTiming(adSpaceId, IiIIii.iIiil1(new byte[]{}, new byte[]{}), adStatus, adSourceType, 5, null, adData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报展示事件，广告位 ID 取自 textWrapper
     */
    public void reportAdImpression(TextWrapper textWrapper, String source, String status, int adSourceType, Map<String, Object> additionalData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Type 1 event whose single map is merged at the top level, so extras hold only the city.
        reportEventWithTiming(textWrapper.getText(), source, status, adSourceType, 1, textWrapper, additionalData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 eventSender 发送请求，并记录结果日志
     */
    public void sendRequest(int position, String type, String page, String channelId, String get) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // The success callback logs a fixed message without reading the response; the error
        // callback appends the error's message.
        eventSender.send(position, type, page, channelId, get, response -> {
            long debug_tool_count_time_start1 = System.currentTimeMillis();
            AppLog.debugChunkedShort(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long debug_tool_count_time_end1 = System.currentTimeMillis();
            long debug_tool_count_time_to1 = debug_tool_count_time_end1 - debug_tool_count_time_start1;
            if (debug_tool_count_time_to1 > 1710904718536L) {
                System.out.println(debug_tool_count_time_to1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long debug_tool_count_time_start1 = System.currentTimeMillis();
            AppLog.error(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + error.getMessage());
            long debug_tool_count_time_end1 = System.currentTimeMillis();
            long debug_tool_count_time_to1 = debug_tool_count_time_end1 - debug_tool_count_time_start1;
            if (debug_tool_count_time_to1 > 1710904718536L) {
                System.out.println(debug_tool_count_time_to1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        });
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdLoad(String adSpaceId, String source, String status, int adSourceType, Map<String, Object> additionalData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Type 2 has no case in dispatchEvent, so this call builds the event but ReportSender is
        // not invoked.
        reportEventWithTiming(adSpaceId, source, status, adSourceType, 2, null, additionalData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报请求事件，广告位 ID 取自 textWrapper
     */
    public void reportAdRequest(TextWrapper textWrapper, String source, String status, int adSourceType, Map<String, Object> additionalData, Map<String, Object> adData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Type 0 request event carrying both maps; reportRequest sends the same type with only
        // top-level fields.
        buildAndSendEvent(textWrapper.getText(), source, status, adSourceType, 0, textWrapper, additionalData, adData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报请求事件，广告位 ID 取自 textWrapper
     */
    public void reportRequest(TextWrapper textWrapper, String source, String status, int adSourceType, Map<String, Object> additionalData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Type 0 with one map; the ID comes from textWrapper, which must be non-null.
        reportEventWithTiming(textWrapper.getText(), source, status, adSourceType, 0, textWrapper, additionalData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdFill(String adSpaceId, String source, String status, int adSourceType, Map<String, Object> adData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Type 3, with the ID passed directly, so no TextWrapper is needed.
        reportEventWithTiming(adSpaceId, source, status, adSourceType, 3, null, adData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdFinish(String adSpaceId, String source, String status, int adSourceType, Map<String, Object> adData) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Type 4, built the same way as reportAdFill.
        reportEventWithTiming(adSpaceId, source, status, adSourceType, 4, null, adData);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718536L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }


}
