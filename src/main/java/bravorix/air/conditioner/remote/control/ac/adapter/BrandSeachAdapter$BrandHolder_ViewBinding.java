/*
 * Looks up tag, line1, name and line2 by id in a BrandSeachAdapter.BrandHolder row, and sets them
 * all back to null on unbind. A lookup throws, naming the field in its message, if the view is
 * missing or is of the wrong type.
 */
package bravorix.air.conditioner.remote.control.ac.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bravorix.air.conditioner.remote.control.ac.R;

public class BrandSeachAdapter$BrandHolder_ViewBinding implements Unbinder {
    public BrandSeachAdapter.BrandHolder target;

    @UiThread
    public BrandSeachAdapter$BrandHolder_ViewBinding(BrandSeachAdapter.BrandHolder target, View source) {
        this.target = target;

        target.tag = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_tag, "field 'tag'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.v_item_brand_line1, "field 'line1'");
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_name, "field 'name'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.v_item_brand_line2, "field 'line2'");
    }

    @CallSuper
    @Override
    public void unbind() {
        BrandSeachAdapter.BrandHolder target = this.target;
        // Because target is cleared first, only the first unbind succeeds and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tag = null;
        target.line1 = null;
        target.name = null;
        target.line2 = null;
    }
}
