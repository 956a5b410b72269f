// Stand-in for uCrop (com.yalantis:ucrop, not served): the overlay view above the crop image.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.View;

/** The layer above the crop image; the crop image draws its own frame here, so this one stays clear. */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
