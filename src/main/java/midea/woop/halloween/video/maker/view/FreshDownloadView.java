/*
 * Draws a stroked arc that starts at the top and runs clockwise, sweeping 3.6 degrees per progress
 * point.
 */
package midea.woop.halloween.video.maker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc grows with the progress, 0 to 100.
 */
public class FreshDownloadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(Color.rgb(0, 137, 123));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 4px inset is half the 8px stroke, so the stroke is not cut at the edges. -90 starts
        // the arc at twelve o'clock; 3.6*progress turns 100 into a full 360-degree ring and 50
        // into a half ring.
        canvas.drawArc(4, 4, getWidth() - 4, getHeight() - 4, -90, 3.6f * progress, false, paint);
    }
}
