/*
 * Keeps a per-day set of keys reported through trackEventDetail, and uses it in checkEnabled to
 * return 5 for a random share of matching calls. trackEventDetail adds a key when the code equals
 * eventCode and the detail equals expectedTag, and removes it for any other pair. checkEnabled
 * looks up its sessionId in that same set, so it can return 5 only for ids that were earlier added
 * as keys. configure must run first, because enabled stays false until it gets a non-empty list.
 * Both paths call resetOnNewDay, which empties the set when the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 按日记录事件 key，并按比例采样的处理器
 */
public class DailyQuotaHandler implements EventTracker {

    /**
     * Only this code, paired with a detail equal to expectedTag, adds a key to seenKeys; every
     * other code or detail removes it.
     */
    private final int eventCode = 20001;
    private final String expectedTag =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Compared with Random.nextInt(100), which yields 0 to 99, so 0 never samples and 100 or more
     * always does.
     */
    private int samplePercent;          // 0-100
    private List<String> allowedKeys;     // 要检查的 key 列表
    /**
     * The value -1 means no day has been recorded yet, so the first reset call stores the day
     * without clearing.
     */
    private int lastDay = -1;           // 上次检测的月内日期
    /**
     * As a set, it makes a second add of the same key return false, so a repeat report is logged
     * only once per day.
     */
    private Set<String> seenKeys = new HashSet<>();  // 当日已采集的事件
    private boolean enabled = false;                   // 默认禁用，由 configure 启用

    /**
     * Returns its argument unchanged, so the set holds raw strings. Add, remove and lookup all
     * pass through it, so they stay consistent.
     */
    private String normalizeKey(String key) {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * 检查是否为新的一天，若是则清空已见的 key
     */
    private void resetOnNewDay() {
        long ts = System.currentTimeMillis();
        // Only the day of month is compared. A last call on the 5th followed by the next call on
        // the 5th of the following month does not clear the set.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            seenKeys.clear();
            lastDay = currentDay;
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void trackEvent(String event, String key, String tag) {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void trackEventDetail(String event, String key, String tag, int code, String detail) {
        long ts = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A call whose tag does not match returns before resetOnNewDay, so it neither changes the
        // set nor triggers the daily reset.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        resetOnNewDay();

        if (code == eventCode && expectedTag.equals(detail)) {
            String normalizedKey = normalizeKey(key);
            // The add returns false when the key is already present today, which skips the log.
            boolean added = seenKeys.add(normalizedKey);
            if (added) {
                HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + event);
            }
        } else {
            String normalizedKey = normalizeKey(key);
            // Logs only when the key was actually present, so removing an unknown key is silent.
            boolean removed = seenKeys.remove(normalizedKey);
            if (removed) {
                HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + event + code + "  " + detail);
            }
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int checkEnabled(String sessionId, String tag, String key, boolean flag1, boolean flag2) {
        long ts = System.currentTimeMillis();
        // 若处理器未启用，直接返回 0
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // 仅处理指定标签
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // 若 flag1 或 flag2 为 true，跳过检查
        if (flag1 || flag2) {
            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // 若 key 为空或不在允许列表中，跳过检查
        if (TextUtils.isEmpty(key) || allowedKeys == null || !allowedKeys.contains(key)) {
            long elapsed = System.currentTimeMillis() - ts;
            if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // 检查是否为新的一天
        resetOnNewDay();

        // The lookup uses sessionId, so it matches only if some earlier trackEventDetail call
        // passed the same string as its key.
        String normalizedKey = normalizeKey(sessionId);
        if (seenKeys.contains(normalizedKey)) {
            Random random = new Random();
            int randomValue = random.nextInt(100);
            // For example, with samplePercent 20, a draw of 0 to 19 logs and returns 5, while 20
            // to 99 logs and falls through to return 0.
            boolean inSample = randomValue < samplePercent;
            if (inSample) {
                HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}
                ), StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 5;
            }
            // An out-of-sample hit is still logged, then returns 0 like a miss.
            HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        }


        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 配置采样比例和监控的 key 列表
     */
    public void configure(int percent, List<String> keys) {
        long ts = System.currentTimeMillis();
        this.samplePercent = percent;
        // Stores the caller's list reference, so later changes to that list change which keys pass
        // the check in checkEnabled.
        this.allowedKeys = keys;
        // 仅当 keys 不为空时才启用
        this.enabled = (keys != null && keys.size() > 0);
        String keysStr = keys != null ? keys.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});

        // The log line records the percent, the key list text (or a fallback when the list is
        // null) and the resulting enabled state.
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + samplePercent +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + keysStr +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), logMsg);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
