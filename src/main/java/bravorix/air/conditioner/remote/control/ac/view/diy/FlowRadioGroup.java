/*
 * RadioGroup that lays its children out left to right and wraps to a new row when the next child
 * would pass the right padding. onMeasure and onLayout run the same wrap test, so the rows
 * measured match the rows placed. Both methods cast each child's params to MarginLayoutParams.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cl = getPaddingLeft();
        int ct = getPaddingTop();
        int mLineH = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cr = cl + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            // Wraps when this child's right margin edge plus the right padding passes the width.
            // The new row starts below the previous row's height.
            if (cr + getPaddingRight() > r - l) {
                cl = getPaddingLeft();// 换行要从最左边开始
                ct += mLineH;// 换行后当前距离顶部距离为为前一行底部位置
                mLineH = getChildAt(i).getMeasuredHeight() + lp.topMargin + lp.bottomMargin;// 换行保存当前行一个元素的高度
            } else {
                // Row height is that of the tallest child in the row, margins included.
                mLineH = Math.max(mLineH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            int childLeft = cl + lp.leftMargin;
            int childTop = ct + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            cl += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children are measured against the group's own specs, without subtracting their margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int count = getChildCount();
        int mLineH = 0;
        int mLineW = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            // Example: width 300, no padding, and three children each 120 wide and 40 tall. The
            // third child wraps, giving a content size of 240 by 80. A width of 0 puts every child
            // on its own row.
            if (mLineW + cw + getPaddingLeft() + getPaddingRight() > w) {// 如果换行，上一行的高加入总高度里。高、宽保留
                width = Math.max(mLineW, width);
                height += mLineH;
                mLineH = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                mLineW = cw;
            } else {
                mLineH = Math.max(mLineH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                mLineW += cw;
            }
            // 如果是最后一行也要累加高度
            if (i == count - 1) {
                height += mLineH;
                width = Math.max(mLineW, width);
            }
        }
        // With no children, the content size is just the padding.
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // Only EXACTLY takes the spec size. AT_MOST and UNSPECIFIED both return the content size,
        // unclamped.
        setMeasuredDimension(wMode == MeasureSpec.EXACTLY ? w : width, hMode == MeasureSpec.EXACTLY ? h : height);
    }
}
