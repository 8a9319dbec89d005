/*
 * Stand-in for the public "CropImageView" library (an ImageView that fills its bounds and keeps one side of the
 * image in view), which the app keeps a renamed copy of and no package registry serves. Only what the app calls:
 * the constructor, setCropType and the crop it asks for.
 */
package jp.cylevia.teachme_biz.view.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum CropType {
        LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, CENTER_TOP, CENTER_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
    }

    private CropType cropType = CropType.CENTER_TOP;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropType(CropType cropType) {
        this.cropType = cropType;
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return changed;
        float viewWidth = r - l - getPaddingLeft() - getPaddingRight();
        float viewHeight = b - t - getPaddingTop() - getPaddingBottom();
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        // fill the view: the larger of the two scales, the overflow is cut on the side the crop type leaves out
        float scale = Math.max(viewWidth / imageWidth, viewHeight / imageHeight);
        float dx = offset(viewWidth - imageWidth * scale, cropType.name().startsWith("LEFT") ? 0f
                : cropType.name().startsWith("RIGHT") ? 1f : 0.5f);
        float dy = offset(viewHeight - imageHeight * scale, cropType.name().endsWith("TOP") ? 0f
                : cropType.name().endsWith("BOTTOM") ? 1f : 0.5f);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        return changed;
    }

    private static float offset(float overflow, float fraction) {
        return overflow * fraction;
    }
}
