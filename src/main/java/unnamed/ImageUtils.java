/*
 * Static Android helpers for bitmaps: masking to rounded corners, scaling with a centered crop,
 * compositing drawables, decoding files at reduced size with EXIF rotation, and drawing a bitmap
 * into a box by tiling, stretching, fitting or cropping. drawDrawable picks one of the drawBitmap
 * helpers from the MODE_ constants, and drawBitmapTile falls back to drawBitmapStretch when the
 * bitmap is larger than the box. A second group turns a Uri into a file path: getRealPathFromUri
 * delegates to getFilePath on KitKat and later, which sorts the Uri by authority and scheme and
 * often reads a single column through getDataColumn. decodeRotatedBitmap chains getExifRotation,
 * decodeSampledBitmap and rotateBitmap. The class keeps no state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Modes read by drawDrawable; any other value makes it draw nothing for a bitmap drawable.
     */
    public static final int MODE_TILE = 0, MODE_STRETCH = 1, MODE_FIT = 2;

    /**
     * Returns a same-size ARGB_8888 copy whose corners, with radius index on both axes, are
     * transparent; a null bitmap gives null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float index) {
        if (bitmap == null) {
            return null;
        }

        Bitmap c = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(c);

        // Only this color's full alpha matters: SRC_IN later keeps bitmap pixels solely where the
        // rounded rect was painted, so the gray itself never shows.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);


        paint.setAntiAlias(true);
        // Clears the new bitmap to transparent so the area outside the rounded rect stays empty
        // after masking.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, index, index, paint);
        // The mode must be set after drawing the rect and before drawing the bitmap; the rect then
        // acts as the mask for the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return c;
    }

    /**
     * Compares the Uri authority with a decoded constant; equals is called on the constant, so a
     * null authority gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Draws the foreground at its intrinsic size onto the top-left corner of a bitmap sized to the
     * background's intrinsic size, so any part of the foreground beyond those bounds is cut off.
     * The background must report a positive intrinsic width and height, because
     * Bitmap.createBitmap rejects sizes of zero or less.
     */
    public static Drawable overlayDrawables(Context context, Drawable
            backgroundDrawable, Drawable foregroundDrawable) {
        int height = backgroundDrawable.getIntrinsicHeight(), width = backgroundDrawable.getIntrinsicWidth();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);

        int h2 = foregroundDrawable.getIntrinsicHeight(), w2 =
                foregroundDrawable.getIntrinsicWidth();

        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);

        foregroundDrawable.setBounds(0, 0, w2, h2);
        foregroundDrawable.draw(canvas);

        // Sets the target density to the display's, so the composited bitmap reports an intrinsic
        // size in the screen's density.
        Drawable drawable = new BitmapDrawable(b);
        ((BitmapDrawable) drawable).setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable;
    }

    /**
     * Draws the bitmap into a new requiredWidth by requiredHeight bitmap with rounded corners of
     * radius index, first choosing a centered source region with the target's aspect ratio so the
     * image fills the output without distortion. For example, a 200x100 source cropped to 50x50
     * uses scale 0.5, dx 50 and dy 0, so the source rect (50,0,150,100) is drawn. A null bitmap is
     * returned as is.
     */
    public static Bitmap cropRoundedBitmap(final Bitmap bitmap, float index, final int
            requiredWidth, final int requiredHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        final int bitmapWidth = bitmap
                .getWidth(), bitmapHeight = bitmap.getHeight();
        Rect sourceRect = new Rect(0, 0, bitmapWidth, bitmapHeight);

        // Crop the source so it fills the required size
        if (bitmapWidth != requiredWidth || bitmapHeight != requiredHeight) {

            float scaledFactor;
            // Tries to scale to the required height first, then switches to scaling to the width
            // if that height scale leaves the image too narrow; the larger factor always covers
            // both dimensions.
            scaledFactor = requiredHeight / (float) bitmapHeight;

            if (((float) bitmapWidth * scaledFactor) < requiredWidth) {
                scaledFactor = requiredWidth / (float) bitmapWidth;
            }

            if ((((float) bitmapWidth * scaledFactor) - requiredWidth > 0) ||
                    (((float) bitmapHeight * scaledFactor) - requiredHeight > 0)) {

                // dx and dy are in source pixels: the required size is divided by the scale and
                // half of the surplus is trimmed from each side.
                int dx = ((float) bitmapWidth - (requiredWidth / scaledFactor) > 0)
                        ? (int) (((float) bitmapWidth - (requiredWidth / scaledFactor)) / 2) : 0;

                int dy = ((float) bitmapHeight - (requiredHeight / scaledFactor) > 0)
                        ? (int) (((float) bitmapHeight - (requiredHeight / scaledFactor)) / 2) : 0;

                sourceRect.set(dx, dy, bitmapWidth - dx, bitmapHeight - dy);
            }

        }

        // Reuses the masking steps of getRoundedCornerBitmap, but draws sourceRect stretched onto
        // the whole output.
        Bitmap c = Bitmap.createBitmap(requiredWidth, requiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(c);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, c.getWidth(), c.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, index, index, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, sourceRect, rect, paint);

        return c;
    }

    /**
     * Decodes the file at a power-of-two sample size that keeps the result at least reqWidth by
     * reqHeight wherever the original allows it, and returns null when reading fails.
     */
    public static Bitmap decodeSampledBitmap(String imageUrl, int reqWidth, int reqHeight) {
        try {
            File file = new File(imageUrl);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int scale = 1;

            // Doubles the scale while one more halving still meets both requested sizes. For
            // example, 4000x3000 with a 1000x1000 request stops at scale 2, because 3000/2/2 is
            // 750 and below 1000, so the decode is 2000x1500.
            while ((imageWidth / scale / 2) >= reqWidth && (imageHeight / scale / 2) >= reqHeight) {
                scale *= 2;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = scale;

            // A fresh stream is opened, since the bounds pass has already read the first one.
            fis = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the bitmap centered in the box (l,t,r,b) at its own size when it fits; otherwise it
     * shrinks the bitmap uniformly to the limiting side. The bitmap is never enlarged.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint
            paint) {
        final int bw = bitmap.getWidth(), w = r - l, bh = bitmap.getHeight(), h = b - t;
        canvas.save();
        if (bw <= w && bh <= h) {
            canvas.translate(l + (w - bw) / 2, t + (h - bh) / 2);
        } else {
            float factor;
            // Comparing cross products compares aspect ratios without division. For example, a
            // 200x100 bitmap in a 100x100 box gives 10000 against 20000, so width limits: factor
            // 0.5, drawn 100x50 and offset 25 down.
            if (w * bh > h * bw) {
                factor = (float) h / bh;
                canvas.translate(l + (w - (int) (bw * factor)) / 2, t + (h - (int) (bh * factor)) / 2);
                canvas.scale(factor, factor);
            } else {
                factor = (float) w / bw;
                canvas.translate(l + (w - (int) (bw * factor)) / 2, t + (h - (int) (bh * factor)) / 2);
                canvas.scale(factor, factor);
            }
        }
        canvas.drawBitmap(bitmap, 0.f, 0.f, paint);
        canvas.restore();
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Scales each axis separately so the bitmap exactly covers the box; the aspect ratio is not
     * preserved.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint
            paint) {
        float scaleX = (float) (r - l) / (float) bitmap.getWidth();
        float scaleY = (float) (b - t) / (float) bitmap.getHeight();

        canvas.save();
        canvas.translate(l, t);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        canvas.restore();
    }

    /**
     * Rotates about the origin; Bitmap.createBitmap fits the output to the rotated bounds, so a
     * 90-degree turn of 200x100 gives 100x200, with filtering on.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap source) {
        Matrix rotate = new Matrix();
        rotate.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), rotate, true);
    }

    /**
     * Resolves a Uri to a file path. Document Uris are sorted by authority into external-storage,
     * downloads and media cases. Other Uris are matched by scheme against two decoded constants.
     * Anything unmatched, including an external-storage document whose type does not match the
     * constant, returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getFilePath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator; the first part selects the
                // storage type and the second is the path that follows it.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // a downloads id that isn't a row number (as newer Android gives) has no row to look up
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                final Uri contentUri =
                        ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // For media documents, the first part of the id selects the images, video or audio
                // table, and the second part is bound as the single selection argument.
                final String split[] = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection =
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Maps an image of imgWidth by imgHeight onto the box, scaling each axis to 101% of the box.
     * For example, a 100-pixel-wide image in a 200-pixel box gets x scale 2.02.
     */
    public static void setScaleMatrix(Matrix matrix, int imgWidth, int imgHeight, int left, int
            top, int right, int bottom) {
        // setTranslate is applied first and preScale is applied before it, so points are scaled
        // and then moved to (left, top).
        matrix.setTranslate(left, top);
        matrix.preScale((float) ((right - left) * 1.01 / imgWidth), (float) ((bottom - top) * 1.01 /
                imgHeight));
    }

    /**
     * Draws a BitmapDrawable with the chosen mode, skipping a null or recycled bitmap. A
     * NinePatchDrawable is always stretched to the box through its own bounds. Other drawable
     * types draw nothing.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int l, int t, int r, int
            b, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        ImageUtils.drawBitmapTile(canvas, bitmap, l, t, r, b, paint);
                        break;
                    case MODE_STRETCH:
                        ImageUtils.drawBitmapStretch(canvas, bitmap, l, t, r, b, paint);
                        break;
                    case MODE_FIT:
                        ImageUtils.drawBitmapFitCenter(canvas, bitmap, l, t, r, b, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(l, t, r, b);
            drawable.draw(canvas);
        }
    }

    /**
     * Draws the badge at its intrinsic size near the top-right corner of a bitmap sized to the
     * background's intrinsic size; save and restore keep the translation from affecting later
     * drawing.
     */
    public static Drawable overlayBadgeDrawable(Context context, Drawable
            backgroundDrawable, Drawable badgeDrawable) {
        int height = backgroundDrawable.getIntrinsicHeight(), width = backgroundDrawable.getIntrinsicWidth();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);

        int h2 = badgeDrawable.getIntrinsicHeight(), w2 = badgeDrawable.getIntrinsicWidth();

        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);

        // Badge goes in the top-right corner, inset by 5dp
        canvas.save();
        canvas.translate(width - w2 - DisplayUtils.dpToPxRounded(5f),
                DisplayUtils.dpToPxRounded(5f));
        badgeDrawable.setBounds(0, 0, w2, h2);
        badgeDrawable.draw(canvas);
        canvas.restore();

        Drawable drawable = new BitmapDrawable(b);
        ((BitmapDrawable) drawable).setTargetDensity(context.getResources().getDisplayMetrics());

        return drawable;
    }

    /**
     * Scales uniformly so the bitmap covers newWidth by newHeight, then crops the overflow around
     * the center. For example, 200x100 to 50x50 scales by 0.5 to 100x50, then crops from dx 25 and
     * dy 0. A null bitmap, or one already at the target size, is returned unchanged.
     */
    public static Bitmap scaleAndCropBitmap(final Bitmap bitmap, final int newWidth, final int newHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        final int bitmapWidth = bitmap.getWidth(), bitmapHeight = bitmap.getHeight();

        //IS SCALE REQUIRED
        if (bitmapWidth == newWidth && bitmapHeight == newHeight) {
            return bitmap;
        }

        //CREATE MATRIX
        Matrix m = new Matrix();

        float newScaleFactor;
        // Uses the same choice of factor as cropRoundedBitmap: height first, then width if the
        // result would be too narrow.
        newScaleFactor = newHeight / (float) bitmapHeight;

        if (((float) bitmapWidth * newScaleFactor) < newWidth) {
            newScaleFactor = newWidth / (float) bitmapWidth;
        }

        m.postScale(newScaleFactor, newScaleFactor);

        // Scaled image overflows the target size: crop it centered
        if ((((float) bitmapWidth * newScaleFactor) - newWidth > 0) || (((float) bitmapHeight * newScaleFactor) - newHeight > 0)) {
            // The intermediate bitmap holds the full scaled image; the second createBitmap cuts
            // the target-sized window from it.
            Bitmap modifiedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, true);

            // The cast to int applies before the division by 2, so the halving is integer division
            // on the truncated overflow.
            int dx = (((float) bitmapWidth * newScaleFactor) - newWidth > 0) ? (int) (((float)
                    bitmapWidth * newScaleFactor) - newWidth) / 2 : 0;

            int dy = (((float) bitmapHeight * newScaleFactor) - newHeight > 0) ? (int) (((float)
                    bitmapHeight * newScaleFactor) - newHeight) / 2 : 0;
            return Bitmap.createBitmap(modifiedBitmap, dx, dy, newWidth, newHeight);
        }

        // Reached only when the scaled size matches the target on both axes, so no crop is needed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, true);
    }

    /**
     * Queries a single decoded column and returns its value from the first row, or null when the
     * query gives no cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String dataColumn =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {
                dataColumn
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent;
                // the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(dataColumn);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Same authority check as isDownloadsDocument, against a different constant; a null authority
     * gives false.
     */
    public static boolean isMediaDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Same authority check against another constant; getFilePath uses it to return the last path
     * segment instead of querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Tiles the bitmap from the box's top-left corner when it fits inside the box; otherwise it
     * stretches the bitmap to the box.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint
            paint) {
        if (bitmap.getWidth() <= (r - l) && bitmap.getHeight() <= (b - t)) {
            Rect rect = new Rect(0, 0, r - l, b - t);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's shader is saved and put back after drawing, so the shared Paint leaves
            // unchanged.
            Shader pshader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(l, t);
            // The rect starts at 0,0 because the canvas is already translated to (l, t); the
            // shader repeats from that origin.
            canvas.drawRect(rect, paint);
            paint.setShader(pshader);
            canvas.restore();
        } else {
            drawBitmapStretch(canvas, bitmap, l, t, r, b, paint);
        }
    }

    /**
     * Reads the EXIF rotation before decoding, then turns the sampled bitmap upright. Any
     * exception, including one from rotating a null decode, is printed and gives null.
     */
    public static Bitmap decodeRotatedBitmap(String imageUrl, int reqWidth, int
            reqHeight) {

        try {

            int rotate = getExifRotation(imageUrl);
            Bitmap bitmap = decodeSampledBitmap(imageUrl, reqWidth, reqHeight);

            if (rotate != 0) {
                bitmap = rotateBitmap(rotate, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps the EXIF orientation read through a decoded attribute name to 90, 180 or 270 degrees.
     * Any other orientation, or an IOException, gives 0.
     */
    public static int getExifRotation(String path) {
        int rotate = 0;
        try {
            ExifInterface rotation = new ExifInterface(path);
            int orientation = rotation.getAttributeInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Logs the resulting rotation on every call, at error level.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);

        return rotate;
    }

    /**
     * On KitKat and later this is getFilePath. Earlier platforms drop the first 10 characters of
     * the Uri string, return null if the rest starts with a decoded prefix, and otherwise read one
     * decoded column from the first row of a query.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {

        final boolean isKitKat =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        String path = null;

        if (isKitKat) {
            path = getFilePath(context, contentUri);
        } else {
            if (contentUri != null) {
                String p = contentUri.toString();
                String scheme = p.substring(10, p.length());

                if (scheme.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }
            String[] projection =
                    {
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    };

            Cursor cursor =
                    context.getContentResolver().query(contentUri, projection, null,
                            null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex =
                        cursor.getColumnIndex(projection[0]);
                path = cursor.getString(columnIndex);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Scales the bitmap uniformly so it covers the box, centers it and clips the overflow; unlike
     * drawBitmapFitCenter it can enlarge. A null bitmap draws nothing.
     */
    public static void drawBitmapCropCenter(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint
            paint) {
        if (bitmap == null) return;
        final int bw = bitmap.getWidth(), w = r - l, bh = bitmap.getHeight(), h = b - t;

        float factor = h / (float) bh;
        canvas.save();
        canvas.clipRect(l, t, r, b);
        // A relatively wider bitmap keeps the height factor. For example, 200x100 in a 100x100 box
        // gives 10000 < 20000, so the factor is 1 and the offset is l-50, and the clip keeps the
        // middle 100 pixels.
        if (w * bh < h * bw) {
            canvas.translate(l + (w - (int) (bw * factor)) / 2, t + (h - (int) (bh * factor)) / 2);
            canvas.scale(factor, factor);
        } else {
            factor = (float) w / bw;
            canvas.translate(l + (w - (int) (bw * factor)) / 2, t + (h - (int) (bh * factor)) / 2);
            canvas.scale(factor, factor);
        }
        canvas.drawBitmap(bitmap, 0.f, 0.f, paint);
        canvas.restore();
    }
}
