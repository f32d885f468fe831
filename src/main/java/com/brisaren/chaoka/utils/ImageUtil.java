package com.brisaren.chaoka.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picture helpers for the uploads.
 */
public class ImageUtil {
    /**
     * Longest side, in pixels, a picture is sampled down to before compressing.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the picture at uri, sampled down by powers of two until its longest side is at most
     * MAX_SIDE, and compresses it as JPEG at quality (0-100). Returns the compressed picture, or
     * null when uri holds no decodable image.
     */
    public static Bitmap compressBitmapFormUri(Context context, Uri uri, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream input = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
    }

    /**
     * The bitmap as PNG, in Base64 without line breaks.
     */
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
