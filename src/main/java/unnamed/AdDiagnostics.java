/*
 * Writes the ad SDK's diagnostic log lines through AppLog, and only when AppCore.isDebug() is
 * true. Every public method checks debug mode first and returns before building any text
 * otherwise. In debug mode each method joins decoded text pieces with its arguments and chooses
 * AppLog.info or AppLog.error from flags, codes or looked-up state. The only shared state is
 * reportedKeys, which logUniqueEvent uses so that each resolved URL is reported once. logSdkStatus
 * also posts two delayed checks to the main thread. Each method times itself and prints to stdout
 * only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告诊断工具类 — 集中输出广告 SDK 运行状态的诊断日志（仅调试模式）。
 */
public class AdDiagnostics {
  /**
   * Stays null until the first debug-mode call to logUniqueEvent creates it. It holds every
   * resolved URL already reported, and nothing in this class removes entries, so a URL is logged
   * at most once while the field keeps the same set.
   */
  public static HashSet<String> reportedKeys;

  /**
   * 输出自定义诊断消息
   *
   * @param msg 要记录的消息
   */
  public static void logEvent(String msg) {
    // Entry timestamp for the timing check repeated in every method: elapsed milliseconds are
    // compared with the constant, and stdout gets a line only above it.
    long begin = System.currentTimeMillis();
    // 生产模式不输出诊断
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    // Wraps msg between a decoded prefix and suffix; a null msg shows as "null" through Java
    // string concatenation.
    AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出 SDK 启动日志（仅调试模式）
   */
  public static void logStartup() {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    // Logs one fixed decoded message and takes no arguments.
    AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告加载日志（仅调试模式）。
   *
   * @param posTag 广告位标识
   * @param loader 广告加载器实例
   */
  public static void logAdLoad(String posTag, AdLoader loader) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The text starts as prefix + posTag + separator; a null posTag is appended by StringBuilder
    // as "null".
    StringBuilder sb = new StringBuilder();
    sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    sb.append(posTag);
    sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    String text = sb.toString();
    // 附加加载器的广告源信息
    if (loader != null && loader.getSource() != null) {
      // getSourceName is reached only after both the loader and its getSource() are non-null, so a
      // missing source adds no segment instead of failing.
      text = text + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName();
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    AppLog.info(tag, text);
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告 SDK 配置状态日志（仅调试模式）。
   *
   * @param sdkConfigLoaded SDK 配置是否已加载
   */
  public static void logConfigState(boolean sdkConfigLoaded) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Logs at error level only when the config is not loaded and privacy consent is not revoked.
    // isRevoked() is called only when sdkConfigLoaded is false, because of short-circuit
    // evaluation. Example: false with revoked true goes to the info branch.
    if (!sdkConfigLoaded && !PrivacyPolicyManager.getInstance().isRevoked()) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
    } else {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告事件信息日志（仅调试模式）。
   *
   * @param info   事件信息实体
   * @param source 来源标识
   */
  public static void logAdEventInfo(AdEventInfo info, String source) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      // Same timing rule as the other methods in inverted form: return quietly at or below the
      // constant, print above it.
      if (elapsed <= 1710904719100L) {
        return;
      }
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // TextUtils.isEmpty is true for both null and "", so either one skips the source line. This
    // check and the info check below are independent, so zero, one or two lines may be logged.
    if (!TextUtils.isEmpty(source)) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + source);
    }
    if (info != null) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      // Writes appId, channelCode, sdkVersion and token in that order with decoded separators; any
      // null field appears as "null".
      AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + info.appId + StringCipher.decode(new byte[]{}, new byte[]{}) + info.channelCode + StringCipher.decode(new byte[]{}, new byte[]{}) + info.sdkVersion + StringCipher.decode(new byte[]{}, new byte[]{}) + info.token);
    }
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出错误码诊断日志（仅调试模式）。
   *
   * @param code 错误码
   * @param msg  错误信息
   */
  public static void logErrorCode(int code, String msg) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // Stays empty for every code except 183002 and 183004, so other codes log just code and msg.
    String suffix = "";
    if (code == 183002) {
      // For 183002 the middle of the suffix depends on whether the server mode from ModuleRegistry
      // equals 1, so that registry lookup happens only for this code.
      suffix = new StringBuilder()
          .append(StringCipher.decode(new byte[]{}, new byte[]{}))
          .append(ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode() == 1 ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{}))
          .append(StringCipher.decode(new byte[]{}, new byte[]{}))
          .toString();
    } else if (code == 183004) {
      suffix = StringCipher.decode(new byte[]{}, new byte[]{});
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg + suffix);
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告阶段诊断日志（仅调试模式）。
   *
   * @param posId  广告位标识
   * @param stage  阶段描述
   */
  public static void logPositionStage(String posId, String stage) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    sb.append(posId);
    sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    String text = sb.toString();
    // 尝试读取广告位配置获取 stgId
    PositionConfigBean bean = AdConfigCache.getCachedPositionConfig(posId);
    if (bean != null) {
      text = text + StringCipher.decode(new byte[]{}, new byte[]{}) + bean.getStgId();
    }
    // stage must be non-null: it is concatenated here and then searched with contains, which
    // throws NullPointerException on null.
    text = text + StringCipher.decode(new byte[]{}, new byte[]{}) + stage;
    // 根据阶段内容添加后缀
    if (stage.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
      text = text + StringCipher.decode(new byte[]{}, new byte[]{});
    } else if (!stage.contains(StringCipher.decode(new byte[]{}, new byte[]{})) && !stage.contains(StringCipher.decode(new byte[]{}, new byte[]{})) && !stage.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
      // Reached only when stage contains none of the first four markers; the next tests split on
      // markers five to seven.
      if (!stage.contains(StringCipher.decode(new byte[]{}, new byte[]{})) && !stage.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
        if (stage.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
          text = text + StringCipher.decode(new byte[]{}, new byte[]{});
        }
      } else {
        text = text + StringCipher.decode(new byte[]{}, new byte[]{});
      }
    } else {
      text = text + StringCipher.decode(new byte[]{}, new byte[]{});
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    // All parts are joined before this one info call, so a position produces a single line, not
    // one line per segment.
    AppLog.info(tag, text);
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出诊断消息日志（仅调试模式）。
   *
   * @param msg 诊断消息
   */
  public static void logMessage(String msg) {
    long begin = System.currentTimeMillis();
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    // Same prefix/suffix wrapping as logEvent; null msg shows as "null".
    AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出唯一诊断事件日志（仅调试模式）。
   *
   * @param evt 事件处理器
   */
  public static void logUniqueEvent(AbstractUrlHandler evt) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 延迟初始化去重集合
    if (reportedKeys == null) {
      // Created lazily and only on the debug path, so non-debug runs never allocate the set.
      reportedKeys = new HashSet<>();
    }
    // A null evt logs nothing, but the set created above is kept.
    if (evt != null) {
      // resolveUrl() is called several times in this block, so deduplication works only if it
      // returns an equal string on each call.
      if (reportedKeys.contains(evt.resolveUrl())) {
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed <= 1710904719100L) {
          return;
        }
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return;
      }
      // The URL is recorded before logging, so a later call with the same URL returns early even
      // if the log line below is never seen.
      reportedKeys.add(evt.resolveUrl());
      AdSourceRegistry.AdSourceInfo info = AdSourceRegistry.getSourceInfo(evt.resolveUrl());
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      // Falls back to evt.getTag() when the registry has no AdSourceInfo for the URL, so the
      // second part is never skipped.
      AppLog.info(tag, new StringBuilder()
          .append(StringCipher.decode(new byte[]{}, new byte[]{}))
          .append(evt.resolveUrl())
          .append(StringCipher.decode(new byte[]{}, new byte[]{}))
          .append(info != null ? info.getTargetName() : evt.getTag())
          .toString());
    }
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出结果诊断日志（仅调试模式）。
   *
   * @param msg  诊断消息
   * @param isOk 是否为正向阶段
   */
  public static void logResult(String msg, boolean isOk) {
    long begin = System.currentTimeMillis();
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // isOk picks the level only; both branches wrap msg with decoded text the same way.
    if (isOk) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    } else {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出用户状态诊断日志（仅调试模式）。
   *
   * @param isOk 是否为正向阶段
   */
  public static void logUserStatus(boolean isOk) {
    long begin = System.currentTimeMillis();
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (isOk) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      // The account from AppCore.getAccount() is added only on the positive path; the negative
      // path logs a fixed error text.
      AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + AppCore.getAccount());
    } else {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告结果日志（仅调试模式）。
   *
   * @param code    错误码
   * @param msg     错误信息
   * @param isError 是否按错误输出
   * @param isSuc   是否按成功输出
   */
  public static void logAdResult(int code, String msg, boolean isError, boolean isSuc) {
    long begin = System.currentTimeMillis();
    // 生产模式不输出
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 根据错误码选择附加文本
    String str = "";
    // Only codes 5, 6, 7, 10, 10029 and 10030 add extra text after the code; any other code leaves
    // str empty.
    if (5 == code) {
      str = StringCipher.decode(new byte[]{}, new byte[]{});
    } else if (6 == code) {
      str = StringCipher.decode(new byte[]{}, new byte[]{});
    } else if (7 == code) {
      str = StringCipher.decode(new byte[]{}, new byte[]{});
    } else if (10 == code) {
      str = StringCipher.decode(new byte[]{}, new byte[]{});
    } else if (10029 == code) {
      str = StringCipher.decode(new byte[]{}, new byte[]{});
    } else if (10030 == code) {
      str = StringCipher.decode(new byte[]{}, new byte[]{});
    }
    // isError takes priority over isSuc. Only isError false with isSuc true logs at info;
    // true/true goes here, and false/false goes to the final error branch. Example: isError=false,
    // isSuc=false logs through AppLog.error.
    if (isError) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + str + StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    } else if (isSuc) {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + str + StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    } else {
      String tag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}) + code + str + StringCipher.decode(new byte[]{}, new byte[]{}) + msg + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告 SDK 状态信息（仅调试模式），并安排延迟检查。
   *
   * @param adConfig 广告 SDK 配置
   */
  public static void logSdkStatus(final AdConfig adConfig) {
    long begin = System.currentTimeMillis();
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // A null config returns before any logging, so neither delayed check below is scheduled.
    if (adConfig == null) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    AppLog.info(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
    // 输出 SDK 模式
    String mode = StringCipher.decode(new byte[]{}, new byte[]{}) + (ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode() == 1 ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})) + (adConfig.isTestMode() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{}));
    // Error level is used when the server mode is not 1 or test mode is on. Example: mode 1 with
    // test mode off is the only case logged at info, without the extra trailing text.
    if (ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode() != 1 || adConfig.isTestMode()) {
      String modeTag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(modeTag, mode + StringCipher.decode(new byte[]{}, new byte[]{}));
    } else {
      String modeTag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.info(modeTag, mode);
    }
    String deviceIdentity = AppHelper2.getOrCreateUniqueId();
    StringBuilder vendorSb = new StringBuilder();
    vendorSb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    vendorSb.append(adConfig.getAppId());
    vendorSb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    vendorSb.append(deviceIdentity);
    // The trailing text is added only when deviceIdentity differs from a decoded reference value;
    // equals is called on the decoded string, so a null identity reaches the false side.
    vendorSb.append(StringCipher.decode(new byte[]{}, new byte[]{}).equals(deviceIdentity) ? "" : StringCipher.decode(new byte[]{}, new byte[]{}));
    String vendorTag = StringCipher.decode(new byte[]{}, new byte[]{});
    AppLog.info(vendorTag, vendorSb.toString());
    StringBuilder configSb = new StringBuilder();
    configSb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
    // Only the prefetch flag is reported here, as one of two decoded texts.
    configSb.append(adConfig.isPrefetch() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{}));
    String configTag = StringCipher.decode(new byte[]{}, new byte[]{});
    AppLog.info(configTag, configSb.toString());
    // 比较两个来源得到的标识是否一致
    String prefChannel = AppInfoUtils.getDeviceId(AppCore.getApp());
    String actualChannel = DeviceInfoUtils.getAndroidId(AppCore.getApp());
    // equals is called on prefChannel, so a null value from AppInfoUtils.getDeviceId throws here,
    // while a null actualChannel just counts as a mismatch and logs at error level with both
    // values.
    if (!prefChannel.equals(actualChannel)) {
      String idTag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.error(idTag, StringCipher.decode(new byte[]{}, new byte[]{}) + prefChannel + StringCipher.decode(new byte[]{}, new byte[]{}) + actualChannel + StringCipher.decode(new byte[]{}, new byte[]{}));
    } else {
      String idTag = StringCipher.decode(new byte[]{}, new byte[]{});
      AppLog.info(idTag, StringCipher.decode(new byte[]{}, new byte[]{}) + prefChannel);
    }
    // 5 秒后检查第 0 项是否已完成
    ThreadHelper.postMainDelayed(new Runnable() {
      @Override
      public void run() {
        long begin = System.currentTimeMillis();
        // This runs on the main thread 5000 ms after scheduling and does not check debug mode
        // again; it logs an error when StandardCheckManager reports item 0 as not checked.
        if (!StandardCheckManager.isItemChecked(0)) {
          String tag = StringCipher.decode(new byte[]{}, new byte[]{});
          AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1710904719100L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }
    }, 5000L);
    // 延迟检查预加载状态（60 秒后）
    ThreadHelper.postMainDelayed(new Runnable() {
      @Override
      public void run() {
        long begin = System.currentTimeMillis();
        // Checked once, 60000 ms after scheduling; an error is logged when AdPreloader is not
        // preloading at that moment. Nothing is logged when it is, and there is no retry.
        if (!AdPreloader.getInstance().isPreloading()) {
          String tag = StringCipher.decode(new byte[]{}, new byte[]{});
          AppLog.error(tag, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1710904719100L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }
    }, 60000L);
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 输出广告信息（仅调试模式）。
   *
   * @param msg  消息
   * @param info 广告源信息，可为 null
   */
  public static void logAdInfo(String msg, ItemInfo info) {
    long begin = System.currentTimeMillis();
    if (!AppCore.isDebug()) {
      long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1710904719100L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    String tag = StringCipher.decode(new byte[]{}, new byte[]{});
    // A null info leaves out the code and label segment, so the line ends right after the text
    // that follows msg.
    AppLog.info(tag, new StringBuilder()
        .append(StringCipher.decode(new byte[]{}, new byte[]{}))
        .append(msg)
        .append(StringCipher.decode(new byte[]{}, new byte[]{}))
        .append(info != null ? StringCipher.decode(new byte[]{}, new byte[]{}) + info.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + info.getLabel() : "")
        .toString());
    long elapsed2 = System.currentTimeMillis() - begin;
    if (elapsed2 > 1710904719100L) {
      System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

}
