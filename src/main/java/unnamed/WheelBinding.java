/*
 * A plain holder with no logic. All four fields are final and set once, and the constructor
 * accepts whatever it is given, nulls included. ScaleImageFragmentBinding checks both children
 * before it builds one.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/** The scale screen's wheel sections (variant 0 rotate, 1 scale): container, wheel and value text. */
public final class WheelBinding {
    public final LinearLayout container;
    public final HorizontalProgressWheelView wheel;
    public final MaterialTextView angle;
    public final int variant;

    public WheelBinding(LinearLayout container, HorizontalProgressWheelView wheel, MaterialTextView angle, int variant) {
        this.container = container;
        this.wheel = wheel;
        this.angle = angle;
        this.variant = variant;
    }
}
