/*
 * Turns a round knob image as the finger drags around its centre, and reports one direction to a
 * listener when the finger lifts. Each move event adds the signed angle between the previous and
 * current touch points, seen from the view centre, to a running total. That total is wrapped into
 * 0..360 and applied as rotation to both thumb images. onFinishInflate must bind the images before
 * setAngle runs, and onMeasure sets the centre the touch maths depends on. The listener given to
 * setKnobChangeListener must be a KnobUpDownListener, because the release handler casts it.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bravorix.air.conditioner.remote.control.ac.R;

import app.remote.listener.KnobUpDownListener;

@SuppressLint("SetTextI18n")
public class KnobSeekbar extends ConstraintLayout {

    public KnobSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_knob_seekbar, this, true);
    }

    public AppCompatImageView thumb;
    public AppCompatImageView thumbPoint;

    //当前转过的角度
    public float angle = 180f;
    /**
     * Touch points of the previous and current move event, and the view centre, all in view-local
     * pixels.
     */
    public final PointF lastPoint = new PointF();
    public final PointF currentPoint = new PointF();
    public final PointF center = new PointF();

    public interface KnobChangeListener {
        void clockwise(boolean isUp);
    }

    public KnobChangeListener listener;

    /**
     * startAngle is the angle at touch down and totalAngle accumulates the drag. wrapped and
     * clockwise record whether the drag crossed 360 or 0, and which way the last crossing went.
     */
    public float startAngle;
    public float totalAngle;
    public boolean wrapped;
    public boolean clockwise;

    /**
     * 计算两个点之间的位置距离
     */
    public final float distance(@NonNull PointF point1, @NonNull PointF point2) {
        float dx = point2.x - point1.x;
        float dy = point2.y - point1.y;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    /**
     * Rotation is absolute and in degrees, with positive values turning clockwise on screen; thumb
     * and thumbPoint must already be bound by onFinishInflate.
     */
    public final void setAngle(float value) {
        angle = value;
        thumb.setRotation(angle);
        thumbPoint.setRotation(angle);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onFinishInflate() {
        super.onFinishInflate();
        AppCompatImageView track = findViewById(R.id.aiv_knob_track);
        thumb = findViewById(R.id.aiv_knob_thumb);
        thumbPoint = findViewById(R.id.aiv_knob_thumb_point);
        thumb.setRotation(angle);
        thumbPoint.setRotation(angle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division, so an odd size puts the centre half a pixel up or left; for example, a
        // width of 301 gives x = 150.
        center.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops a scrolling parent from taking over the gesture mid-drag.
        getParent().requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startAngle = totalAngle = angle;
                wrapped = false;
                lastPoint.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                currentPoint.set(event.getX(), event.getY());

                float degrees;

                // The three distances form a triangle with the centre, and the law of cosines
                // below gives the unsigned angle at the centre, opposite the finger's step. Moving
                // from (100,0) to (0,100) around a centre at (0,0) gives sides 100, 141.4 and 100,
                // so cos = 0 and the step is 90 degrees.
                double distAB = distance(center, lastPoint);
                double distBC = distance(lastPoint, currentPoint);
                double distAC = distance(center, currentPoint);

                double cosB = (distAB * distAB + distAC * distAC - distBC * distBC) / (2 * distAB * distAC);
                // Float rounding can push cosB slightly past 1 or -1, where acos returns NaN, and a
                // touch at the center gives NaN itself. Clamping keeps the step at 0 or 180 instead.
                double rad = Math.acos(!(cosB < 1) ? 1 : Math.max(cosB, -1));
                degrees = (float) (180 * rad / Math.PI);

                PointF v1 = new PointF(lastPoint.x - center.x, lastPoint.y - center.y);
                PointF v2 = new PointF(currentPoint.x - center.x, currentPoint.y - center.y);
                // The sign of the 2D cross product gives the direction. With y pointing down on
                // screen, a positive value is a clockwise turn; it stays positive here and so
                // matches setRotation. In the example above, 100 × 100 − 0 × 0 = 10000, so the
                // step is +90. A zero result counts as positive.
                double zCross = v1.x * v2.y - v1.y * v2.x;
                boolean isCounterClockwise = !(zCross < 0);

                if (!isCounterClockwise) degrees = -degrees;

                totalAngle += degrees;

                // Wrapping keeps totalAngle in 0..360 and records the crossing. Starting at 350
                // and turning +20 gives 370, which is stored as 10 with wrapped and clockwise set.
                if (totalAngle > 360) {
                    wrapped = true;
                    clockwise = true;
                    totalAngle -= 360;
                }

                if (totalAngle < 0) {
                    wrapped = true;
                    clockwise = false;
                    totalAngle += 360;
                }
                setAngle(totalAngle);
                lastPoint.set(currentPoint);
                break;

            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // After a wrap, the direction of the last crossing is reported, because
                    // comparing angles would mislead: in the example above 10 < 350, yet the turn
                    // was clockwise. Without a wrap, a net increase reports true and no movement
                    // reports false.
                    if (wrapped) ((KnobUpDownListener) listener).clockwise(clockwise);
                    else ((KnobUpDownListener) listener).clockwise(angle > startAngle);
                }
                break;
        }
        // Every touch is consumed so that the view keeps receiving move and up events.
        return true;
    }

    public void setKnobChangeListener(KnobChangeListener listener) {
        this.listener = listener;
    }
}
