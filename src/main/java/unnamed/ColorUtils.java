/*
 * Color-int helpers that replace or scale alpha, blend two colors linearly per ARGB channel and
 * format a color through a decoded format string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    public static int withAlpha(@ColorInt int baseColor, float alpha) {
        return applyAlpha(baseColor, alpha, true);
    }

    public static int blend(@ColorInt int color1, @ColorInt int color2, float ratio) {
        // 比例限制在 0..1 之间，逐通道从 color1 过渡到 color2
        float clampedRatio = androidx.core.math.MathUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha1 = Color.alpha(color1);
        // Each channel is interpolated and truncated toward zero; blending alpha 0 toward 255 at
        // ratio 0.5 gives 127.
        int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    public static int applyAlpha(@ColorInt int baseColor, float relativeAlpha, boolean raw) {
        // With raw, the alpha becomes 255 * relativeAlpha and replaces the old value; otherwise
        // the existing alpha is scaled, e.g. 0x80 at 0.5 gives 0x40.
        int baseAlpha = raw ? 255 : (baseColor >> 24) & 255;
        int alpha = (int) (baseAlpha * relativeAlpha);
        // 16777215 is 0xFFFFFF, which keeps RGB and clears the old alpha before the new alpha is
        // shifted into the top byte.
        return (baseColor & 16777215) | (alpha << 24);
    }
}
