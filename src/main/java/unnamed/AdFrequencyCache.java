/*
 * Keeps per-placement ad display rules, parsed from a JSON array, in memory and in an MMKV store,
 * and answers whether an ad may show for a placement. updateEntries replaces the rules and
 * persists the raw JSON on a background thread. getEntries loads the persisted JSON lazily on
 * first use. shouldShow allows a placement only while the days since registration are under the
 * rule's day window and the launch count is within its limit. Any missing rule, unparsable rule or
 * exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyCache {

  private static final String statusKey = StringDecoder.decode(new byte[]{},
      new byte[]{});
  private static final String tag = StringDecoder.decode(new byte[]{},
      new byte[]{}) + AdFrequencyCache.class.getSimpleName();
  private final MMKV store;
  private static final String entriesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Stays null until a load succeeds, so a failed load is retried on every getEntries call rather
   * than cached as empty.
   */
  private Map<String, PlacementRule> entries = null;

  private Map<String, PlacementRule> getEntries() {
    if (entries == null) {
      // The stored JSON defaults to an empty string when nothing was saved; a parse of that leaves
      // the map untouched.
      loadEntries(store.decodeString(entriesKey, ""));
    }
    return entries;
  }

  public static AdFrequencyCache getInstance() {
    return SingletonHolder.getInstance();
  }

  private void loadEntries(String data) {
    // 判断 oaid 是否可用
    if (TextUtils.isEmpty(
        DeviceInfo2.getDeviceOaid(AppHelper2.getApplication()))) {
      // Returning before parsing leaves entries as it was, so with no device OAID shouldShow
      // answers false for every placement.
      return;
    }

    if (data != null) {
      try {
        List<PlacementRule> entryList = JSON.parseArray(data, PlacementRule.class);
        if (entryList != null) {
          // The map is replaced only once parsing succeeds; a failed parse keeps the previous
          // rules in place.
          entries = new HashMap<String, PlacementRule>();
          for (PlacementRule rule : entryList) {
            String[] userGroups = rule.getUserGroups();
            // A rule whose userGroup is null makes getUserGroups return null and this loop throw;
            // the catch below keeps the rules added before it.
            for (String code : userGroups) {
              if (CodeUtils.isCodeValid(code)) {
                // A rule is kept if any one of its group codes is valid; a later rule for the same
                // placement overwrites an earlier one.
                entries.put(rule.adPlacement, rule);
              }
            }
          }
        }
      } catch (Exception e) {
      }
    }
  }

  private void saveEntries(String data) {
    try {
      store.encode(entriesKey, data);
    } catch (Exception e) {
    }
  }

  public void updateEntries(String data) {
    if (!TextUtils.isEmpty(data)) {
      loadEntries(data);
      // Memory is updated at once, while the write to disk happens later; the raw data is saved
      // even if loadEntries skipped it.
      ThreadHelper.execute(() -> saveEntries(data));
    }
  }

  /**
   * dayAndTimes holds two integers, the day window and the show limit. Example with a window of 7
   * and a limit of 3: on day 2 with 3 launches it returns true, and with 4 launches false. On day
   * 7 it returns false, since 7 < 7 fails.
   */
  public boolean shouldShow(String adPlacement) {
    String statusTag = StringDecoder.decode(new byte[]{},
        new byte[]{});
    statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

    Map<String, PlacementRule> entries = getEntries();

    // A null map comes from a load that was skipped or failed, so the placement is refused.
    if (entries == null) {
      statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
      statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      return false;
    }

    if (!entries.isEmpty()) {

      if (entries.containsKey(adPlacement)) {
        PlacementRule rule = entries.get(adPlacement);
        if (rule != null) {
          statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
          String day = rule.dayAndTimes;
          int frameDays;
          int showTimes;
          try {
            String[] daySplited = day.split(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            // A missing second part, a non-numeric part or a null dayAndTimes throws here and ends
            // in the catch, which returns false.
            frameDays = Integer.parseInt(daySplited[0]);
            showTimes = Integer.parseInt(daySplited[1]);
            statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                + frameDays;
            statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                + showTimes;
            UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider()
                .getUserInfo();
            // Without user info the current time is used as the registration time, so the days are
            // counted from now.
            long registerTime = System.currentTimeMillis();
            if (userInfo != null) {
              registerTime = userInfo.registerTime;
            }
            long totalDays = DateUtils2
                .calendarDaysBetween(registerTime, System.currentTimeMillis());
            statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                + totalDays + StringDecoder.decode(new byte[]{},
              new byte[]{});

            if (totalDays < frameDays) {// 判断时间轴内
              statusTag += adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{})
                  + totalDays;

              // A limit of -1 means no launch cap inside the day window.
              if (showTimes == -1) {// 无限制
                statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + showTimes;
                statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
              }

              long launchCount = UserConfig.getLaunchCount();
              statusTag += adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{})
                  + launchCount + StringDecoder.decode(new byte[]{},
                  new byte[]{});

              // The check is inclusive: with a limit of 3, launch counts 0 through 3 pass.
              if (launchCount <= showTimes) {// 符合展示次数逻辑，可以展示
                statusTag += adPlacement + StringDecoder.decode(new byte[]{},
                  new byte[]{})
                    + showTimes;
                statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
              }

              // 超出展示次数
              statusTag += adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{})
                  + totalDays;
              statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
              StringDecoder.decode(new byte[]{}, new byte[]{});
              return false;
            }

            // 超出时间轴
            statusTag += adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalDays;
            statusTag += adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;

          } catch (Exception e) {

            statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                + e.toString();
            statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
          }
        } else {
          statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
          statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
          StringDecoder.decode(new byte[]{}, new byte[]{});
          return false;
        }
      }

      statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
      statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      return false;
    } else {
      statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
      statusTag += adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      return false;
    }

  }

  public static class PlacementRule {

    @JSONField(name = "userGroup")
    public String userGroup;

    @JSONField(name = "adPlacement")
    public String adPlacement;

    @JSONField(name = "dayAndTimes")
    public String dayAndTimes;

    /**
     * Splitting the userGroup string gives the list of group codes that loadEntries checks one by
     * one.
     */
    public String[] getUserGroups() {
      if (userGroup != null) {
        return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
  }

  /**
   * The holder creates the single instance when it is first used, and the JVM's class
   * initialisation keeps that creation thread-safe.
   */
  public static final class SingletonHolder {

    private static final AdFrequencyCache singleton = new AdFrequencyCache();

    private SingletonHolder() {
    }

    public static AdFrequencyCache getInstance() {
      return singleton;
    }
  }

  /**
   * The MMKV store is opened once here and reused by the load and save paths.
   */
  private AdFrequencyCache() {
    store = MmkvFactory
        .getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
  }
}
