/*
 * Waits for a view's layout so it can measure the view, then unregisters itself; only kind 2 does
 * anything.
 */
package androidx.appcompat.view.menu;

import android.text.Layout;
import android.view.ViewTreeObserver;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.ReadMoreTextView;

/**
 * Global-layout listener of the app's views. Kind 2: once a ReadMoreTextView is laid out, records
 * where its last shown line ends (trimLines lines; -1 if the text has fewer) and trims the text.
 */
public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object target;
    private final int kind;

    public ReadMoreLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 2) return;
        ReadMoreTextView view = (ReadMoreTextView) target;
        // Removed before the layout check, so it runs once per registration even when no layout
        // exists yet.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Layout layout = view.getLayout();
        if (layout == null) return;
        int lines = view.trimLines;
        // trimLines 0 keeps the end of the first line, the same as 1.
        if (lines == 0) {
            view.availableWidth = layout.getLineEnd(0);
        } else if (lines > 0 && lines <= layout.getLineCount()) {
            view.availableWidth = layout.getLineEnd(lines - 1);
        } else {
            view.availableWidth = -1;
        }
        view.applyText();
    }
}
