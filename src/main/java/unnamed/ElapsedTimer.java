/*
 * Records named lifecycle moments as SystemClock.elapsedRealtime() readings and turns pairs of
 * them into non-negative delays. Each no-argument setter stamps one field with the current
 * monotonic time, and each delay getter subtracts an earlier stamp from a later one and clamps the
 * result at zero. A delay is only meaningful after both of its setters have run, because an unset
 * field stays 0. setMarkTime is the one setter that stores a caller-supplied value instead of
 * reading the clock. Every method wraps its body in a System.currentTimeMillis() measurement that
 * prints only when the measured span exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedTimer {
  /**
   * Every stamp field holds elapsedRealtime milliseconds since boot, which keep counting during
   * deep sleep and ignore wall-clock changes. A value of 0 means the matching setter has not been
   * called yet.
   */
  private long createTime;

  private long launchTime;

  private long bindTime;

  private long readyTime;

  private long startTime;

  private long attachTime;

  private long drawTime;

  private long layoutTime;

  /**
   * Unlike the other fields, this one is never read from the clock. Its time base is whatever the
   * caller of setMarkTime uses.
   */
  private long markTime;

  private long initTime;

  private long prepareTime;

  private long finishTime;

  private long loadTime;

  private long showTime;

  private long hideTime;

  private long pauseTime;

  private long stopTime;

  private long dispatchTime;

  private long resultTime;

  public void setStopTime() {
    // The two currentTimeMillis reads only time the body of this method; they play no part in the
    // stored stamp. The same wrapper pattern repeats in every method below.
    long j = System.currentTimeMillis();
    // Calling this again overwrites the earlier stamp, so only the most recent stop is kept.
    // getBindDelay and getLatestStop both read it.
    this.stopTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setStartTime() {
    long j = System.currentTimeMillis();
    this.startTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Measures from start to stop, or to pause when stop is not later than start, then clamps at 0.
   * For example, with start 1000, stop 0 and pause 1500, the stop interval is -1000, so pause -
   * start = 500 is returned. If pause is also 0, the result is -1000, which is clamped to 0.
   */
  public long getBindDelay() {
    long j1 = System.currentTimeMillis();
    long j2 = this.stopTime;
    long l2 = this.startTime;
    long l3 = j2 - l2;
    // Without a positive stop interval, measure up to the pause time instead.
    long max = Math.max(0L, l3 <= 0L ? this.pauseTime - l2 : l3);
    long l1 = System.currentTimeMillis() - j1;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return max;
  }

  public void setPauseTime() {
    long j = System.currentTimeMillis();
    this.pauseTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setPrepareTime() {
    long j = System.currentTimeMillis();
    this.prepareTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setCreateTime() {
    long j = System.currentTimeMillis();
    this.createTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setLoadTime() {
    long j = System.currentTimeMillis();
    this.loadTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public long getStartTime() {
    long l2 = System.currentTimeMillis();
    long l1 = this.startTime;
    long l3 = System.currentTimeMillis() - l2;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  public void setDrawTime() {
    long j = System.currentTimeMillis();
    this.drawTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setHideTime() {
    long j = System.currentTimeMillis();
    this.hideTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Returns layout minus dispatch, clamped at 0. With dispatch 2000 and layout 2350 the result is
   * 350; if layout was stamped first, the result is 0. If only layout is set, the unset dispatch
   * counts as 0 and the raw layout stamp comes back as the delay.
   */
  public long getDispatchDelay() {
    long j1 = System.currentTimeMillis();
    long l2 = this.layoutTime;
    long l3 = this.dispatchTime;
    long l1 = Math.max(0L, l2 - l3);
    long l4 = System.currentTimeMillis() - j1;
    if (l4 > 1710904718720L)
      System.out.println(l4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  public void setLayoutTime() {
    long j = System.currentTimeMillis();
    this.layoutTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Returns the span from the prepare stamp to the draw stamp, floored at 0. For example, prepare
   * 5000 and draw 5120 give 120.
   */
  public long getPrepareDelay() {
    long j1 = System.currentTimeMillis();
    long l2 = this.drawTime;
    long l3 = this.prepareTime;
    long l1 = Math.max(0L, l2 - l3);
    l3 = System.currentTimeMillis() - j1;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  public void setLaunchTime() {
    long j = System.currentTimeMillis();
    this.launchTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Picks the stop stamp when one was recorded and otherwise the pause stamp. The result is 0 when
   * neither setter has run, so callers cannot tell "never stopped" from a real stamp of 0.
   */
  public long getLatestStop() {
    long l2 = System.currentTimeMillis();
    long l1 = this.stopTime;
    if (l1 != 0L) {
      l2 = System.currentTimeMillis() - l2;
      if (l2 > 1710904718720L)
        System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return l1;
    }
    // No stop time recorded yet: fall back to the pause time.
    l1 = this.pauseTime;
    l2 = System.currentTimeMillis() - l2;
    if (l2 > 1710904718720L)
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  /**
   * Returns result minus bind, clamped at 0. For example, bind 300 and result 900 give 600.
   */
  public long getBindResultDelay() {
    long j1 = System.currentTimeMillis();
    long l2 = this.resultTime;
    long l3 = this.bindTime;
    long l1 = Math.max(0L, l2 - l3);
    l3 = System.currentTimeMillis() - j1;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  /**
   * Returns the span from setCreateTime to setReadyTime, floored at 0.
   */
  public long getCreateReadyDelay() {
    long j1 = System.currentTimeMillis();
    long l2 = this.readyTime;
    long l3 = this.createTime;
    long l1 = Math.max(0L, l2 - l3);
    l3 = System.currentTimeMillis() - j1;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  public void setDispatchTime() {
    long j = System.currentTimeMillis();
    this.dispatchTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * The subtraction runs from show to load, so loadTime must be stamped after showTime to give a
   * positive value. For example, show 700 and load 1000 give 300, while the reverse order gives 0.
   */
  public long getShowLoadDelay() {
    long j1 = System.currentTimeMillis();
    long l2 = this.loadTime;
    long l3 = this.showTime;
    long l1 = Math.max(0L, l2 - l3);
    l3 = System.currentTimeMillis() - j1;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  public void setShowTime() {
    long j = System.currentTimeMillis();
    this.showTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setResultTime() {
    long j = System.currentTimeMillis();
    this.resultTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * The value is stored as given, with no clamping or clock read. Negative or zero inputs are kept
   * and returned unchanged by getMarkTime.
   */
  public void setMarkTime(long paramLong) {
    long j = System.currentTimeMillis();
    this.markTime = paramLong;
    paramLong = System.currentTimeMillis() - j;
    if (paramLong > 1710904718720L)
      System.out.println(paramLong + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setInitTime() {
    long j = System.currentTimeMillis();
    this.initTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public long getMarkTime() {
    long l2 = System.currentTimeMillis();
    long l1 = this.markTime;
    long l3 = System.currentTimeMillis() - l2;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  public void setReadyTime() {
    long j = System.currentTimeMillis();
    this.readyTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setAttachTime() {
    long j = System.currentTimeMillis();
    this.attachTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public void setBindTime() {
    long j = System.currentTimeMillis();
    this.bindTime = SystemClock.elapsedRealtime();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904718720L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Returns attach minus launch, clamped at 0. For example, launch 10000 and attach 10450 give
   * 450.
   */
  public long getLaunchAttachDelay() {
    long j1 = System.currentTimeMillis();
    long l3 = this.attachTime;
    long l2 = this.launchTime;
    long l1 = Math.max(0L, l3 - l2);
    l2 = System.currentTimeMillis() - j1;
    if (l2 > 1710904718720L)
      System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }

  /**
   * Returns the span from the init stamp to the hide stamp, floored at 0, so a hide recorded
   * before init reads as 0.
   */
  public long getInitHideDelay() {
    long j1 = System.currentTimeMillis();
    long l2 = this.hideTime;
    long l3 = this.initTime;
    long l1 = Math.max(0L, l2 - l3);
    l3 = System.currentTimeMillis() - j1;
    if (l3 > 1710904718720L)
      System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return l1;
  }
}
