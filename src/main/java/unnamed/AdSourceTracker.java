/*
 * Counts calls to setCallback and keeps the running total in an MMKV store, so it carries over
 * between runs. Each new total goes back to the caller as a string through the callback. Calls are
 * skipped when the user's account is more than a day old. getEventType reports a fixed type value,
 * and loadAd changes no state.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdSourceTracker implements AdLoadCallback {
  private static final String LOG_TAG =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  private static final String FALLBACK_TAG =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  // 读写锁
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  // 缓存
  private final MMKV store = MmkvFactory.getMmkv(
      StringDecoder.decode(new byte[] {}, new byte[] {}));
  // 计数的键
  private static final String COUNT_KEY =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  /**
   * In-memory copy of the stored count. It is read once in the constructor and only changed while
   * the write lock is held.
   */
  private int count;

  public AdSourceTracker() {
    this.count = store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
  }

  @Override
  public int getEventType() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1710904719077L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return 10030;
  }

  @Override
  public void setCallback(Callback2 callback) {
    long start = System.currentTimeMillis();
    // 注册超过一天的用户直接跳过
    UserService loginService =
        ModuleRegistry.getInstance(UserService.class);
    if (loginService != null) {
      // Missing user info gives a register time of 0, so the age check below treats the user as
      // older than a day and returns without counting.
      long registerDate = loginService.getUserInfo() != null ? loginService.getUserInfo().getRegisterTime() : 0;
      long now = System.currentTimeMillis();
      // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int. A user registered 25 hours ago
      // gives 90,000,000 and returns here. When ModuleRegistry returns no UserService, counting
      // always goes ahead.
      if (now - registerDate > (24 * 60 * 60 * 1000)) {
        AppLog.debugChunkedShort(LOG_TAG,
            StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719077L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
    }
    // Increment, report and store happen under one write lock, so concurrent callers each get a
    // distinct value. If onResult throws, the increment stays in memory but is not written to the
    // store, and finally still releases the lock.
    lock.writeLock().lock();
    try {
      count++;
      AppLog.debugChunkedShort(LOG_TAG,
          StringDecoder.decode(new byte[] {}, new byte[] {}) + count);
      callback.onResult(String.valueOf(count));
      store.encode(COUNT_KEY, count);
    } finally {
      lock.writeLock().unlock();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710904719077L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  @Override
  public void loadAd(AdLoader loader, Callback2 callback) {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1710904719077L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

}
