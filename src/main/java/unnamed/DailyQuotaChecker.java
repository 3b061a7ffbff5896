/*
 * Decides whether a limited action is allowed from values saved in user preferences: a start
 * offset, a consumed count, an end date and a JSON list of records. consumeQuota reads these
 * values and picks the record whose tail matches the last character of the device identifier. It
 * measures the days from today to the stored end date, optionally updates and saves the counters,
 * and passes the record's two levels and the counters to isAllowed. A missing preference, an
 * unmatched tail, a failed parse or a day difference of -1 gives false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class DailyQuotaChecker {
    public static final String decodedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * With consume false nothing is written, and isAllowed judges the stored counters as they are,
     * not recomputed against today.
     */
    public static boolean consumeQuota(boolean consume) {
        SharedPrefs prefs = SharedPrefs.openUserPrefs(AppHelper2.getApplication());
        int startDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int consumedDays = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String endDay = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String list = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + startDay +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + consumedDays +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endDay;
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + list;
        // The -1 and "" defaults mark a preference that was never saved, so any such value stops
        // the check before parsing.
        if (TextUtils.isEmpty(endDay) || startDay == -1 || consumedDays == -1 || TextUtils.isEmpty(list)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            List<QuotaRecord> records = JSON.parseArray(list, QuotaRecord.class);
            if (records == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // 取尾号和等级
            String opid = DeviceInfo2.getDeviceOaid(AppHelper2.getApplication());
            if (TextUtils.isEmpty(opid)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The earlier empty check guarantees at least one character; an identifier ending in
            // "7" gives tail "7".
            String tail = opid.substring(opid.length() - 1);
            Integer levelA = null;
            Integer levelB = null;
            for (QuotaRecord it : records) {
                // The first record whose tail equals this one wins; a record with a null tail
                // never matches.
                if (!tail.equals(it.tail)) continue;
                levelA = it.levelA;
                levelB = it.levelB;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                msg += it.tail + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelA
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelB;
                break;
            }
            // Stays null when no record matches or the matched record lacks a level.
            if (levelA == null || levelB == null) {
                return false;
            }

            String nowDay = DateUtils2.formatDate(new Date());
            int diff = DateUtils2.daysBetween(DateUtils2.parseDate(nowDay), DateUtils2.parseDate(endDay));

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            msg += nowDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + endDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff;
            if (diff == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The stored offset is diff plus one, so a difference of 0 is stored as 1, which
            // isAllowed treats as the "startDay == 1" case.
            diff += 1;

            if (consume) {
                // Same offset as stored means the same day, so the count grows; a new offset
                // restarts the count at 1 and saves the new offset.
                if (startDay == diff) {
                    // 更新当日配额
                    consumedDays++;
                } else {
                    // 重置配额
                    startDay = diff;
                    consumedDays = 1;
                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), startDay);
                }
                // The count is saved on both branches, and commit2 follows both puts so they are
                // stored together.
                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), consumedDays);
                prefs.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                text += consumedDays + StringDecoder.decode(new byte[]{}, new byte[]{}) + startDay;
            }
            boolean result = isAllowed(levelA, levelB, startDay, consumedDays);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            ret += result;
            return result;
        } catch (Exception e) {
            // Any exception, such as malformed JSON in the list, is treated as not allowed.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * levelA sets the rule on startDay (0: above 1, 1: exactly 1, 2: any), and levelB sets the
     * rule on consumedDays in the same way; both rules must hold. Example: levels 1 and 1 with
     * startDay 1 allow only the first use of the day, since a second consume makes consumedDays 2
     * and the result false.
     */
    public static boolean isAllowed(int levelA, int levelB, int startDay, int consumedDays) {
        boolean result;
        if (levelA == 0 && levelB == 0) {
            result = startDay > 1 && consumedDays > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 0 && levelB == 1) {
            result = startDay > 1 && consumedDays == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 0 && levelB == 2) {
            result = startDay > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 1 && levelB == 0) {
            result = startDay == 1 && consumedDays > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 1 && levelB == 1) {
            result = startDay == 1 && consumedDays == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 1 && levelB == 2) {
            result = startDay == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 2 && levelB == 0) {
            result = consumedDays > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 2 && levelB == 1) {
            result = consumedDays == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (levelA == 2 && levelB == 2) {
            result = true;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Levels outside 0 to 2 never allow.
            result = false;
        }
        return result;
    }
}
