package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Loads a custom notification's image (on a pool thread: NotificationHelper runs it with ThreadHelper.execute),
 * puts it into the image view of the notification's layout and then shows the notification; without the image
 * the notification is shown as it is.
 */
public class AsyncNotify implements Runnable {
    private final NotificationHelper helper;
    private final Context context;
    private final String imgUrl;
    private final NotificationManager notificationManager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int viewId;

    public AsyncNotify(NotificationHelper helper, Context context, String imgUrl, NotificationManager notificationManager,
                       int notifyId, Notification notification, RemoteViews remoteViews, int viewId) {
        this.helper = helper;
        this.context = context;
        this.imgUrl = imgUrl;
        this.notificationManager = notificationManager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).submit().get();
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(viewId, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }
}
