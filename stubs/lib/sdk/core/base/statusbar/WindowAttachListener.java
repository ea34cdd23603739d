/*
 * Stand-in for the base SDK's attach listener: applies the status-bar insets once the decor view
 * is attached.
 */
package lib.sdk.core.base.statusbar;

import android.view.View;
import android.view.Window;

public class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        StatusBarHelper.applyDecorInsets(window, view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
