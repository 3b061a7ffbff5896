package unnamed;

import com.alibaba.fastjson.JSON;

/** The ad SDK's event reports. */
public class EventReporter5 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportBean(Object bean) {
        AppLog.info(TAG, JSON.toJSONString(bean));
    }

    /** The reports' log tag, which the ad core's own logs use too. */
    public static final String baseValue = TAG;
}
