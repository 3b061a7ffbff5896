/*
 * Supplies a download progress notifier. createNotifier hands back an inner listener that posts
 * one Android notification as soon as it is built. The listener then rebuilds and reposts that
 * notification from its shared builder whenever the whole percent rises, and cancels it on success
 * or failure. One builder and one random id are kept for the listener's life, so every update
 * replaces the same entry instead of adding a new one. On success the listener also reads the
 * enclosing instance's download settings and opens the notify target on the current top activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifications extends NotificationFeature {

  public final static String channelId = Decode.dec(new byte[]{}, new byte[]{});

  public final static String channelName = Decode.dec(new byte[]{}, new byte[]{});

  /**
   * Wraps the two static channel strings in a new ChannelConfig on each call.
   */
  public static ChannelConfig createChannelInfo() {
    return new ChannelConfig(channelId, channelName);
  }

  /**
   * Static accessor that lets the inner listener read downloadSettings, a field this class does
   * not declare itself, from the enclosing instance.
   */
  public static DownloadSettings getDownloadSettings(DownloadNotifications notifications) {
    return notifications.downloadSettings;
  }

  @Override
  public ProgressNotifier createNotifier(DownloadTask2 task, Activity activity) {
    // The task is ignored. Each call builds a fresh listener, and that listener has already posted
    // its first notification by the time it is returned.
    return new NotificationProgressListener(activity);
  }

  public class NotificationProgressListener implements ProgressNotifier {

    public NotificationManager notificationManager;
    public Notification.Builder builder;
    /**
     * Highest whole percent already posted. It starts at 0, so onProgress posts nothing until the
     * computed percent passes 0.
     */
    public int lastProgress;
    /**
     * Set once in the constructor and reused by every notify and cancel, so all of them target the
     * same entry.
     */
    public int notificationId;

    public NotificationProgressListener(Activity topActivity) {
      notificationManager = (NotificationManager) topActivity.getSystemService(Decode.dec(new byte[]{}, new byte[]{}));

      // The icon variant depends on DeviceInfoHelper.isRiskyDevice().
      int iconId = DeviceInfoHelper.isRiskyDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
      builder = new Notification.Builder(topActivity)
          .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
          .setContentTitle(AppUtils2.getAppName(topActivity, topActivity.getPackageName()))
          .setContentText(Decode.dec(new byte[]{}, new byte[]{}))
          .setSmallIcon(iconId)
          .setWhen(System.currentTimeMillis())
          .setShowWhen(true)//右上角时间是否可见
          .setVibrate(new long[]{0L})//是否有震动
          .setLights(0, 0, 0)//闪光
          .setSound(null)//声音设置
          .setAutoCancel(false);
      //API>=26
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Notification channels exist only from API 26 on. This one is created with its sound and
        // vibration pattern cleared, so its high importance does not bring sound or vibration.
        NotificationChannel mChannel = new NotificationChannel(Decode.dec(new byte[]{}, new byte[]{}),
            Decode.dec(new byte[]{}, new byte[]{}),
            NotificationManager.IMPORTANCE_HIGH);
        mChannel.setSound(null, null);
        mChannel.setVibrationPattern(new long[0]);
        notificationManager.createNotificationChannel(mChannel);
        // On API 26 and later a notification must carry a channel id to be shown; the builder
        // keeps this id for every later build.
        builder.setChannelId(Decode.dec(new byte[]{}, new byte[]{}));
      }
      Notification notification = builder.build();
      // Device type 5 also gets FLAG_ONGOING_EVENT. These flags replace the whole field and apply
      // only to this first post, because later builds from the builder do not set them.
      if (DeviceInfoHelper.getDeviceType() == 5) {
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
      } else {
        notification.flags = Notification.FLAG_AUTO_CANCEL;
      }
      notificationId = Math.abs(UUID.randomUUID().hashCode());
      NotificationManager manager = notificationManager;
      int id = notificationId;
      // Each notify is followed by a report of the same manager, id and notification to the
      // analytics helper.
      manager.notify(id, notification);
      PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    @Override
    public void showNotification() {
      NotificationManager manager = notificationManager;
      int id = notificationId;
      // Reposts whatever state the builder currently holds under the same id.
      Notification build = builder.build();
      manager.notify(id, build);
      PushAutoTrackHelper.onNotify(manager, id, build);
    }

    @Override
    public void onProgress(long currentLength, long fileSize) {

      // Float division turns bytes into a whole percent, e.g. 512 of 2048 gives 25. A fileSize of
      // 0 gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
      int progress = (int) (1.0f * currentLength / fileSize * 100);
      // Posts only when the percent rises, which caps updates near 100 and ignores repeated or
      // falling values.
      if (lastProgress < progress) {
        lastProgress = progress;
        builder.setProgress(100, progress, false);

        NotificationManager manager = notificationManager;
        int id = notificationId;
        Notification build = builder.build();
        manager.notify(id, build);
        PushAutoTrackHelper.onNotify(manager, id, build);
      }
    }

    @Override
    public void onSuccess(File file) {
      // Removes the progress entry first, then opens the notify target on whatever activity is on
      // top at that moment.
      notificationManager.cancel(notificationId);

      getDownloadSettings(DownloadNotifications.this).getNotifyTarget().openNotifications(ActivityUtils.getTopActivity());
    }

    @Override
    public void onFailure(Throwable t) {
      // On failure the entry is only removed; nothing else is shown.
      notificationManager.cancel(notificationId);
    }
  }
}
