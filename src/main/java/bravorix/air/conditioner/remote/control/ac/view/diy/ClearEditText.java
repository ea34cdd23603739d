/*
 * Edit text that uses the right compound drawable from XML as a clear button. The icon shows only
 * while the field is focused and not empty, and a tap on it empties the text. The focus and text
 * callbacks all go through setClearIconVisible, which rebuilds the compound drawables on each
 * call.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearDrawable;
    public Drawable leftDrawable;
    /**
     * Mirrors the focus state, so the text callbacks can skip showing the icon while the field is
     * unfocused.
     */
    public boolean focused;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);

        // Falls back to the relative start drawable when no plain left drawable was set.
        leftDrawable = getCompoundDrawables()[0];
        if (leftDrawable == null) {
            leftDrawable = getCompoundDrawablesRelative()[0];
        }
        if (leftDrawable != null) {
            leftDrawable.setAlpha(255);
            // setCompoundDrawables uses each drawable's existing bounds, so the bounds are set to
            // intrinsic size here.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        }

        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawablesRelative()[2];
        }
        // Without a right drawable, no listeners are added and the field acts as a plain edit
        // text.
        if (clearDrawable == null) return;
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (focused) {
            // Text set while the field is unfocused never shows the icon.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (getText() == null) return;
        // Losing focus always hides the icon. Gaining focus shows it only for non-empty text.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (clearDrawable != null && getCompoundDrawables()[2] != null) {
                    // Only while the icon shows: the hit area starts where the right drawable's
                    // padding begins and runs to the view's right edge.
                    int x = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
                    boolean isInnerWidth = (event.getX() > x) && (event.getX() < getWidth());
                    if (isInnerWidth) {
                        // Clearing fires the text callbacks, which hide the icon now that the text
                        // is empty. The event still goes to super afterwards.
                        setText("");
                    }
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        // The left slot is always reset to the cached drawable, and top and bottom are kept as
        // they are.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(leftDrawable, getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


}
