package com.soltara.a4kwallpapers.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for setting a wallpaper from a file: a memory-saving decode, a scale to the
 * target size, and recycling of a bitmap that is no longer needed.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Decodes the file at path, subsampled by the largest power of two that keeps both sides at
     * least reqWidth x reqHeight. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        // First pass reads only the dimensions.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // If the file cannot be decoded, outWidth and outHeight are -1. The sample size then stays
        // 1, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);

        // Example: a 4000 x 3000 file with a request of 1000 x 750 gives 4, and the decoded bitmap
        // is 1000 x 750.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The halves are compared so the result never drops below the request. For 4000 x 3000
            // and 1000 x 750, 2000/2 >= 1000 and 1500/2 >= 750 lead to 4; then 2000/4 < 1000 stops
            // the loop.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns the bitmap scaled to width x height, or the same bitmap when it already has that
     * size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // When the size already matches, the result is the input object itself. Compare the two
        // before recycling the input, or the returned bitmap is freed as well.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Frees the bitmap's pixels unless it is null or already recycled; it must not be drawn
     * afterwards.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
