/*
 * Stand-in for the SVGA animation player's view (com.opensource.svgaplayer), a renderer that is
 * not served: a plain ImageView that only records that its animation was started. The member
 * names are the ones the app calls.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** Whether the animation is running. */
    public boolean c_3;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the animation: nothing is drawn, the view stays as it is. */
    public void d() {
        c_3 = true;
    }
}
