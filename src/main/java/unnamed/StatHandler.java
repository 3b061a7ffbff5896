/*
 * Queues statistics records onto a handler and, on delivery, saves them to a Room-backed store,
 * clears the store at start, or uploads stored rows in a batch. The public methods only post
 * messages, and handleMessage first installs a one-time exception-logging wrapper around a
 * Runnable held by the database's InvalidationTracker, then runs dispatch. An upload reads and
 * deletes the stored rows inside one database transaction through call and collectStats, then
 * hands the list to a StatReporter. A locked database causes the message to be copied, wrapped in
 * an Envelope and re-sent later, so dispatch unwraps Envelope payloads in every case. Most methods
 * time themselves and print the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Handler.Callback to receive its own posted messages, and Callable so the database can
 * run collectStats inside runInTransaction.
 */
public final class StatHandler implements Handler.Callback, Callable {

    /**
     * Message codes routed by dispatch; they only need to be distinct from each other.
     */
    private static final int MSG_START = 101;
    private static final int MSG_SAVE_JSON = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_SAVE_STAT = 104;
    /**
     * Receives the list of rows that an upload has just removed from the database.
     */
    private final StatReporter statStore;
    /**
     * May be null; when set, it gets scheduleFlush(2) whenever an upload request finds a non-zero
     * row count.
     */
    private final BatchFlushable listener;
    private final Handler handler;
    /**
     * Becomes true only after the Runnable field is actually replaced, so a null field or a
     * reflection failure leaves it false and the next message tries again.
     */
    private volatile boolean trackerHooked = false;

    public StatHandler(EventSettings settings, BatchFlushable listener) {
        this.statStore = new StatReporter(settings);
        this.listener = listener;
        // Passing this as the callback routes every message posted below into handleMessage.
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    private void dispatch(Message msg) {
        long tl$ = System.currentTimeMillis();
        Object obj = msg.obj;
        switch (msg.what) {
            case MSG_SAVE_JSON: {
                List<Stat> stats = null;
                // A retried message carries an Envelope, so the payload is unwrapped first; any
                // other object type fails the cast.
                JSONObject json = obj instanceof Envelope ? (JSONObject) ((Envelope) obj).payload : (JSONObject) obj;
                stats = StatHelper.parseStringList(json);
                // A null or empty parse result skips both the insert and the log.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(stats);
                    StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            }
            case MSG_SAVE_STAT: {
                Stat stat = obj instanceof Envelope ? (Stat) ((Envelope) obj).payload : (Stat) obj;
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException sqe) {
                    sqe.printStackTrace();
                }
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            case MSG_START: {
                // Both DAO deletions run in this order before the log call.
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().deleteOld();
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_UPLOAD: {
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unwrapped like the other payloads; uploadAll sends 0 here.
                int batch = obj instanceof Envelope ? (int) ((Envelope) obj).payload : ((Integer) obj).intValue();
                int size = 0;

                try {
                    // If counting fails, size stays 0, so neither a flush nor an upload happens.
                    size = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                // The flush is requested whenever rows exist, even if there are fewer than the
                // batch size.
                if (listener != null && size != 0) {
                    listener.scheduleFlush(2);
                }

                // With batch 20, 15 rows only schedule a flush while 25 rows go on to upload; with
                // batch 0 any non-zero count uploads.
                if (size != 0 && size >= batch) {
                    // When uploads are disabled the rows are left in the store and this message
                    // ends.
                    if (ModuleRegistry.getInstance(ApplicationHolder.class).isUploadDisabled()) {
                        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }

                    try {
                        // runInTransaction invokes call, which runs collectStats, so the read and
                        // the delete commit together; if it throws, Room ends the transaction
                        // without marking it successful and the rows stay.
                        List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        // Reporting happens only after the transaction has returned, with the rows
                        // already removed from the store.
                        statStore.reportStats(stats);
                        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                    } catch (SQLiteFullException sqe) {
                        sqe.printStackTrace();
                    }
                }

                break;
            }

        }
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        // The elapsed time is printed only when it is larger than this constant.
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void hookInvalidationTracker() {
        long tl$ = System.currentTimeMillis();
        // 只替换一次 InvalidationTracker 中的回调
        if (trackerHooked) {
            long tl$_ = System.currentTimeMillis();
            long interval = tl$_ - tl$;
            if (interval > 1710904718529L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();

            // 1、反射获取 tracker 中的 Runnable 字段
            Field mountedField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets get and set work on the declared field whatever its access
            // modifier.
            mountedField.setAccessible(true);
            final Runnable original = (Runnable) mountedField.get(tracker);
            // A null field is left alone and trackerHooked stays false.
            if (original != null) {
                // 2、替换为捕获异常的包装 Runnable
                mountedField.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long tl$ = System.currentTimeMillis();
                        try {
                            // Exceptions from the tracker's own Runnable are logged instead of
                            // propagating; Errors are not caught.
                            original.run();
                        } catch (Exception e) {
                            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long tl$_ = System.currentTimeMillis();
                        long interval = tl$_ - tl$;
                        if (interval > 1710904718528L) {
                            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Set only after the replacement succeeded, so later messages skip the reflection.
                trackerHooked = true;
            }
        } catch (Exception e) {
            // A missing field or a wrong type lands here, is logged, and leaves the flag false.
            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 数据库被锁时延迟重发消息：首次 3 秒后重试，已重试过的结束事务后 5 秒再发
    private void retryMessage(Message msg, SQLiteDatabaseLockedException throwable) {
        long tl$ = System.currentTimeMillis();
        Object obj = msg.obj;
        // An Envelope means this message has already been re-sent at least once.
        if (obj instanceof Envelope) {
            // Envelopes created below carry retries 1; any other count rethrows.
            if (((Envelope) obj).retries == 1) {
                StatDatabaseHolder.getDatabase().endTransaction();
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000);
            } else {
                long tl$_ = System.currentTimeMillis();
                long interval = tl$_ - tl$;
                if (interval > 1710904718529L) {
                    System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Thrown from inside handleMessage's catch block, so it propagates out of
                // handleMessage.
                throw throwable;
            }
        } else {
            // Keeps the original payload so dispatch can still unwrap it on redelivery.
            Envelope envelope = new Envelope();
            envelope.retries = 1;
            envelope.payload = obj;
            // msg is the copy made in handleMessage, so it can be re-sent after the delivered
            // message is recycled.
            msg.obj = envelope;
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addJsonStat(JSONObject statDatasJsonObject) {
        long tl$ = System.currentTimeMillis();
        // The object returned by extractSubObject, not the argument itself, is what gets queued.
        JSONObject dellJsonObject = AppInfoUtils.extractSubObject(statDatasJsonObject);

        Message msg = handler.obtainMessage(MSG_SAVE_JSON, dellJsonObject);
        // Returns immediately; parsing and storing happen when the handler delivers the message.
        handler.sendMessage(msg);
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long tl$ = System.currentTimeMillis();
        // Called by runInTransaction, so the deletions in collectStats belong to the upload's
        // transaction.
        List<Stat> stats = collectStats();
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long tl$ = System.currentTimeMillis();
        // A null message returns before the tracker hook or any dispatch.
        if (msg == null) {
            long tl$_ = System.currentTimeMillis();
            long interval = tl$_ - tl$;
            if (interval > 1710904718529L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Attempted on every message before dispatch, so the first delivered message normally
        // installs the wrapper.
        hookInvalidationTracker();

        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException throwable) {
            // Message.obtain copies the message because the looper recycles the delivered one once
            // handleMessage returns.
            retryMessage(Message.obtain(msg), throwable);
        } catch (SQLiteFullException sqe) {
            // Full-disk and disk I/O errors are printed and the message is dropped without retry.
            sqe.printStackTrace();
        } catch (SQLiteDiskIOException sde) {
            sde.printStackTrace();
        }

        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public List<Stat> collectStats() throws Exception {
        long tl$ = System.currentTimeMillis();

        // Old rows are deleted before reading, so they are never returned for upload.
        StatDatabaseHolder.getStatDao().deleteOld();
        List<Stat> stats;

        try {
            stats = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            // A failed read yields an empty list, which is returned without deleting anything.
            stats = new ArrayList<>();
            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> list = new ArrayList<>();
        if (stats.isEmpty()) {
            long tl$_ = System.currentTimeMillis();
            long interval = tl$_ - tl$;
            if (interval > 1710904718529L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }

        for (Stat stat : stats) {
            // Rows are deleted by the sessionId values collected here, passed through as-is,
            // duplicates included.
            list.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByIds(list);
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void addStat(String classify, JSONObject statDataJsonObject) {
        long tl$ = System.currentTimeMillis();
        // The Stat is built on the calling thread; only the insert is deferred to the handler.
        Stat stat = StatHelper.createStat(classify, statDataJsonObject);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initialize() {
        long tl$ = System.currentTimeMillis();
        // MSG_START carries no payload.
        Message msg = handler.obtainMessage(MSG_START);
        handler.sendMessage(msg);
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void upload(int batch) {
        long tl$ = System.currentTimeMillis();
        // Boxed so dispatch can read it back from msg.obj.
        Message msg = handler.obtainMessage(MSG_UPLOAD, Integer.valueOf(batch));
        handler.sendMessage(msg);
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void uploadAll() {
        long tl$ = System.currentTimeMillis();
        // A batch of 0 means any non-empty store is uploaded.
        upload(0);
        long tl$_ = System.currentTimeMillis();
        long interval = tl$_ - tl$;
        if (interval > 1710904718529L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a message payload once it has been re-sent after a database lock.
     */
    public static class Envelope {

        /**
         * Set to 1 when retryMessage first wraps a payload.
         */
        public int retries;
        public Object payload;

        /**
         * Private, so only code inside StatHandler creates envelopes, which retryMessage does.
         */
        private Envelope() {
        }
    }

}
