/*
 * Redraws a bitmap at a requested size in one of two ScaleType modes. scaleBitmap gets the source
 * area to read from getSourceRect and the output size from getTargetRect, then draws one into the
 * other with bitmap filtering. CROP fills the full width by height and trims the source's excess
 * evenly from both sides. FIT reads the whole source and shrinks one output side so the source's
 * aspect ratio is kept.
 */
package com.velnozo.schedule.business;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap source, int width, int height, ScaleType scaleType) {
        Rect sourceRect = getSourceRect(source.getWidth(), source.getHeight(), width, height, scaleType);
        Rect targetRect = getTargetRect(source.getWidth(), source.getHeight(), width, height, scaleType);
        // The output is sized from targetRect, so with FIT the result may be smaller than width by
        // height.
        Bitmap target = Bitmap.createBitmap(targetRect.width(), targetRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(source, sourceRect, targetRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return target;
    }

    /**
     * 需要从原图截取的部分
     */
    public static Rect getSourceRect(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ScaleType scaleType) {
        if (scaleType == ScaleType.CROP) {
            float targetScale = (float) targetWidth / (float) targetHeight;
            float sourceScale = (float) sourceWidth / (float) sourceHeight;
            // Example: source 400x200 (ratio 2.0) into 100x100 (ratio 1.0) keeps height 200 and
            // width 200, with x = 100, giving the rect 100,0,300,200.
            if (sourceScale > targetScale) {
                int scaleHeight = sourceHeight;
                int scaleWidth = (int) (scaleHeight * targetScale);
                int x = (sourceWidth - scaleWidth) / 2;
                int y = 0;
                return new Rect(x, y, x + scaleWidth, y + scaleHeight);
            } else {
                int scaleWidth = sourceWidth;
                int scaleHeight = (int) (scaleWidth / targetScale);
                int x = 0;
                int y = (sourceHeight - scaleHeight) / 2;
                return new Rect(x, y, x + scaleWidth, y + scaleHeight);
            }
        }
        // FIT reads the whole source.
        return new Rect(0, 0, sourceWidth, sourceHeight);
    }

    public static Rect getTargetRect(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ScaleType scaleType) {
        if (scaleType == ScaleType.FIT) {
            float targetScale = (float) targetWidth / (float) targetHeight;
            float sourceScale = (float) sourceWidth / (float) sourceHeight;
            if (sourceScale > targetScale) {
                int scaleWidth = targetWidth;
                // Example: 400x200 into 100x100 gives 100x50; the int casts drop any fraction.
                int scaleHeight = (int) (scaleWidth / sourceScale);
                return new Rect(0, 0, scaleWidth, scaleHeight);
            } else {
                int scaleHeight = targetHeight;
                int scaleWidth = (int) (sourceScale * scaleHeight);
                return new Rect(0, 0, scaleWidth, scaleHeight);
            }
        }
        return new Rect(0, 0, targetWidth, targetHeight);
    }
}
