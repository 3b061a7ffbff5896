/*
 * Builds and posts Android notifications, either standard ones or a custom RemoteViews layout with
 * an optional left or right image, and manages their channels and cancellation. Callers go through
 * a lazily created singleton. notifyTagged recreates the channel on Android O and later, then
 * posts a notification the caller has built. showNotification builds its own notification from
 * title and content strings, fills placeholders in the replacement text, and either posts a
 * standard notification or hands off to showCustomNotification. The custom path picks text colours
 * by checking how far the system notification text colour is from black, and it defers posting to
 * AsyncNotify when an image must be loaded.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * Obtained once, from the Context passed to the first getInstance call, and shared by the
     * notify, channel and cancel methods.
     */
    private final NotificationManager notificationManager;
    private static volatile NotificationHelper instance;
    /**
     * Style codes compared against noticeStyle: 1 and 2 select the custom layout with a right or
     * left image, and 3 drops the large icon from the standard notification.
     */
    private final int styleRight = 1;
    private final int styleLeft = 2;
    private final int styleNone = 3;
    /**
     * Keys compared with voiceKey in getSoundUri to pick a bundled raw sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Tokens searched for in the replacement title and content by showNotification.
     */
    private final String userNamePlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String emptyPlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{})
        );
    }

    /**
     * Uses double-checked locking on the volatile field, so only one instance is built even under
     * concurrent first calls. Only the first caller's Context is used; later Contexts are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void notifyDefault(int id, ChannelConfig channelConfig, Notification.Builder builder, boolean vibrate, boolean ring) {
        notifyTagged(null, id, channelConfig, builder, vibrate, ring);
    }

    /**
     * On Android O and later the channel is deleted and recreated before every post, so its
     * settings follow the current flags. The builder must carry that channel id, or the post fails
     * on those versions.
     */
    public void notifyTagged(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder, boolean vibrate, boolean ring) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelConfig, vibrate, ring);
            builder.setChannelId(channelConfig.id);
        }
        NotificationManager notificationManager = this.notificationManager;
        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    /**
     * Passes false as the ring flag, which configureChannel turns into the default notification
     * sound with lights and vibration enabled.
     */
    public void resetChannel(ChannelConfig channelConfig) {
        createOrUpdateChannel(channelConfig, true, false);
    }

    public void createOrUpdateChannel(ChannelConfig channelConfig, boolean vibrate, boolean ring) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (notificationManager == null) {
            return;
        }
        String channelId = channelConfig.id;
        String channelName = channelConfig.name;
        // A channel's sound and vibration cannot be changed once it is created, so an existing
        // channel is deleted and rebuilt with the same id and name.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(ring, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(ring, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * When the flag is true, the channel is fully silent: no sound, lights or vibration. When it
     * is false, it uses the system default notification sound with lights and vibration on. Both
     * branches set an empty vibration pattern.
     */
    private void configureChannel(boolean vibrate, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibrate) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!vibrate);
            channel.enableVibration(!vibrate);
        }
    }

    /**
     * Both cancel methods do nothing when no manager was obtained. A null tag matches
     * notifications posted without a tag, such as those from notifyDefault.
     */
    public void cancelTagged(String tag, int id) {
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(tag, id);
    }

    public void cancelAll() {
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancelAll();
    }




    /**
     * A null URI leaves the channel's default sound in place. The attributes mark the sound as a
     * notification sonification.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
    }

    /**
     * Unlike createOrUpdateChannel, this never deletes the channel first. If the id already
     * exists, the platform keeps that channel's original sound.
     */
    private void applyChannel(ChannelConfig channelConfig, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.id;
            String channelName = channelConfig.name;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.id);
        }
    }

    /**
     * The small icon variant depends on DeviceInfoHelper.isRiskyDevice. PRIORITY_MAX and the
     * builder sound only take effect below Android O, where there are no channels.
     * VISIBILITY_PRIVATE hides the content on a secure lock screen.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        int smallIcon;
        if (DeviceInfoHelper.isRiskyDevice()) {
            smallIcon = R.drawable.business_app_icon_small;
        } else {
            smallIcon = R.drawable.business_app_icon_small_white;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * voiceKey must be non-null, because equals is called on it. A key matching neither constant
     * returns null, which gives no builder sound and leaves the channel sound unchanged. A match
     * builds a resource URI from the package name and the raw resource id.
     */
    private Uri getSoundUri(Context context, String sound) {
        if (sound.equals(iphoneSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + R.raw.notify_iphone);
        } else if (sound.equals(goldSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + R.raw.notify_gold);
        }
        return null;
    }

    public void showNotification(Context context, ChannelConfig channelConfig, int notifyId, PendingIntent pendingIntent, String normalTitle, String normalContent, String replaceTitle, String replaceContent, int noticeStyle, String imgUrl, String voiceKey) {
        String title = normalTitle;
        String content = normalContent;
        Uri soundUri = getSoundUri(context, voiceKey);
        // Replacement text is used only when both title and content are non-empty. Otherwise the
        // normal strings are shown in the standard style, even if noticeStyle asks for a custom
        // one.
        if (!TextUtils.isEmpty(replaceTitle) && !TextUtils.isEmpty(replaceContent)) {
            String userName = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The stored name replaces the default user name only when it is non-empty.
            String tempName = UserConfig.getInstance().getStoredNullableString();
            if (!TextUtils.isEmpty(tempName)) {
                userName = tempName;
            }
            String placeHolder = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (replaceTitle.contains(userNamePlaceholder)) {
                replaceTitle = replaceTitle.replace(userNamePlaceholder, userName);
            }
            if (replaceTitle.contains(emptyPlaceholder)) {
                replaceTitle = replaceTitle.replace(emptyPlaceholder, placeHolder);
            }
            title = replaceTitle;
            if (replaceContent.contains(userNamePlaceholder)) {
                replaceContent = replaceContent.replace(userNamePlaceholder, userName);
            }
            if (replaceContent.contains(emptyPlaceholder)) {
                replaceContent = replaceContent.replace(emptyPlaceholder, placeHolder);
            }
            content = replaceContent;
            // Only styles 1 and 2 take the custom-layout path. Style 3, or any other value, falls
            // through to the standard notification built below.
            if (noticeStyle == styleRight || noticeStyle == styleLeft) {
                //自定义
                showCustomNotification(context, channelConfig, notifyId, pendingIntent, title, content, noticeStyle, imgUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        // Title and content are parsed as HTML, so markup in pushed text is rendered rather than
        // shown literally.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        if (noticeStyle != styleNone) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChannel(channelConfig, soundUri, builder, notificationManager);
        Notification notification = builder.build();

        // Assigning flags overwrites every flag the builder set. On device type 5 the notification
        // is also marked ongoing; on all other types it is only auto-cancel.
        int deviceType = DeviceInfoHelper.getDeviceType();
        if (deviceType == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    private void showCustomNotification(Context context, ChannelConfig channelConfig, int notifyId, PendingIntent pendingIntent, String normalTitle, String normalContent, int style, String imgUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(normalTitle));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(normalContent));

        // viewId stays 0 for the default case. The image load below is then skipped, because no
        // image view is visible.
        int viewId = 0;
        switch (style) {
            case styleRight:
                viewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(viewId, View.VISIBLE);
                break;
            case styleLeft:
                viewId = R.id.iv_left;
                remoteViews.setViewVisibility(viewId, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Colours are changed only when the system text is not close to black. Any failure while
        // measuring the theme is printed and the layout keeps its own colours.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChannel(channelConfig, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Ongoing plus auto-cancel: the notification cannot be swiped away but is removed when
        // tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // AsyncNotify receives the built notification and the RemoteViews, so posting is left to
        // it once the image for viewId is loaded. Without an image URL the notification is posted
        // immediately, as long as a manager exists.
        if (viewId != 0 && !TextUtils.isEmpty(imgUrl)) {
            ThreadHelper.execute(new AsyncNotify(this, context, imgUrl, notificationManager, notifyId, notification, remoteViews, viewId));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            }
        }
    }

    /**
     * Returns true when the default notification text colour is far from black, taken to mean
     * light text on a dark shade.
     */
    private boolean isDarkTheme(Context context) {
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * Alpha is forced to opaque so only RGB counts, and the colours are compared by Euclidean RGB
     * distance against 180. Black against white gives sqrt(3×255²) ≈ 441.7, which is not similar.
     * Black against 0x606060 gives sqrt(3×96²) ≈ 166.3, which is similar.
     */
    private boolean isColorSimilar(int colorA, int colorB) {
        int color1 = colorA | 0xff000000;
        int color2 = colorB | 0xff000000;
        return Math.sqrt(
                (Color.red(color1) - Color.red(color2)) * (Color.red(color1) - Color.red(color2)) +
                        (Color.green(color1) - Color.green(color2)) * (Color.green(color1) - Color.green(color2)) +
                        (Color.blue(color1) - Color.blue(color2)) * (Color.blue(color1) - Color.blue(color2))
        ) < 180.0;
    }

    /**
     * Builds an empty notification and inflates its standard content layout to read the system
     * text colour. It prefers the view with android.R.id.title and falls back to searching every
     * TextView. On N and later the content view must come from the builder, because the built
     * notification's contentView field is not filled.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int resId = remoteViews.getLayoutId();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup contentView = (ViewGroup) inflater.inflate(resId, null, false);
        if (contentView.findViewById(android.R.id.title) != null) {
            return ((TextView) contentView.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(contentView);
    }

    /**
     * Walks the view tree breadth-first: each ViewGroup is queued and each TextView is checked.
     * The last non-white colour found wins. If there are none, 0 is returned, which isColorSimilar
     * treats as black, so isDarkTheme returns false.
     */
    private int findTextColor(ViewGroup contentView) {
        int color = 0;
        LinkedList<ViewGroup> linkedList = new LinkedList<ViewGroup>();
        linkedList.add(contentView);
        while (linkedList.size() > 0) {
            ViewGroup currentView = linkedList.getFirst();
            for (int i = 0; i < currentView.getChildCount(); i++) {
                if (currentView.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) currentView.getChildAt(i));
                } else if (currentView.getChildAt(i) instanceof TextView) {
                    if (((TextView) currentView.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        color = ((TextView) currentView.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // The head is removed after its children are queued. This ends the loop once no groups
            // remain.
            linkedList.remove(currentView);
        }
        return color;
    }
}
