/*
 * Vertical letter index for the brand list. It draws the 27 entries of letters in equal slots,
 * circles the chosen one, and on touch scrolls the list to the first brand with that initial.
 * dispatchTouchEvent maps the touch y to a slot, logs an event and uses the activity and layout
 * manager the listener carries, so the listener must be a SideBarListener. setChoose lets outside
 * code move the highlight without scrolling. chosen is the state shared by touch, setChoose and
 * drawing.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.math.BigDecimal;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.adapter.BrandListAdapter;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

import app.helper.SortHelper;
import app.remote.listener.SideBarListener;
import lib.ads.mediation.core.analytics.EventLogger;
import app.util.CommandUtil;

public class SideBar extends View {
    /**
     * Index into letters; -1 leaves every letter unhighlighted.
     */
    public int chosen = -1;//选中
    /**
     * Kept because onDraw casts it to Activity once a letter is chosen.
     */
    public Context context;
    public final Paint textPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public float circleY;
    public OnLetterChangedListener listener;
    /**
     * Static, so every SideBar shares these 27 entries. Slot index, touch index and chosen all
     * refer to positions in this array.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 为SideBar声明监听
     */
    public interface OnLetterChangedListener {
    }

    /**
     * 为外部提供设置监听的方法
     */
    public void setOnTouchingLetterChangedListener(
            OnLetterChangedListener listener) {
        // Any non-null listener must be a SideBarListener, or the cast in dispatchTouchEvent
        // throws ClassCastException.
        this.listener = listener;
    }


    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (letters.length > 0) {
            // Slots use integer division. A 550 px view gives 20 px per slot, and the last 10 px
            // below "#" stay empty.
            int singleHeight = height / letters.length;
            for (int i = 0; i < letters.length; i++) {
                // Paint settings are reapplied for each letter because both paints are reset at
                // the end of the loop.
                textPaint.setColor(Color.parseColor("#80252C3E"));
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(CommandUtil.dpToPx(10));
                if (i == chosen) {
                    //选中的状态
                    textPaint.setColor(Color.parseColor("#ffffff"));
                    textPaint.setFakeBoldText(true);

                    circlePaint.setColor(Color.parseColor("#64C3FD"));
                    // The centre comes from circlePaint's measurement of the letter, shifted 4 px
                    // to the right.
                    float xPos = width / 2f - circlePaint.measureText(letters[i]) / 2 + 4;
                    // Sits 10 px above the slot's bottom, where the letter's baseline is. With 20
                    // px slots, letter 2 gives 50.
                    circleY = singleHeight * i + singleHeight - 10;
                    // Throws ClassCastException when the view was created with a non-Activity
                    // context.
                    Activity activity = (Activity) context;
                    // 屏幕尺寸只计算一次并缓存
                    if (CommandUtil.screenInches == 0) {
                        // Computes the diagonal from the real pixel size and xdpi/ydpi, rounded
                        // half-up to one decimal. Example: 1080x2340 at 400 dpi gives 2.7 and 5.85
                        // inches, about 6.44, stored as 6.4. If this throws, the value stays 0 and
                        // the next draw tries again.
                        try {
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            DisplayMetrics dm = new DisplayMetrics();
                            display.getMetrics(dm);
                            Point size = new Point();
                            display.getRealSize(size);
                            int screenWidth = size.x;
                            int screenHeight = size.y;
                            float widthInches = screenWidth / dm.xdpi;
                            float heightInches = screenHeight / dm.ydpi;
                            double screenInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches); // 屏幕尺寸
                            BigDecimal bg = new BigDecimal(screenInches);
                            double roundedInches = bg.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            CommandUtil.screenInches = roundedInches;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Either branch draws a circle of radius 20 px at the computed centre.
                    if (CommandUtil.screenInches == 5) {
                        canvas.drawCircle(xPos, circleY, 20, circlePaint);
                    } else {
                        canvas.drawCircle(xPos, circleY, 20, circlePaint);
                    }

                }
                // Text is centred horizontally, with its baseline on the slot's bottom edge.
                float xPos = width / 2f - textPaint.measureText(letters[i]) / 2;
                float yPos = singleHeight * i + singleHeight;
                canvas.drawText(letters[i], xPos, yPos, textPaint);
                // Resetting here keeps the highlight colour and fake bold from carrying over to
                // the next letter.
                textPaint.reset();
                circlePaint.reset();
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Because super is not called, onTouchEvent and any OnTouchListener never see events.
        // Returning true keeps the whole gesture here.
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = chosen;
        final OnLetterChangedListener listener = SideBar.this.listener;
        // Example: height 540 and y 100 give 100 / 540 * 27 = 5, which is "F". A y below the
        // bottom can give 27 or more, and far enough above gives negatives; the range check drops
        // both.
        final int c = (int) (y / getHeight() * letters.length);
        if (action != MotionEvent.ACTION_UP) {
            event.getY();
            setBackgroundResource(R.drawable.sidebar_background);
            // Nothing happens while the finger stays in the current slot, so dragging inside one
            // letter doesn't scroll again.
            if (oldChoose != c) {
                if (c >= 0 && c < letters.length) {
                    if (listener != null) {
                        String letter = letters[c];
                        SideBarListener letterListener = (SideBarListener) listener;
                        BrandListActivity activity = letterListener.activity;
                        LinearLayoutManager layoutManager = letterListener.layoutManager;
                        if (!TextUtils.isEmpty(letter)) {
                            EventLogger.logEvent("select_brand_btn_click", "ABC_order");
                            // Rebuilt on each change in the same order as letters, so indexOf
                            // finds the touched letter's position.
                            SortHelper.letters.clear();
                            SortHelper.letters.add("A");
                            SortHelper.letters.add("B");
                            SortHelper.letters.add("C");
                            SortHelper.letters.add("D");
                            SortHelper.letters.add("E");
                            SortHelper.letters.add("F");
                            SortHelper.letters.add("G");
                            SortHelper.letters.add("H");
                            SortHelper.letters.add("I");
                            SortHelper.letters.add("J");
                            SortHelper.letters.add("K");
                            SortHelper.letters.add("L");
                            SortHelper.letters.add("M");
                            SortHelper.letters.add("N");
                            SortHelper.letters.add("O");
                            SortHelper.letters.add("P");
                            SortHelper.letters.add("Q");
                            SortHelper.letters.add("R");
                            SortHelper.letters.add("S");
                            SortHelper.letters.add("T");
                            SortHelper.letters.add("U");
                            SortHelper.letters.add("V");
                            SortHelper.letters.add("W");
                            SortHelper.letters.add("X");
                            SortHelper.letters.add("Y");
                            SortHelper.letters.add("Z");
                            SortHelper.letters.add("#");
                            int index = SortHelper.letters.indexOf(letter);
                            int position = -1;
                            if (index != -1) {
                                // 滚动到第一个以该字母开头的品牌
                                BrandListAdapter adapter = activity.brandAdapter;
                                // Linear scan for the first brand whose initial matches, ignoring
                                // case. With no match, position stays -1 and is still passed to
                                // the layout manager.
                                for (int i = 0; i < adapter.brands.size(); i++) {
                                    if (adapter.brands.get(i).initial.equalsIgnoreCase(letter)) {
                                        position = i;
                                        break;
                                    }
                                }
                                layoutManager.scrollToPositionWithOffset(position, 0);
                            } else {
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        }
                    }
                    // The highlight moves and redraws even when no listener is set.
                    chosen = c;
                    invalidate();
                }
            }
        }
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setChoose(String letter) {
        // Matching ignores case. An empty or unknown letter leaves chosen unchanged, and no scroll
        // or listener call follows.
        if (TextUtils.isEmpty(letter)) return;
        int i = 0;
        for (; i < letters.length; i++) {
            if (letter.equalsIgnoreCase(letters[i])) {
                break;
            }
        }
        if (i >= letters.length) return;
        chosen = i;
        invalidate();
    }
}
