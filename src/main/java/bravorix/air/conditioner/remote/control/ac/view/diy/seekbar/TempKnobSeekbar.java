/*
 * Shows a temperature dial that turns through 230 degrees, from -115 to 115, with minTemp at the
 * left end and maxTemp at the right. The knob angle and nowTemp are kept in step. setAngle derives
 * the temperature from an angle, while setNowTemp, incrementTemp and decrementTemp move the angle
 * by degreesPerTemp for each degree of temperature. Dragging works like a free rotary knob but
 * clamps at the ends. On release, the value goes to the RemoteActivity held by the listener, which
 * must be a TempKnobListener. setNowTemp must run, directly or through setMinTemp or setMaxTemp,
 * before any drag or step, because degreesPerTemp is 0 until then.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

import app.analytics.EventReporter;
import app.constants.EmptyArrays;
import app.remote.listener.TempKnobListener;

@SuppressLint("SetTextI18n")
public class TempKnobSeekbar extends ConstraintLayout {

    public AppCompatImageView knob, point;
    public TextView minText, maxText;
    public TextView tempText;//当前的温度
    public TextView unitText;//温度单位


    //当前转过的角度
    public float angle = -115f;

    public int centerY;
    public int centerX;

    /**
     * The range ends are shown in minText and maxText, and nowTemp, which is read on release, is
     * kept between them.
     */
    public int minTemp = 16;
    public int maxTemp = 30;
    public int nowTemp = 16;
    public String unit = "°c";
    /**
     * When false, the readout TextViews are blank and are not rewritten. setNowTemp(-1) clears
     * this flag and any other setNowTemp call sets it again.
     */
    public boolean showTemp = true;//是否显示当前温度
    /**
     * Degrees of knob turn per degree of temperature, computed as 230 / (maxTemp - minTemp); a
     * range of 16..30 gives about 16.43.
     */
    public float degreesPerTemp;
    public final PointF lastPoint = new PointF();
    public final PointF currentPoint = new PointF();
    public final PointF center = new PointF();

    public interface TempChangeListener {

    }

    public TempChangeListener listener;

    /**
     * Running drag angle, seeded from angle on touch down.
     */
    public float totalAngle;

    /**
     * 计算两个点之间的位置距离
     */
    public final float distance(@NonNull PointF point1, @NonNull PointF point2) {
        float dx = point2.x - point1.x;
        float dy = point2.y - point1.y;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public final void setAngle(float value) {
        // Angles outside the sweep are ignored entirely, leaving the rotation and nowTemp
        // untouched, so callers in this class clamp first.
        if (value >= -115f && value <= 115f) {
            knob.setRotation(value);
            point.setRotation(value);
            angle = value;
            //更改温度
            float tempAngle = value + (230 - Math.abs(-115));
            nowTemp = maxTemp - (int) ((230 - tempAngle) / degreesPerTemp + 0.001f);
            // Clamping keeps nowTemp inside the range even when the quotient overshoots it.
            if (nowTemp > maxTemp) {
                nowTemp = maxTemp;
            }
            if (nowTemp < minTemp) {
                nowTemp = minTemp;
            }
            if (showTemp) {
                tempText.setText("" + nowTemp);
                unitText.setText(unit);
            }
        }
    }

    public void decrementTemp() {
        // Steps one temperature and one degreesPerTemp without re-deriving either from the other.
        // Reaching minTemp snaps the knob to -115 so that rounding cannot leave it short of the
        // end: with 16..30, going from 17 at about -98.6 gives 16 at -115.
        if (angle >= -115f && angle <= 115f) {
            nowTemp--;
            if (nowTemp < minTemp) {
                nowTemp = minTemp;
            }
            float degree = angle - degreesPerTemp;
            if (nowTemp == minTemp) {
                degree = -115f;
            }
            if (degree < -115f) degree = -115f;
            knob.setRotation(degree);
            point.setRotation(degree);
            angle = degree;
            if (showTemp) {
                tempText.setText("" + nowTemp);
                unitText.setText(unit);
            }
        }
    }

    public void incrementTemp() {
        // Mirrors decrementTemp: reaching maxTemp snaps the knob to 115, and any overshoot past
        // 115 is clipped.
        if (angle >= -115f && angle <= 115f) {
            nowTemp++;
            if (nowTemp > maxTemp) {
                nowTemp = maxTemp;
            }
            float degree = angle + degreesPerTemp;
            if (nowTemp == maxTemp) {
                degree = 115f;
            }
            if (degree > 115f) degree = 115f;
            knob.setRotation(degree);
            point.setRotation(degree);
            angle = degree;
            if (showTemp) {
                tempText.setText("" + nowTemp);
                unitText.setText(unit);
            }
        }
    }

    public TempKnobSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_seekbar, this, true);
        context.obtainStyledAttributes(attrs, EmptyArrays.EMPTY).recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onFinishInflate() {
        super.onFinishInflate();
        AppCompatImageView bg = findViewById(R.id.aiv_seekbar_knob_bg);
        knob = findViewById(R.id.aiv_seekbar_knob);
        point = findViewById(R.id.aiv_seekbar_point);
        minText = findViewById(R.id.tv_seekbar_min);
        maxText = findViewById(R.id.tv_seekbar_max);
        tempText = findViewById(R.id.tv_seekbar_temp);
        unitText = findViewById(R.id.tv_seekbar_temp_unit);
        // Starts at the left end, matching the default angle and the default nowTemp of minTemp.
        knob.setRotation(-115f);
        point.setRotation(-115f);
        minText.setText("" + minTemp);
        maxText.setText("" + maxTemp);
        if (showTemp) {
            tempText.setText("" + nowTemp);
            unitText.setText(unit);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centre for the touch maths; integer division drops half a pixel on odd sizes.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        center.set(centerX, centerY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from stealing the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalAngle = angle;
                lastPoint.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                currentPoint.set(event.getX(), event.getY());

                float degrees;

                // Same step as KnobSeekbar: the law of cosines gives the unsigned angle at the
                // centre, and the cross-product sign gives the direction, with positive meaning
                // clockwise on screen.
                double distAB = distance(center, lastPoint);
                double distBC = distance(lastPoint, currentPoint);
                double distAC = distance(center, currentPoint);

                double cosB = (distAB * distAB + distAC * distAC - distBC * distBC) / (2 * distAB * distAC);
                // Clamped to -1..1 because rounding can push cosB past either end, where acos
                // returns NaN. A touch at the center gives NaN itself, read as no turn.
                double rad = Math.acos(!(cosB < 1) ? 1 : Math.max(cosB, -1));
                degrees = (float) (180 * rad / Math.PI);

                PointF v1 = new PointF(lastPoint.x - center.x, lastPoint.y - center.y);
                PointF v2 = new PointF(currentPoint.x - center.x, currentPoint.y - center.y);
                double zCross = v1.x * v2.y - v1.y * v2.x;
                boolean isCounterClockwise = !(zCross < 0);

                if (!isCounterClockwise) degrees = -degrees;

                totalAngle += degrees;

                // The total is clamped to the sweep rather than wrapped, so pushing past an end
                // just holds the knob there, and setAngle always accepts the value.
                if (totalAngle > 115) {
                    totalAngle = 115;
                }

                if (totalAngle < -115) {
                    totalAngle = -115;
                }
                setAngle(totalAngle);
                lastPoint.set(currentPoint);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // The activity's currentTemp is set one step away from the knob's value before
                    // increaseTemp or decreaseTemp is called; a knob moved from 22 to 25 sets
                    // currentTemp to 24, then calls increaseTemp(true). A value equal to
                    // currentTemp takes the decrease path, with currentTemp set to temp + 1.
                    int temp = nowTemp;
                    TempKnobListener knobListener = (TempKnobListener) listener;
                    final RemoteActivity activity = knobListener.activity;
                    if (temp > activity.currentTemp) {
                        activity.currentTemp = temp - 1;
                        activity.increaseTemp(true);
                        EventReporter.report("remote_btn_click", "knob_up");
                    } else {
                        activity.currentTemp = temp + 1;
                        activity.decreaseTemp(true);
                        EventReporter.report("remote_btn_click", "knob_down");
                    }
                    activity.vibrate(50);
                }
                break;
        }
        return true;
    }

    /**
     * setNowTemp(nowTemp) adds no turn, but it recomputes degreesPerTemp, so the same knob
     * position now reads a new value. Angle 0 reads 23 on 16..30 and 24 after the maximum is
     * raised to 32. The call also turns the readout back on.
     */
    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
        maxText.setText("" + maxTemp);
        setNowTemp(nowTemp);
    }

    /**
     * As in setMaxTemp, the angle stays put and nowTemp is re-read under the new range.
     */
    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
        minText.setText("" + minTemp);
        setNowTemp(nowTemp);
    }

    public void setNowTemp(int nowTemp) {
        // -1 hides the readout and moves the knob to where 24 sits. From 16 at -115 on 16..30,
        // diff is 8 × 16.43 ≈ 131.4, which gives an angle of about 16.4, and setAngle reads that
        // back as 24.
        if (nowTemp == -1) {
            showTemp = false;
            tempText.setText("");
            unitText.setText("");
            // minTemp must differ from maxTemp, otherwise this float division makes degreesPerTemp
            // infinite.
            degreesPerTemp = 230f / (maxTemp - minTemp);
            float diff = (24 - this.nowTemp) * degreesPerTemp;
            angle += diff;
        } else {
            showTemp = true;
            degreesPerTemp = 230f / (maxTemp - minTemp);
            // The move is relative to the stored nowTemp, so it relies on angle matching that
            // value. Going from 16 to 20 adds 4 × 16.43 ≈ 65.7 degrees, taking the angle from -115
            // to about -49.3.
            float diff = (nowTemp - this.nowTemp) * degreesPerTemp;
            tempText.setText("" + nowTemp);
            unitText.setText(unit);
            angle += diff;
        }
        // setAngle re-derives nowTemp from the final angle, kept within ±115, and rewrites the
        // readout when it is shown.
        setAngle(Math.max(-115f, Math.min(115f, angle)));
    }

    public void setUnit(String unit) {
        // The new unit appears at the next readout update; the text on screen is not changed here.
        this.unit = unit;
    }

    public void setTempChangeListener(TempChangeListener listener) {
        this.listener = listener;
    }
}
