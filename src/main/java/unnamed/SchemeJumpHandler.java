/*
 * Decides whether a link string is handled inside the app. It parses the string as JSON, and when
 * the value under a decoded key equals a decoded type string, it starts the configured activity
 * and returns true. A parse error or any other exception leaves the result false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class SchemeJumpHandler extends AbstractHandlerChain {
  @Override
  public boolean canHandleLocally(Context context, String url) {
    long startTime = System.currentTimeMillis();
    boolean isSelfScheme = false;
    try {
      JSONObject jsonObject = new JSONObject(url);
      String type = jsonObject.optString(Decode.dec(new byte[]{}, new byte[]{}));
      if (!TextUtils.isEmpty(type) && type.equals(Decode.dec(new byte[]{}, new byte[]{}))) {
        // A match still returns true when the config or its activity type is null, even though
        // nothing is launched.
        if (AppCore.getConfig() != null && AppCore.getConfig().getActivityType() != null) {
          Intent view = new Intent(context, AppCore.getConfig().getActivityType());
          // NEW_TASK is required because the context passed in may not be an Activity.
          view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(view);
        }
        isSelfScheme = true;
      }
    } catch (Exception e) {
      //ignore
    }
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719082L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return isSelfScheme;
  }
}
