/*
 * Static helpers for ad code: one appends a fixed suffix to a group id depending on which marker
 * substrings it holds, and the other loads a drawable resource and gives it bounds at its
 * intrinsic size so it can be drawn straight away.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AdUtils {

    /**
     * The suffix is added only when the id contains the first decoded marker and contains neither
     * of the other two; in every other case the input comes back unchanged. A null id throws
     * NullPointerException from the first contains call.
     */
    public static String appendSuffixIfMissing(String logicGroupId) {
        return logicGroupId.contains(StringDecoder.decode(new byte[]{-99, -45, -67, -47, 59}, new byte[]{-7, -66, -44, -72, 94, 33, 93, 35})) &&
                !logicGroupId.contains(StringDecoder.decode(new byte[]{-80, -104, 23, 66, -70, -7, 68, -103, -89, 105, 10, -78, 11, Byte.MIN_VALUE, 105}, new byte[]{-60, -73, 114, 33, -51, -42, 118, -26})) &&
                !logicGroupId.contains(StringDecoder.decode(new byte[]{-19, 71, -27, -31, 19, 3, -6}, new byte[]{-45, 48, -103, -110, 118, 97, -64, -97}))
                ? logicGroupId + StringDecoder.decode(new byte[]{-11, -9, -66, 78, -53, -117, 112, -97, 61, -36, -23}, new byte[]{-89, -94, -38, 43, -5, -29, 58, -15})
                : logicGroupId;
    }

    public static Drawable getScaledDrawable(Context context, int id) {
        Drawable targetDrawable = context.getResources().getDrawable(id);
        // No scaling is applied: a drawable with an intrinsic size of 48x32 gets bounds (0, 0, 48,
        // 32). Setting bounds is what lets callers draw it directly or use it as a compound
        // drawable without measuring it first.
        targetDrawable.setBounds(0, 0, targetDrawable.getIntrinsicWidth(), targetDrawable.getIntrinsicHeight());
        return targetDrawable;
    }
}
