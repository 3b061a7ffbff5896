/*
 * Stores display metrics from a Context in static fields and offers unit conversions and bitmap
 * helpers built on them. Call initDisplayMetrics first, or ensureInit for a one-time run. It reads
 * density and pixel sizes, derives width and height scales against an 800x480 or 480x800 reference
 * picked by orientation, reads the touch slop, then calls updateRealScreenSize. That method finds
 * the real screen size by reflection, derives the navigation-bar sizes from it, and sets the
 * orientation. Until then density and both scales are 1.0, so conversions return values unchanged.
 * The bitmap helpers crop, mask and circle-clip images with PorterDuff modes, and convert between
 * Base64 and bitmaps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * Set only by setBaseSize; -1 until then.
     */
    private static int baseHeight;
    private static int baseWidth;
    public static int densityDpi;
    /**
     * Set only by setDesignSize and -1 by default. The locals of the same name in
     * initDisplayMetrics shadow this field and never write it.
     */
    private static int designHeight;
    private static int designWidth;
    public static int heightPixels;
    public static int orientation;
    public static int screenSizeClass;
    public static int statusBarHeight;
    public static int touchSlop;
    public static int widthPixels;
    private static Method cachedSizeMethod;
    private static Method cachedSizeMethodAlt;
    /**
     * The display class, loaded by reflection once and reused on later calls.
     */
    private static Class displayClass;
    /**
     * Set before the metrics are read and never cleared, so ensureInit runs initialization at most
     * once.
     */
    private static boolean initialized;
    public static float scaledDensity;
    public static float density = 1.0f;
    /**
     * heightPixels divided by the 800 or 480 reference height; stays 1.0 until initDisplayMetrics
     * runs.
     */
    private static float heightScale = 1.0f;
    private static float widthScale = 1.0f;
    /**
     * Real screen height minus usable height; 0 when reflection fails.
     */
    private static int navBarHeight = 0;
    private static int navBarWidth = 0;
    private static int realWidth = 0;
    private static int realHeight = 0;
    /**
     * These two values match what getScreenOrientation returns.
     */
    public static final int ORIENTATION_PORTRAIT = 2;
    public static final int ORIENTATION_LANDSCAPE = 1;

    static {
        // Default slop in pixels, kept if ViewConfiguration supplies none.
        touchSlop = 15;
        designWidth = -1;
        designHeight = -1;
        baseHeight = -1;
        baseWidth = -1;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    private static void updateRealScreenSize(Context context) {
        if (context != null) {
            // The service name comes from StringDecoder. The cast to WindowManager sits outside
            // the try, so a wrong service throws ClassCastException to the caller.
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                // reflective call that fills the point for the default display
                displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(defaultDisplay, point);
                realWidth = point.x;
                realHeight = point.y;
                // widthPixels and heightPixels must already be set. For example, real 1080x2340
                // and usable 1080x2208 give navBarWidth 0 and navBarHeight 132.
                navBarWidth = realWidth - widthPixels;
                navBarHeight = realHeight - heightPixels;
            } catch (Exception e) {
                // Any reflection failure falls back to the usable size. navBarWidth is not touched
                // here, so it keeps its previous value.
                realWidth = widthPixels;
                realHeight = heightPixels;
                navBarHeight = 0;
            }
        }
        // Runs even when context is null, using whatever realWidth and widthPixels already hold.
        orientation = getScreenOrientation();
    }

    public static void initDisplayMetrics(Context context) {
        // Returns without setting initialized, so a later ensureInit tries again.
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        widthPixels = displayMetrics.widthPixels;
        heightPixels = displayMetrics.heightPixels;
        densityDpi = displayMetrics.densityDpi;
        // Only a strictly wider screen counts as landscape; a square screen takes the portrait
        // reference.
        int landscape = widthPixels > heightPixels ? 1 : 0;
        int designHeight = landscape != 0 ? 480 : 800;
        int designWidth = landscape != 0 ? 800 : 480;
        // For example, portrait 1080x2208 gives widthScale 1080/480 = 2.25 and heightScale
        // 2208/800 = 2.76.
        widthScale = widthPixels / (float) designWidth;
        heightScale = heightPixels / (float) designHeight;
        try {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            if (viewConfiguration != null) {
                touchSlop = viewConfiguration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        updateRealScreenSize(context);
    }

    public static void ensureInit(Context context) {
        // Later configuration changes are not picked up here; they need a direct call to
        // initDisplayMetrics.
        if (initialized) {
            return;
        }
        initDisplayMetrics(context);
    }

    public static float dpToPxFloat(float f) {
        return density * f;
    }

    public static int dpToPx(float f) {
        // Truncates toward zero: density 2.75 turns 10 dp into 27.5, returned as 27.
        return (int) (density * f);
    }

    public static int pxToDp(float f) {
        return (int) (f / density);
    }

    public static int dpToPxRounded(float f) {
        // Adds 0.5 before the cast, so 27.5 becomes 28 instead of 27.
        return (int) ((density * f) + 0.5f);
    }

    public static int pxToDpRounded(float f) {
        return (int) ((f / density) + 0.5f);
    }

    // cubic ease-out between f and f2 at progress f3
    public static float easeOutCubic(float f, float f2, float f3) {
        // With f=0, f2=100 and f3=0.5: f4 is 0.5, 1 - 0.125 = 0.875, giving 87.5. f3=0 gives f and
        // f3=1 gives f2.
        float f4 = 1.0f - f3;
        return f + ((f2 - f) * (1.0f - (f4 * f4 * f4)));
    }

    public static int getScreenOrientation() {
        // Returns 1 only when the real width exceeds the usable width, i.e. something takes width
        // off the side. Real 2340 against usable 2208 gives 1; equal widths give 2.
        return realWidth > widthPixels ? 1 : 2;
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static boolean isPortraitDesign() {
        // With both defaults at -1 this is false.
        return designWidth < designHeight;
    }

    public static int scaleByRatio(float value, float fromBase, float toBase) {
        // For example, 30 scaled from 480 to 1080 gives 67.5, truncated to 67.
        return (int) (value * (toBase / fromBase));
    }

    public static int scaleByDesignWidth(float value) {
        // Multiplies the field set by setDesignSize, so value is a fraction of it; the default -1
        // gives a negative result.
        return (int) (designWidth * value);
    }

    public static int scaleByDesignHeight(float value) {
        return (int) (designHeight * value);
    }

    public static int scaleWidthInt(int intValue) {
        // A scale of 0 or 1 returns the input unchanged; otherwise the product is truncated, e.g.
        // 100 * 2.25 = 225.
        return (widthScale == 0.0f || widthScale == 1.0f) ? intValue : (int) (intValue * widthScale);
    }

    public static int scaleHeightInt(int intValue) {
        return (heightScale == 0.0f || heightScale == 1.0f) ? intValue : (int) (intValue * heightScale);
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static int getWidthPixels() {
        return widthPixels;
    }

    public static int getHeightPixels() {
        return heightPixels;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static int getBaseWidth() {
        return baseWidth;
    }

    public static int getBaseHeight() {
        return baseHeight;
    }

    public static void setBaseSize(int width, int height) {
        baseHeight = height;
        baseWidth = width;
    }

    public static Bitmap base64ToBitmap(String base64) {
        // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, and bytes
        // that are not an image make BitmapFactory return null.
        byte[] decode = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        String base64 = null;
        // A null bitmap yields null.
        if (bitmap != null) {
            try {
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // JPEG keeps no alpha. Closing a ByteArrayOutputStream has no effect, so
                    // toByteArray still works after close.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    base64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.flush();
                            byteArrayOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.flush();
                            byteArrayOutputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                // Anything that is not an IOException is rethrown after the stream is closed.
                throw th;
            }
        }
        return base64;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Canvas canvas;
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned as-is, with no copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // Opacity -1 is PixelFormat.OPAQUE, so only opaque drawables get RGB_565 and all
            // others keep alpha in ARGB_8888. A drawable with no intrinsic size (-1) makes
            // createBitmap throw IllegalArgumentException to the caller; only OutOfMemoryError
            // becomes null.
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDrawable composeMaskedDrawable(Context context, Drawable src, Drawable mask) {
        try {
            // Any exception, including one raised while converting a drawable, yields null.
            return composeMaskedBitmap(context, src != null ? src instanceof BitmapDrawable ? ((BitmapDrawable) src).getBitmap() : drawableToBitmap(src) : null, mask != null ? mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask) : null);
        } catch (Exception e) {
            return null;
        }
    }

    public static BitmapDrawable composeMaskedBitmapDrawable(Context context, Bitmap src, Drawable mask) {
        try {
            return composeMaskedBitmap(context, src, mask != null ? mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask) : null);
        } catch (Exception e) {
            return null;
        }
    }

    public static BitmapDrawable composeMaskedBitmap(Context context, Bitmap busiBitmap, Bitmap maskBitmap) {
        // Without a mask there is no result; the output always takes the mask's size.
        if (maskBitmap == null) {
            return null;
        }
        try {
            int width2 = maskBitmap.getWidth();
            int height2 = maskBitmap.getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            if (busiBitmap != null) {
                int width = busiBitmap.getWidth();
                int height = busiBitmap.getHeight();
                if (width == 0 || height == 0) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int offsetX;
                float scale;
                int offsetY;
                // crop the longer side to a centered square and scale it to the mask
                if (width > height) {
                    // For example, a 300x200 source on a 100x100 mask gives offsetX 50 and scale
                    // 0.5, so the 200x200 center crop becomes 100x100.
                    offsetX = (width - height) / 2;
                    scale = (float) height2 / height;
                    offsetY = 0;
                } else {
                    offsetY = (height - width) / 2;
                    scale = (float) width2 / width;
                    offsetX = 0;
                }
                matrix.postScale(scale, scale);
                Bitmap createBitmap2 = Bitmap.createBitmap(busiBitmap, offsetX, offsetY, width - offsetX * 2, height - offsetY * 2, matrix, true);
                // Vertically the crop is aligned to the bottom; horizontally it is centered. For
                // example, a 100x100 crop on a 100-wide, 200-tall mask is drawn at x 0, y 100.
                int max = Math.max(0, height2 - createBitmap2.getHeight());
                int max2 = Math.max(0, (width2 - createBitmap2.getWidth()) / 2);
                if (!createBitmap2.isRecycled()) {
                    canvas.drawBitmap(createBitmap2, max2, max, (Paint) null);
                }
            }
            Paint paint = new Paint();
            // DST_IN keeps what is already drawn only where the mask is opaque, scaled by the
            // mask's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
            }
            // When busiBitmap is null, the result is fully transparent in the mask's size.
            return new BitmapDrawable(context.getResources(), createBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setTextBoldThin(TextView textView) {
        setTextStrokeWidth(textView, 1);
    }

    public static void setTextBoldLight(TextView textView) {
        setTextStrokeWidth(textView, 2);
    }

    public static void setTextBoldMedium(TextView textView) {
        setTextStrokeWidth(textView, 3);
    }

    public static void setTextBoldStrong(TextView textView) {
        setTextStrokeWidth(textView, 4);
    }

    public static void setTextStrokeWidth(TextView textView, int strokeWidth) {
        // Negative widths become 0. FILL_AND_STROKE thickens each glyph by the stroke width in
        // pixels.
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }

    public static Bitmap toCircleBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        float radius;
        float srcLeft;
        float srcRight;
        float side;
        // Tall or square images keep their top square; wide images keep their center square. For
        // example, 300x200 gives radius 100, source 50..250, and a 200x200 output.
        if (width <= height) {
            // Integer division happens first, so an odd width of 101 gives radius 50.
            radius = width / 2;
            srcRight = width;
            srcLeft = 0.0f;
            side = srcRight;
        } else {
            radius = height / 2;
            srcLeft = (width - height) / 2;
            side = height;
            srcRight = width - srcLeft;
            width = height;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) srcLeft, 0, (int) srcRight, (int) side);
        Rect dstRect = new Rect(0, 0, (int) side, (int) side);
        RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The circle's colour does not reach the output: SRC_IN then draws the source only where
        // the circle was painted.
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, dstRect, paint);
        return createBitmap;
    }

    // a float as the double it reads as (0.1f -> 0.1), for the page (JsBridgeApi.getActivityScale)
    public static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }
}
