/*
 * Loads a bitmap from a content Uri and cuts a bitmap into a grid of equal tiles. The two methods
 * share no state.
 */
package com.brarefen.avatar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtil {
    public static Bitmap getBitmapByUri(Context context, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            // Only an IOException from opening or closing the stream lands here; a stream whose
            // data cannot be decoded makes decodeStream return null the same way.
            return null;
        }
    }

    // Splits the bitmap into vWeight rows and hWeight columns, row by row
    public static List<Bitmap> sliceBitmap(Bitmap bitmap, int vWeight, int hWeight) {
        List<Bitmap> bitmaps = new ArrayList<>();
        int bWidth = bitmap.getWidth(), bHeight = bitmap.getHeight();
        double dw = bWidth * 1.0 / hWeight;
        double dh = bHeight * 1.0 / vWeight;
        // h and w are ints, so each += of the double step truncates. Example: width 100 with
        // hWeight 3 gives dw 33.33, offsets 0, 33 and 66, and tiles 33 wide, so pixel column 99 is
        // left out.
        for (int hNum = 0, h = 0; hNum < vWeight; hNum++, h += dh) {
            for (int wNum = 0, w = 0; wNum < hWeight; wNum++, w += dw) {
                bitmaps.add(Bitmap.createBitmap(bitmap, w, h, (int) dw, (int) dh));
            }
        }
        return bitmaps;
    }


}
