/*
 * Shows a permission hint by launching PermissionTipActivity on the main looper 500 ms after
 * scheduleTip, passing the saved text as an extra. scheduleTip calls cancelTip first, so only the
 * most recent request stays pending. cancelTip removes that pending message and posts a sticky
 * TipEvent, which EventBus keeps for subscribers that register later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 授权提示控制器
 */
public class PermissionTipController {

    /**
     * The what value that tags tip messages, used both to post and to remove them.
     */
    private final int messageWhat = 1;

    /**
     * Bound to the main looper so the delayed launch runs on the UI thread, whichever thread
     * scheduled it.
     */
    private Handler handler = new PermissionTipHandler(Looper.getMainLooper());

    private String tipText;

    public class PermissionTipHandler extends Handler {

        public PermissionTipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == messageWhat) {
                // 启动 覆盖 view 的 Activity
                Context context = AppCore.getApp();
                Intent intent = new Intent();
                // NEW_TASK is required because the start uses the application context rather than
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The text is read when the message fires, so the text from the latest scheduleTip
                // call is the one shown.
                intent.putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), PermissionTipController.getPendingText(PermissionTipController.this));
                context.startActivity(intent);
            }
            long useTime = System.currentTimeMillis() - start;
            if (useTime > 1710904719180L) {
                System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getPendingText(PermissionTipController controller) {
        long start = System.currentTimeMillis();
        String result = controller.tipText;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719181L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void scheduleTip(String text) {
        long start = System.currentTimeMillis();
        // 提示之前 先取消 以免重复
        cancelTip();
        // 保存下提示的文本
        tipText = text;

        // 发送一个定时延迟消息 500ms
        Message message = handler.obtainMessage(messageWhat);
        // Calling cancelTip within these 500 ms removes the message, and the activity is then
        // never started.
        handler.sendMessageDelayed(message, 500);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719181L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long start = System.currentTimeMillis();
        // Removes only messages that are not yet delivered and carry this what value.
        handler.removeMessages(messageWhat);
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719181L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
