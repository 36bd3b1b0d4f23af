package com.caldavel.unistyleapp;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.caldavel.unistyleapp.utilities.GZxingEncoder;

import java.util.Map;

/**
 * One code to draw: its contents in the given format, as black bars on the given background
 * colour, at least width x height pixels. The contents type is TEXT_TYPE: the text is encoded as
 * it is.
 */
public class BarcodeCode {

    private final String contents;
    private final Map<EncodeHintType, ?> hints;
    private final BarcodeFormat format;
    private final int width;
    private final int height;
    private final int backgroundColor;

    /**
     * hints may be null, for zxing's defaults.
     */
    public BarcodeCode(String contents, Map<EncodeHintType, ?> hints, BarcodeFormat format, String type,
                       int width, int height, int backgroundColor) {
        this.contents = contents;
        this.hints = hints;
        this.format = format;
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        return GZxingEncoder.toBitmap(new MultiFormatWriter().encode(contents, format, width, height, hints),
                Color.BLACK, backgroundColor);
    }
}
