/*
 * Static helpers that change how a TextView's text is drawn by editing the Paint returned from
 * getPaint. They can switch synthetic bold on or off, give glyphs a FILL_AND_STROKE outline of a
 * chosen width, or replace the paint's flag set outright. The four width presets map to 1 (thin),
 * 2 (light), 3 (thick) and 4 (medium). All four go through setStrokeWidth2, which sets both style
 * and width.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintUtil {

    /**
     * Sets the Paint's fake-bold flag, which emboldens glyphs synthetically whatever typeface the
     * view uses.
     */
    public static void setBoldText(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the fake-bold flag and leaves the stroke style and width untouched.
     */
    public static void clearBoldText(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setThinStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the style at FILL_AND_STROKE instead of restoring FILL, so only the width is reset.
     */
    public static void clearStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.0f);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 4 is the widest preset here, even though setThickStroke uses 3.
     */
    public static void setMediumStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setFlags replaces the whole flag set, leaving only strike-through and anti-aliasing. Any
     * earlier flag is dropped, including the fake-bold flag set by setBoldText.
     */
    public static void setPaintFlags(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setThickStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the style before the width so the glyphs are both filled and outlined. The int is
     * widened to the float that setStrokeWidth takes. For example, i=3 gives a 3.0 stroke and i=-2
     * gives 0.0.
     */
    public static void setStrokeWidth2(TextView textView, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Negative widths are clamped to zero.
        int width = i < 0 ? 0 : i;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
