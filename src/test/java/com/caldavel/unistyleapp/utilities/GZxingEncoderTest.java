package com.caldavel.unistyleapp.utilities;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.caldavel.unistyleapp.BarcodeCode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member card and ticket codes must scan back to the number they were drawn from. */
@RunWith(RobolectricTestRunner.class)
public class GZxingEncoderTest {

    private static Result decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    @Test
    public void qrCodeAndCode128DecodeBackToTheCardNumber() throws Exception {
        GZxingEncoder encoder = GZxingEncoder.getInstance();
        encoder.setBitmapWidth(400);
        encoder.setBitmapHeight(400);
        Result qr = decode(encoder.generate_QR_CODE("2000123456789", null));
        encoder.setBitmapHeight(120);
        Result bar = decode(encoder.generate_CODE_128("2000123456789", null));

        assertEquals(BarcodeFormat.QR_CODE, qr.getBarcodeFormat());
        assertEquals("2000123456789", qr.getText());
        assertEquals(BarcodeFormat.CODE_128, bar.getBarcodeFormat());
        assertEquals("2000123456789", bar.getText());
    }

    @Test
    public void aTicketBarcodeOnItsBackgroundDecodesBackToItsText() throws Exception {
        Bitmap bitmap = new BarcodeCode("T1234567890", null, BarcodeFormat.CODE_128, "TEXT_TYPE", 500, 150, Color.WHITE).encodeAsBitmap();
        assertEquals("T1234567890", decode(bitmap).getText());
    }
}
