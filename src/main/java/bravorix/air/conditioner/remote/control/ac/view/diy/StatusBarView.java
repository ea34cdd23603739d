/*
 * Sizes a blank view to the display width and 82% of the system status bar height. The bar height
 * is worked out once and cached in the static ScreenUtils.statusBarHeight, where -1 means not yet
 * known. It is read by reflection from the platform's internal dimension resources, set to 0 on
 * tablets whose bar is taller than 25dp, and falls back to 25dp when the lookup fails.
 */
package bravorix.air.conditioner.remote.control.ac.view.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.utils.ScreenUtils;

import java.lang.reflect.Field;

public class StatusBarView extends View {

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        Context context = getContext();
        if (ScreenUtils.statusBarHeight == -1) {
            //通过反射读取系统状态栏高度的资源id
            Field field = null;
            Object dimen = null;
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                dimen = dimenClass.newInstance();
                // The large variant is tried only when ScreenUtils asks for it; if that field is
                // missing, field stays null and the regular status_bar_height is used.
                if (ScreenUtils.useLargeStatusBarHeight()) {
                    try {
                        field = dimenClass.getField("status_bar_height_large");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (field == null) {
                    field = dimenClass.getField("status_bar_height");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null && dimen != null) {
                try {
                    // The field holds a resource id, not a size, and getDimensionPixelSize turns
                    // it into pixels for this device. Any failure leaves statusBarHeight at -1,
                    // which the fallback below then replaces.
                    int resId = Integer.parseInt(field.get(dimen).toString());
                    ScreenUtils.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            //是否为平板，只判断一次
            boolean isTablet;
            if (ScreenUtils.tabletChecked) {
                isTablet = ScreenUtils.isTablet;
            } else {
                // The low four bits of screenLayout are the screen size class; 3 and above are the
                // large and xlarge classes.
                isTablet = (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
                ScreenUtils.isTablet = isTablet;
                ScreenUtils.tabletChecked = true;
            }
            //平板上高度超过25dp时不显示，未取到高度时按25dp计算
            if (isTablet && ScreenUtils.statusBarHeight > ScreenUtils.dp2px(context, 25)) {
                // Zero is cached rather than -1, so a tablet skips the whole lookup on later
                // measures and this view gets no height.
                ScreenUtils.statusBarHeight = 0;
            } else if (ScreenUtils.statusBarHeight <= 0) {
                float density = ScreenUtils.density;
                if (density == -1.0F) {
                    ScreenUtils.statusBarHeight = ScreenUtils.dp2px(context, 25);
                } else {
                    // For example, density 3.0 gives 3 × 25 + 0.5 = 75.5, truncated to 75 px; the
                    // added 0.5 rounds to the nearest pixel.
                    ScreenUtils.statusBarHeight = (int) (density * 25.0F + 0.5F);
                }
            }
        }
        // The height is truncated, so a 96 px bar gives 78.72 and the view is 78 px tall. The
        // incoming measure specs are not used.
        setMeasuredDimension(width, (int) (ScreenUtils.statusBarHeight * 0.82));
    }
}
