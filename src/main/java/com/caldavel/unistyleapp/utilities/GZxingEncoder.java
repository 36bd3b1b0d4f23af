package com.caldavel.unistyleapp.utilities;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Draws QR codes and CODE_128 barcodes as black on white bitmaps at the size last set with
 * setBitmapWidth and setBitmapHeight. One shared instance, so set the size just before each call.
 */
public class GZxingEncoder {

    private static volatile GZxingEncoder instance;

    private int bitmapWidth = 300;
    private int bitmapHeight = 300;

    public static GZxingEncoder getInstance() {
        if (instance == null) {
            synchronized (GZxingEncoder.class) {
                if (instance == null) {
                    instance = new GZxingEncoder();
                }
            }
        }
        return instance;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }

    /**
     * hints may be null, for zxing's defaults.
     */
    public Bitmap generate_QR_CODE(String contents, Map<EncodeHintType, ?> hints) throws WriterException {
        return encode(contents, BarcodeFormat.QR_CODE, hints);
    }

    public Bitmap generate_CODE_128(String contents, Map<EncodeHintType, ?> hints) throws WriterException {
        return encode(contents, BarcodeFormat.CODE_128, hints);
    }

    private Bitmap encode(String contents, BarcodeFormat format, Map<EncodeHintType, ?> hints) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, bitmapWidth, bitmapHeight, hints);
        return toBitmap(matrix, Color.BLACK, Color.WHITE);
    }

    /**
     * The bitmap is as large as the matrix, which zxing makes at least the requested size.
     */
    public static Bitmap toBitmap(BitMatrix matrix, int onColor, int offColor) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? onColor : offColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
