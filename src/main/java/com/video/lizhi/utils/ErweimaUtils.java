package com.video.lizhi.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR-code ("二维码") pictures for sharing links (face-to-face invite).
 */
public class ErweimaUtils {

    /**
     * Encodes content as a width x height QR code drawn in colorBlack on colorWhite.
     *
     * @param characterSet    text encoding of content, e.g. "UTF-8" (empty: zxing's default)
     * @param errorCorrection error correction level "L", "M", "Q" or "H" (empty: zxing's default)
     * @param margin          quiet zone in modules, as a number string (empty: zxing's default)
     * @param logoBitmap      drawn over the centre when not null, its width logoPercent (0..1)
     *                        of the code's width, aspect kept
     * @return the picture, or null when width or height is not positive or encoding fails
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack,
                                            int colorWhite, Bitmap logoBitmap, float logoPercent) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, Integer.parseInt(margin));
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
            addLogo(bitmap, logoBitmap, logoPercent);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap code, Bitmap logo, float logoPercent) {
        int logoWidth = (int) (code.getWidth() * logoPercent);
        if (logoWidth <= 0 || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return;
        }
        int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
        int left = (code.getWidth() - logoWidth) / 2;
        int top = (code.getHeight() - logoHeight) / 2;
        Canvas canvas = new Canvas(code);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
    }
}
