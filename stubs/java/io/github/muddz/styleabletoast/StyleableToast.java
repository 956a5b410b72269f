// Stands in for the StyleableToast library (io.github.muddz:styleabletoast, not served on Maven
// Central): a toast drawn from a style's st* attributes, with the fields the app's own copy of its
// builder fills in.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

public class StyleableToast extends LinearLayout {
    public int length;
    public LinearLayout rootLayout;
    public TextView textView;
    public TypedArray typedArray;
    public boolean solidBackground;
    public int backgroundColor;
    public int cornerRadius;
    public int gravity;
    public int strokeWidth;
    public int strokeColor;
    public int textColor;
    public boolean textBold;
    public float textSize;
    public int fontResId;
    public boolean textSizeInPixels;
    public int iconStart;
    public int iconEnd;
    public Toast toast;

    public StyleableToast(Context context) {
        super(context);
    }

    /** A toast with [text], [length] (Toast.LENGTH_*) and the look of [style]. */
    public static StyleableToast makeText(Context context, String text, int length, int style) {
        StyleableToast t = new StyleableToast(context);
        t.length = length;
        View layout = View.inflate(context, R.layout.styleable_layout, null);
        t.rootLayout = (LinearLayout) layout;
        t.textView = layout.findViewById(R.id.textview);
        // Only the background colour, radius, solid-background flag, text colour and bold flag are
        // read below; StyleableToast itself also applies stroke, text size, font, start and end
        // icons and gravity from the style, which this stub ignores, so those fields stay unset.
        TypedArray a = context.obtainStyledAttributes(style, R.styleable.StyleableToast);
        GradientDrawable background = (GradientDrawable) t.rootLayout.getBackground().mutate();
        background.setColor(a.getColor(R.styleable.StyleableToast_stColorBackground,
                context.getColor(R.color.default_background_color)));
        float radius = a.getDimension(R.styleable.StyleableToast_stRadius, -1f);
        if (radius >= 0f) {
            background.setCornerRadius(radius);
        }
        background.setAlpha(context.getResources().getInteger(a.getBoolean(R.styleable.StyleableToast_stSolidBackground, false)
                ? R.integer.fullBackgroundAlpha : R.integer.defaultBackgroundAlpha));
        t.rootLayout.setBackground(background);
        t.textView.setText(text);
        t.textView.setTextColor(a.getColor(R.styleable.StyleableToast_stTextColor, t.textView.getCurrentTextColor()));
        if (a.getBoolean(R.styleable.StyleableToast_stTextBold, false)) {
            t.textView.setTypeface(t.textView.getTypeface(), Typeface.BOLD);
        }
        a.recycle();
        t.toast = new Toast(context);
        t.toast.setGravity(Gravity.BOTTOM, 0, (int) (50 * context.getResources().getDisplayMetrics().density));
        t.toast.setDuration(length == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        t.toast.setView(t.rootLayout);
        return t;
    }

    public void show() {
        toast.show();
    }
}
