/*
 * Draws a light grey disc and, clipped to that disc, an orange rectangle whose top edge rises as
 * progress grows. setProgress stores the value and invalidates the view so that onDraw repaints.
 */
package midea.woop.halloween.video.maker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled from the bottom up to the progress level, 0 to 100.
 */
public class CircularFillableLoaders extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    public int progress;

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Taking the radius from the shorter side keeps the circle inside a view that is not
        // square.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        paint.setColor(Color.LTGRAY);
        canvas.drawPath(circle, paint);
        canvas.save();
        // The clip keeps the rectangle inside the circle, and save/restore stops the clip from
        // outliving this draw.
        canvas.clipPath(circle);
        paint.setColor(Color.rgb(255, 111, 0));
        // The top edge is centre + radius*(1 - progress/50): at 0 it is the circle's bottom, at 50
        // its centre, and at 100 its top, so the fill covers the whole disc.
        canvas.drawRect(0, getHeight() / 2f + radius * (1 - progress / 50f), getWidth(), getHeight(), paint);
        canvas.restore();
    }
}
