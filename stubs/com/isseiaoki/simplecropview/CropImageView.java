// Stand-in for the unserved crop-view library (com.isseiaoki.simplecropview.CropImageView): an
// ImageView, inflatable from XML. getCroppedBitmap() returns the centred square of the shown
// bitmap, a(b_2) turns the shown bitmap. Written from its callers; replaces the library's crop
// view.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Bitmap shownBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * The library crops to the frame the user sets in the view; this stub has no frame and always
     * returns the centred square, or null when no bitmap is shown.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
    }

    public void a(b_2 rotation) {
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true));
    }
}
