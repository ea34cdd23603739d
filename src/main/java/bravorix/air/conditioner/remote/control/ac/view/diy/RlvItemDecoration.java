/*
 * Grid item decoration that splits the horizontal spacing across columns and adds top spacing to
 * every row after the first. It assumes each item fills one column.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RlvItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int topSpacing;

    public RlvItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    /**
     * Example with 3 columns and spacing 30: left/right offsets are 0/20, 10/10 and 20/0. Every
     * gap between neighbours is 30, and the outer edges get none.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 第几个item
        int itemPosition = parent.getChildAdapterPosition(view);
        // 第几列
        int column = itemPosition % spanCount;
        // 左边距
        outRect.left = spacing * column / spanCount;
        // 右边距
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // 如果position是第一行，则不需要top
        if (itemPosition >= spanCount) outRect.top = topSpacing;
    }
}
