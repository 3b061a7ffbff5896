/*
 * Turns a JSON message into a launch of the SDK web activity. canHandleLocally parses the body and
 * checks that its action field equals one expected value and that a payload object is present. It
 * then copies payload fields into intent extras, starts the activity and returns true. In every
 * other case, including any thrown exception, it returns false and starts nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebOpenHandler extends AbstractHandlerChain {

    // Opens the SDK web page described by the message; returns whether it was handled
    @Override
    public boolean canHandleLocally(Context context, String messageBody) {
        long start = System.currentTimeMillis();
        try {
            // A body that is not a JSON object throws here and lands in the catch below, which
            // leads to false.
            JSONObject jsonObject = new JSONObject(messageBody);
            // optString gives an empty string, and optJSONObject gives null, when the key is
            // absent or holds the wrong type, so missing fields fail the guard below instead of
            // throwing.
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject payload = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && payload != null) {
                // An absent or non-numeric open type reads as 0.
                int openType = payload.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), openType);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The URL is kept in a local because it is written under two extras and also
                // passed to DeepLinkHelper further down.
                String openUrl = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), openUrl);
                // Each boolean extra has its own fallback, some true and some false, which is used
                // when the payload omits the key. Changing a fallback changes the value the
                // activity receives for payloads without that key.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String pageStatType = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String landingPageName = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageStatType);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), landingPageName);
                // The same URL is added a second time under a different extra key.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), openUrl);
                // NEW_TASK is needed because the context may not be an Activity, and starting an
                // activity from a non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This boolean has no explicit fallback, so an absent key gives false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // After the individual extras, the payload object and the URL are attached again
                // through the DeepLinkHelper helpers.
                DeepLinkHelper.putJsonExtra(intent, payload);
                DeepLinkHelper.putStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), openUrl);
                // The target class is set last, just before the launch. If startActivity throws,
                // the catch below turns the result into false even though the intent was fully
                // built.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                long cost1 = System.currentTimeMillis() - start;
                if (cost1 > 1710904719081L) {
                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Failures are only printed, and the caller then gets false, the same answer as for a
            // message with the wrong action or no payload.
            e.printStackTrace();
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1710904719081L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
