/*
 * Schedules one-shot and repeating AlarmManager broadcasts, each keyed by an integer id, and
 * routes them back to a callback for that id. The constructor registers an AlarmReceiver for the
 * given action. Each schedule call builds a broadcast PendingIntent for that action, carrying the
 * id both as an extra and as the request code, arms it, and stores an AlarmEntry in the alarms
 * map. When the broadcast arrives, the receiver looks up the entry by id, drops it if it is
 * one-shot or re-arms it if it repeats, then invokes the callback. The map is the state shared by
 * scheduling, cancelling and delivery.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Matches the -1 default the receiver uses when a broadcast carries no id extra.
     */
    public static final int INVALID_ID = -1;
    private static final String EXTRA_ID_KEY = ReflectTunnel.decode(new byte[]{}, new byte[]{});
    private AlarmManager alarmManager= null;
    private Context context;
    private AlarmReceiver receiver = null;
    /**
     * Keyed by alarm id. put replaces an earlier entry for the same id, so each id holds at most
     * one callback at a time.
     */
    private SparseArray<AlarmEntry> alarms =new SparseArray<> ();
    private String action;

    public interface AlarmCallback {
        void onAlarm(int id);
    }

    /**
     * Non-static inner class. flag holds RTC or RTC_WAKEUP for repeating entries and 0 for
     * one-shot entries, and intervalMillis is 0 for one-shot entries.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public long intervalMillis;
        public int flag;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int flag, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.flag = flag;
            this.intervalMillis = intervalMillis;
        }
    }

    /**
     * The receiver is registered right away on the passed context, so broadcasts are handled as
     * soon as the scheduler exists.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager =(AlarmManager) context.getSystemService(ReflectTunnel.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Cancels the system alarm behind each stored entry and leaves the map itself as it is.
     */
    public void cancelAll() {
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
   }

    /**
     * initialDelayMillis is relative to now, so a delay of 60000 makes the first broadcast due one
     * minute after the call. A null callback is rejected before anything is armed. Any other
     * exception while building or arming is printed, and no entry is stored.
     */
    public void scheduleRepeating(int alarmId, long initialDelayMillis,  long intervalMillis, boolean wakeUp, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(ReflectTunnel.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID_KEY, alarmId);
            // Using request code alarmId with FLAG_UPDATE_CURRENT means a second call with the
            // same id gets the same PendingIntent with refreshed extras, so AlarmManager replaces
            // the earlier alarm instead of adding another.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAt = System.currentTimeMillis() + initialDelayMillis;
            int flag = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // setExactAndAllowWhileIdle and setWindow each fire only once, so on API 19 and above
            // repetition depends on re-arming. The receiver does that re-arming on API 23+. Only
            // below API 19 does setRepeating let the system repeat the alarm by itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0+ 使用精确模式（允许在Doze模式中执行）
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        pendingIntent
                );

            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //API19及以上系统中，在以 intervalMillis 为长度的时间窗口内触发
                alarmManager.setWindow(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        intervalMillis,
                        pendingIntent
                );
            }else{
                //API19以下版本中，设置重复闹钟
                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        intervalMillis,
                        pendingIntent
                );
            }
            // 存储闹钟信息
            alarms.put(alarmId, new AlarmEntry(pendingIntent, callback, true, flag, intervalMillis));

        }catch (Exception e){
            // The failure is only logged and the caller gets no signal, so hasAlarm for this id
            // keeps whatever it reported before the call.
            e.printStackTrace();
        }

    }

    /**
     * Removes both the system alarm and the entry. Ids with no entry are ignored.
     */
    public void cancelAlarm(int alarmId) {
        AlarmEntry entry = alarms.get(alarmId);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            alarms.remove(alarmId);
         }
    }

    /**
     * Reflects only the map, not whether AlarmManager still holds the alarm.
     */
    public boolean hasAlarm(int alarmId) {
        return alarms.get(alarmId) != null;
    }

    /**
     * triggerAtMillis is added to the current time, so it acts as a delay: 5000 fires about five
     * seconds after the call. Here wakeUp selects RTC_WAKEUP or RTC for the set call itself.
     */
    public void scheduleOnce(int alarmId, long triggerAtMillis, boolean wakeUp, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(ReflectTunnel.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID_KEY, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAt = System.currentTimeMillis() + triggerAtMillis;
            int flag = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            alarmManager.set(
                    flag,
                    triggerAt,
                    pendingIntent
            );

            // 存储闹钟信息
            alarms.put(alarmId, new AlarmEntry(pendingIntent, callback, false, 0, 0L));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so onReceive can read the scheduler's action, alarms map and
     * alarmManager. The private constructor leaves creation to the scheduler.
     */
    public class AlarmReceiver extends BroadcastReceiver{

        private AlarmReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String actionReceived = intent.getAction();
            // Drops broadcasts with any other action, including a null action, for which equals
            // returns false.
            if(! action.equals(actionReceived) ){
                 return;
            }
            // The default -1 applies when the extra is missing, so the lookup then finds an entry
            // only if one was stored under -1.
            int alarmId =intent.getIntExtra(ReflectTunnel.decode(new byte[]{}, new byte[]{}), -1);
            AlarmEntry entry = alarms.get(alarmId);
             if(entry != null) {
                 // A one-shot entry is removed before its callback runs, so hasAlarm is already
                 // false inside onAlarm. A repeating entry is re-armed one interval from now on
                 // API 23+; for example, an interval of 900000 sets the next broadcast 15 minutes
                 // after this delivery. Exceptions from re-arming are swallowed so the callback
                 // still runs.
                 if (!entry.repeating) {
                     alarms.remove(alarmId);
                 }else {
                     try {
                         //定时的闹钟在reset
                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                             // Android 6.0+ 使用精确模式（允许在Doze模式中执行）
                             alarmManager.setExactAndAllowWhileIdle(
                                     AlarmManager.RTC_WAKEUP,
                                     System.currentTimeMillis() + entry.intervalMillis,
                                     entry.pendingIntent
                             );
                         }
                     }catch (Throwable e){

                     }

                 }
                 // Runs on the thread that delivers the broadcast, which is the main thread for a
                 // receiver registered without a handler.
                 entry.callback.onAlarm(alarmId);
             }
        }
    }
}
