/*
 * Builds a GradientDrawable with four equally rounded corners, either filled with a colour or
 * drawn as an outline of that colour, and times its own construction.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {

    public static GradientDrawable createRoundedDrawable(int radius, int strokeColor, boolean solidStyle, int strokeWidth) {
        long start = System.currentTimeMillis();
        // setCornerRadii takes an x and y radius for each of the four corners, so eight copies of
        // the same radius give uniform corners.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadii(radii);
        // solidStyle picks filled versus outline: filled uses the colour as fill with a zero-width
        // stroke; outline uses fill 0 and a stroke strokeWidth wide in that colour.
        bgDrawable.setColor(solidStyle ? strokeColor : 0);
        bgDrawable.setStroke(solidStyle ? 0 : strokeWidth, strokeColor);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bgDrawable;
    }
}
