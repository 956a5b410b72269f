/*
 * Builds a text view that shows up to three styled segments (primary, secondary and tertiary)
 * whose settings are all read from XML attributes in the constructor. For each segment the
 * constructor reads text, color, size, style, gravity, underline, strikethrough, gradient and icon
 * values, and adds a placeholder character for each icon. It then hands everything to
 * setStyledText, which joins the non-empty segments with newlines into one SpannableString and
 * layers spans over computed offsets. applyBackground then replaces the background with a
 * GradientDrawable built from the corner, border and background gradient attributes. With deferred
 * clicks on, setOnClickListener only stores the listener, and onDeferredClick wraps the background
 * in a ripple, re-registers a dispatcher on the superclass and calls that listener. onMeasure and
 * onDraw swap dimensions and rotate the canvas for vertical text, and otherwise clip drawing to
 * the rounded corners.
 */
package com.belberen.textcraft;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ClickDispatcher;
import androidx.core.content.ContextCompat;
import unnamed.DrawableSpan;
import unnamed.GradientSpan;

/**
 * Most settings are final and fixed at construction; only clickListener, rippleColor and
 * gradientRadius stay mutable.
 */
public final class TextCraft extends MaterialTextView {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Shared by applyBackground for the background corners and by onDraw for the clip path, so
     * text and background round the same way.
     */
    public final float cornerRadius;
    /**
     * Holds the listener only when clickDeferred is true; otherwise setOnClickListener goes
     * straight to the superclass and this field is left as it was.
     */
    public View.OnClickListener clickListener;
    /**
     * Read once from the attributes; it decides whether setOnClickListener stores the listener or
     * registers it.
     */
    public final boolean clickDeferred;
    /**
     * Starts as the resource color and is overwritten by the tcRippleColor attribute if present;
     * onDeferredClick reads it when it builds the ripple.
     */
    public int rippleColor;
    /**
     * Only read by applyBackground, and GradientDrawable honours a radius only for its radial
     * type.
     */
    public int gradientRadius;
    /**
     * Kept as raw attribute ints: gradientType goes straight to GradientDrawable.setGradientType,
     * and gradientOrientation is mapped to an Orientation in applyBackground, so both must be
     * assigned before the constructor calls applyBackground.
     */
    public final int gradientType, gradientOrientation;
    /**
     * Read on every measure and draw; when true, measure specs are swapped and the text is drawn
     * rotated.
     */
    public final boolean vertical;
    /**
     * Picks the turning direction for vertical text: 0 turns clockwise, and any other value turns
     * counter-clockwise.
     */
    public final int rotation;


    /**
     * Passes null attrs, so nothing is read from a layout tag.
     */
    public TextCraft(@NonNull Context context) {
        this(context, null);
    }

    public TextCraft(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Set before the attributes are read so the tcRippleColor lookup below can fall back to
        // it.
        rippleColor = ContextCompat.getColor(context, R.color.ripple_color);
        gradientRadius = 100;
        // The finally block recycles the array even when a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextCraft, 0, 0);
        try {
            // getDimension converts to pixels; 0 gives square corners for both the background and
            // the clip path.
            cornerRadius = a.getDimension(R.styleable.TextCraft_tcCornerRadius, 0f);

            String primaryText = a.getString(R.styleable.TextCraft_tcPrimaryText);
            // A missing text becomes empty, and an empty segment is left out of the joined text
            // unless an icon placeholder is added to it below.
            if (primaryText == null) primaryText = "";
            int primaryColor = a.getColor(R.styleable.TextCraft_tcPrimaryColor, ContextCompat.getColor(context, android.R.color.black));
            // The 24f fallback is used as raw pixels, not sp, because getDimension returns its
            // default value unconverted.
            float primarySize = a.getDimension(R.styleable.TextCraft_tcPrimarySize, 24f);
            boolean primaryUnderline = a.getBoolean(R.styleable.TextCraft_tcPrimaryUnderline, false);
            String primaryUnderlineTextValue = a.getString(R.styleable.TextCraft_tcPrimaryUnderlineText);
            String primaryUnderlineText = primaryUnderlineTextValue == null ? "" : primaryUnderlineTextValue;
            boolean primaryStrikethrough = a.getBoolean(R.styleable.TextCraft_tcPrimaryStrikethrough, false);
            String primaryStrikethroughTextValue = a.getString(R.styleable.TextCraft_tcPrimaryStrikethroughText);
            String primaryStrikethroughText = primaryStrikethroughTextValue == null ? "" : primaryStrikethroughTextValue;
            int primaryGravity = a.getInt(R.styleable.TextCraft_tcPrimaryGravity, Gravity.START);
            int primaryStyle = a.getInt(R.styleable.TextCraft_tcPrimaryStyle, Typeface.NORMAL);
            boolean primaryGradientEnabled = a.getBoolean(R.styleable.TextCraft_tcPrimaryGradientEnabled, false);
            String primaryGradientTextValue = a.getString(R.styleable.TextCraft_tcPrimaryGradientText);
            String primaryGradientText = primaryGradientTextValue == null ? "" : primaryGradientTextValue;
            // Each unset gradient stop falls back to the segment color, so setting only the first
            // stop gives the stops first color, segment color, segment color.
            int primaryGrad1 = a.getColor(R.styleable.TextCraft_tcPrimaryGradientColor1, primaryColor);
            int primaryGrad2 = a.getColor(R.styleable.TextCraft_tcPrimaryGradientColor2, primaryColor);
            int primaryGrad3 = a.getColor(R.styleable.TextCraft_tcPrimaryGradientColor3, primaryColor);
            int primaryGradientType = a.getInt(R.styleable.TextCraft_tcPrimaryGradientType, 0);
            // Each icon that is present adds one placeholder character to the segment text, and
            // that character later gets a DrawableSpan.
            Drawable primaryStartIcon = a.getDrawable(R.styleable.TextCraft_tcPrimaryStartIcon); // left
            Drawable primaryEndIcon = a.getDrawable(R.styleable.TextCraft_tcPrimaryEndIcon);   // right

            // An empty array is the no-gradient signal: applySpanStyle then sets a plain color,
            // and applyGradientSpan returns early.
            int[] primaryGradientColors = primaryGradientEnabled ? new int[]{
                    primaryGrad1, primaryGrad2, primaryGrad3
            } : new int[]{};
            // With the gradient off, an empty gradient text makes setStyledText target the whole
            // segment, but the empty color array still stops any gradient span.
            if (!primaryGradientEnabled) primaryGradientText = "";

            String secondaryText = a.getString(R.styleable.TextCraft_tcSecondaryText);
            if (secondaryText == null) secondaryText = "";
            // Secondary defaults differ from primary: dark gray and 18 pixels.
            int secondaryColor = a.getColor(R.styleable.TextCraft_tcSecondaryColor, ContextCompat.getColor(context, android.R.color.darker_gray));
            float secondarySize = a.getDimension(R.styleable.TextCraft_tcSecondarySize, 18f);
            boolean secondaryUnderline = a.getBoolean(R.styleable.TextCraft_tcSecondaryUnderline, false);
            String secondaryUnderlineTextValue = a.getString(R.styleable.TextCraft_tcSecondaryUnderlineText);
            String secondaryUnderlineText = secondaryUnderlineTextValue == null ? "" : secondaryUnderlineTextValue;
            boolean secondaryStrikethrough = a.getBoolean(R.styleable.TextCraft_tcSecondaryStrikethrough, false);
            String secondaryStrikethroughTextValue = a.getString(R.styleable.TextCraft_tcSecondaryStrikethroughText);
            String secondaryStrikethroughText = secondaryStrikethroughTextValue == null ? "" : secondaryStrikethroughTextValue;
            int secondaryGravity = a.getInt(R.styleable.TextCraft_tcSecondaryGravity, Gravity.START);
            int secondaryStyle = a.getInt(R.styleable.TextCraft_tcSecondaryStyle, Typeface.NORMAL);
            boolean secondaryGradientEnabled = a.getBoolean(R.styleable.TextCraft_tcSecondaryGradientEnabled, false);
            String secondaryGradientTextValue = a.getString(R.styleable.TextCraft_tcSecondaryGradientText);
            String secondaryGradientText = secondaryGradientTextValue == null ? "" : secondaryGradientTextValue;
            int secondaryGrad1 = a.getColor(R.styleable.TextCraft_tcSecondaryGradientColor1, secondaryColor);
            int secondaryGrad2 = a.getColor(R.styleable.TextCraft_tcSecondaryGradientColor2, secondaryColor);
            int secondaryGrad3 = a.getColor(R.styleable.TextCraft_tcSecondaryGradientColor3, secondaryColor);
            int secondaryGradientType = a.getInt(R.styleable.TextCraft_tcSecondaryGradientType, 0);
            Drawable secondaryStartIcon = a.getDrawable(R.styleable.TextCraft_tcSecondaryStartIcon);
            Drawable secondaryEndIcon = a.getDrawable(R.styleable.TextCraft_tcSecondaryEndIcon);

            int[] secondaryGradientColors = secondaryGradientEnabled ? new int[]{
                    secondaryGrad1, secondaryGrad2, secondaryGrad3
            } : new int[]{};
            if (!secondaryGradientEnabled) secondaryGradientText = "";

            String tertiaryText = a.getString(R.styleable.TextCraft_tcTertiaryText);
            if (tertiaryText == null) tertiaryText = "";
            int tertiaryColor = a.getColor(R.styleable.TextCraft_tcTertiaryColor, ContextCompat.getColor(context, android.R.color.black));
            // Tertiary defaults: black and 16 pixels.
            float tertiarySize = a.getDimension(R.styleable.TextCraft_tcTertiarySize, 16f);
            boolean tertiaryUnderline = a.getBoolean(R.styleable.TextCraft_tcTertiaryUnderline, false);
            String tertiaryUnderlineTextValue = a.getString(R.styleable.TextCraft_tcTertiaryUnderlineText);
            String tertiaryUnderlineText = tertiaryUnderlineTextValue == null ? "" : tertiaryUnderlineTextValue;
            boolean tertiaryStrikethrough = a.getBoolean(R.styleable.TextCraft_tcTertiaryStrikethrough, false);
            String tertiaryStrikethroughTextValue = a.getString(R.styleable.TextCraft_tcTertiaryStrikethroughText);
            String tertiaryStrikethroughText = tertiaryStrikethroughTextValue == null ? "" : tertiaryStrikethroughTextValue;
            int tertiaryGravity = a.getInt(R.styleable.TextCraft_tcTertiaryGravity, Gravity.START);
            int tertiaryStyle = a.getInt(R.styleable.TextCraft_tcTertiaryStyle, Typeface.NORMAL);
            boolean tertiaryGradientEnabled = a.getBoolean(R.styleable.TextCraft_tcTertiaryGradientEnabled, false);
            String tertiaryGradientTextValue = a.getString(R.styleable.TextCraft_tcTertiaryGradientText);
            String tertiaryGradientText = tertiaryGradientTextValue == null ? "" : tertiaryGradientTextValue;
            int tertiaryGrad1 = a.getColor(R.styleable.TextCraft_tcTertiaryGradientColor1, tertiaryColor);
            int tertiaryGrad2 = a.getColor(R.styleable.TextCraft_tcTertiaryGradientColor2, tertiaryColor);
            int tertiaryGrad3 = a.getColor(R.styleable.TextCraft_tcTertiaryGradientColor3, tertiaryColor);
            int tertiaryGradientType = a.getInt(R.styleable.TextCraft_tcTertiaryGradientType, 0);
            Drawable tertiaryStartIcon = a.getDrawable(R.styleable.TextCraft_tcTertiaryStartIcon);
            Drawable tertiaryEndIcon = a.getDrawable(R.styleable.TextCraft_tcTertiaryEndIcon);

            int[] tertiaryGradientColors = tertiaryGradientEnabled ? new int[]{
                    tertiaryGrad1, tertiaryGrad2, tertiaryGrad3
            } : new int[]{};
            if (!tertiaryGradientEnabled) tertiaryGradientText = "";

            // Placeholders are added before styling, so every offset in setStyledText and every
            // underline or strikethrough search already counts them. An icon-only segment becomes
            // non-empty; an empty primary with a start icon becomes one character long.
            primaryText = joinWithIcons(primaryStartIcon, primaryEndIcon, primaryText);
            secondaryText = joinWithIcons(secondaryStartIcon, secondaryEndIcon, secondaryText);
            tertiaryText = joinWithIcons(tertiaryStartIcon, tertiaryEndIcon, tertiaryText);

            clickDeferred = a.getBoolean(R.styleable.TextCraft_tcDeferredClick, false);
            rippleColor = a.getColor(R.styleable.TextCraft_tcRippleColor, rippleColor);
            float borderWidth = a.getDimension(R.styleable.TextCraft_tcBorderWidth, 0f);
            int borderColor = a.getColor(R.styleable.TextCraft_tcBorderColor, Color.BLACK);
            gradientRadius = a.getInt(R.styleable.TextCraft_tcGradientRadius, 100);
            gradientType = a.getInt(R.styleable.TextCraft_tcGradientType, 0);
            gradientOrientation = a.getInt(R.styleable.TextCraft_tcGradientOrientation, 0);
            // The three background colors default to transparent and are used only when the
            // background gradient is enabled.
            boolean bgGradientEnabled = a.getBoolean(R.styleable.TextCraft_tcBackgroundGradient, false);
            int bgGrad1 = a.getColor(R.styleable.TextCraft_tcBackgroundColor1, ContextCompat.getColor(context, android.R.color.transparent));
            int bgGrad2 = a.getColor(R.styleable.TextCraft_tcBackgroundColor2, ContextCompat.getColor(context, android.R.color.transparent));
            int bgGrad3 = a.getColor(R.styleable.TextCraft_tcBackgroundColor3, ContextCompat.getColor(context, android.R.color.transparent));
            vertical = a.getBoolean(R.styleable.TextCraft_tcVertical, false);
            rotation = a.getInt(R.styleable.TextCraft_tcRotation, 0);

            // The view's own text size, already set by the superclass constructor, is the base
            // that applySpanStyle divides each segment size by.
            setStyledText(
                    primaryText, primaryStyle, primaryColor, primarySize, primaryUnderline, primaryStrikethrough, primaryStrikethroughText, primaryGravity, primaryGradientColors,
                    secondaryText, secondaryStyle, secondaryColor, secondarySize, secondaryUnderline, secondaryStrikethrough, secondaryStrikethroughText, secondaryGravity, secondaryGradientColors,
                    tertiaryText, tertiaryStyle, tertiaryColor, tertiarySize, tertiaryUnderline, tertiaryStrikethrough, tertiaryStrikethroughText, tertiaryGravity, tertiaryGradientColors,
                    primaryGradientText, secondaryGradientText, tertiaryGradientText,
                    primaryGradientType, secondaryGradientType, tertiaryGradientType,
                    primaryUnderlineText, secondaryUnderlineText, tertiaryUnderlineText,
                    primaryStartIcon, primaryEndIcon,
                    secondaryStartIcon, secondaryEndIcon,
                    tertiaryStartIcon, tertiaryEndIcon
            );

            // Must run after the superclass constructor has applied any android:background,
            // because the plain-color path copies the color of an existing ColorDrawable.
            applyBackground(cornerRadius, borderWidth, borderColor, bgGradientEnabled, bgGrad1, bgGrad2, bgGrad3);

            // With deferred clicks, the dispatcher is registered on the superclass directly,
            // because the override below would only store it.
            if (clickDeferred) super.setOnClickListener(new ClickDispatcher(this, 0));
        } finally {
            a.recycle();
        }

    }


    /**
     * Joins the non-empty segments, each followed by a newline except the tertiary, and tracks
     * each segment start in cur. The newlines make each segment its own paragraph, which
     * AlignmentSpan needs. Example: "Hi", "Yo", "Go" give "Hi\nYo\nGo"; primary covers 0 to 2, cur
     * becomes 3, secondary covers 3 to 5, cur becomes 6, tertiary covers 6 to 8. If the tertiary
     * is empty, the text ends with a newline.
     */
    public final void setStyledText(
            String primaryText, int primaryStyle, int primaryColor, float primarySize, boolean primaryUnderline, boolean primaryStrikethrough, String primaryStrikethroughText, int primaryGravity, int[] primaryGradientColors,
            String secondaryText, int secondaryStyle, int secondaryColor, float secondarySize, boolean secondaryUnderline, boolean secondaryStrikethrough, String secondaryStrikethroughText, int secondaryGravity, int[] secondaryGradientColors,
            String tertiaryText, int tertiaryStyle, int tertiaryColor, float tertiarySize, boolean tertiaryUnderline, boolean tertiaryStrikethrough, String tertiaryStrikethroughText, int tertiaryGravity, int[] tertiaryGradientColors,
            String primaryGradientText, String secondaryGradientText, String tertiaryGradientText,
            int primaryGradientType, int secondaryGradientType, int tertiaryGradientType,
            String primaryUnderlineText, String secondaryUnderlineText, String tertiaryUnderlineText,
            Drawable primaryStartIcon, Drawable primaryEndIcon,
            Drawable secondaryStartIcon, Drawable secondaryEndIcon,
            Drawable tertiaryStartIcon, Drawable tertiaryEndIcon
    ) {
        StringBuilder fullText = new StringBuilder();
        if (!primaryText.isEmpty()) fullText.append(primaryText.concat("\n"));
        if (!secondaryText.isEmpty()) fullText.append(secondaryText.concat("\n"));
        if (!tertiaryText.isEmpty()) fullText.append(tertiaryText);

        SpannableString spannable = new SpannableString(fullText);

        int primaryEnd, secondaryEnd;
        int cur = 0;

        if (!primaryText.isEmpty()) {
            primaryEnd = cur + primaryText.length();
            // Each segment adds its spans in this order: the base spans through applySpanStyle,
            // then the gradient span, then applyColorSpan, which sets the segment color again over
            // the first match of the segment text at or after the start offset.
            applySpanStyle(spannable, primaryText, primaryColor, primarySize, cur, primaryUnderline, primaryStrikethrough, primaryStrikethroughText, new StyleSpan(toTypefaceStyle(primaryStyle)), primaryGravity, primaryGradientColors, primaryUnderlineText);
            cur = primaryEnd + 1;
            // The gradient target is the gradient text if one was given, else the whole segment;
            // the search starts at the segment start and runs through the rest of the joined text.
            applyGradientSpan(spannable, primaryGradientColors, fullText.toString(), 0, !primaryGradientText.isEmpty() ? primaryGradientText : primaryText, primaryGradientType, primarySize);
            applyColorSpan(spannable, primaryColor, fullText.toString(), 0, primaryText);
        }
        if (!secondaryText.isEmpty()) {
            secondaryEnd = cur + secondaryText.length();
            applySpanStyle(spannable, secondaryText, secondaryColor, secondarySize, cur, secondaryUnderline, secondaryStrikethrough, secondaryStrikethroughText, new StyleSpan(toTypefaceStyle(secondaryStyle)), secondaryGravity, secondaryGradientColors, secondaryUnderlineText);
            cur = secondaryEnd + 1;
            // secondaryEnd minus the segment length is the segment start, the same value cur held
            // before it was advanced.
            applyGradientSpan(spannable, secondaryGradientColors, fullText.toString(), secondaryEnd - secondaryText.length(), !secondaryGradientText.isEmpty() ? secondaryGradientText : secondaryText, secondaryGradientType, secondarySize);
            applyColorSpan(spannable, secondaryColor, fullText.toString(), secondaryEnd - secondaryText.length(), secondaryText);
        }
        if (!tertiaryText.isEmpty()) {
            // Here cur is the tertiary start; it is not advanced because nothing follows.
            applySpanStyle(spannable, tertiaryText, tertiaryColor, tertiarySize, cur, tertiaryUnderline, tertiaryStrikethrough, tertiaryStrikethroughText, new StyleSpan(toTypefaceStyle(tertiaryStyle)), tertiaryGravity, tertiaryGradientColors, tertiaryUnderlineText);
            applyGradientSpan(spannable, tertiaryGradientColors, fullText.toString(), cur, !tertiaryGradientText.isEmpty() ? tertiaryGradientText : tertiaryText, tertiaryGradientType, tertiarySize);
            applyColorSpan(spannable, tertiaryColor, fullText.toString(), cur, tertiaryText);
        }

        // ICON SPANS: replace the icon placeholder characters before and after each text with drawable spans
        int textCursor = 0;
        // --- PRIMARY ICONS ---
        if (!primaryText.isEmpty()) {
            int primaryTextEnd = primaryText.length();
            // Because joinWithIcons put the start placeholder first, a primary start icon always
            // sits at index 0, and an end icon sits on the segment's last character.
            if (primaryStartIcon != null) {
                // Bounds are set to the intrinsic size before the span takes the drawable; a
                // drawable with no intrinsic size reports -1 for both.
                primaryStartIcon.setBounds(0, 0, primaryStartIcon.getIntrinsicWidth(), primaryStartIcon.getIntrinsicHeight());
                spannable.setSpan(new DrawableSpan(primaryStartIcon), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (primaryEndIcon != null) {
                primaryEndIcon.setBounds(0, 0, primaryEndIcon.getIntrinsicWidth(), primaryEndIcon.getIntrinsicHeight());
                spannable.setSpan(new DrawableSpan(primaryEndIcon), primaryTextEnd - 1, primaryTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // textCursor follows the same offsets cur did above, so both passes agree on where
            // each segment starts.
            textCursor = primaryTextEnd + 1; // +1 to skip newline
        }
        // --- SECONDARY ICONS ---
        if (!secondaryText.isEmpty()) {
            int secondaryTextStart = textCursor;
            int secondaryTextEnd = secondaryTextStart + secondaryText.length();
            if (secondaryStartIcon != null) {
                secondaryStartIcon.setBounds(0, 0, secondaryStartIcon.getIntrinsicWidth(), secondaryStartIcon.getIntrinsicHeight());
                // The start placeholder is the first character of the secondary segment.
                spannable.setSpan(new DrawableSpan(secondaryStartIcon), textCursor, textCursor + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (secondaryEndIcon != null) {
                secondaryEndIcon.setBounds(0, 0, secondaryEndIcon.getIntrinsicWidth(), secondaryEndIcon.getIntrinsicHeight());
                spannable.setSpan(new DrawableSpan(secondaryEndIcon), secondaryTextEnd - 1, secondaryTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            textCursor = secondaryTextEnd + 1;
        }
        // --- TERTIARY ICONS ---
        if (!tertiaryText.isEmpty()) {
            int tertiaryTextStart = textCursor;
            int tertiaryTextEnd = tertiaryTextStart + tertiaryText.length();
            if (tertiaryStartIcon != null) {
                tertiaryStartIcon.setBounds(0, 0, tertiaryStartIcon.getIntrinsicWidth(), tertiaryStartIcon.getIntrinsicHeight());
                spannable.setSpan(new DrawableSpan(tertiaryStartIcon), textCursor, textCursor + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (tertiaryEndIcon != null) {
                tertiaryEndIcon.setBounds(0, 0, tertiaryEndIcon.getIntrinsicWidth(), tertiaryEndIcon.getIntrinsicHeight());
                spannable.setSpan(new DrawableSpan(tertiaryEndIcon), tertiaryTextEnd - 1, tertiaryTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // Replaces any earlier text; a new call to setStyledText rebuilds every span from scratch.
        setText(spannable);
    }

    /**
     * Returns the text unchanged when both icons are null. Each icon that is present adds exactly
     * one character, so "Hi" with both icons becomes four characters, start placeholder first and
     * end placeholder last.
     */
    public static String joinWithIcons(Drawable startIcon, Drawable endIcon, String text) {
        StringBuilder sb = new StringBuilder();
        if (startIcon != null) sb.append("\uE000");
        sb.append(text);
        if (endIcon != null) sb.append("\uE001");
        return sb.toString();
    }

    /**
     * Finds settingText by search rather than by offset, taking the first match at or after from;
     * with no match, no span is added.
     */
    public static void applyColorSpan(SpannableString text, int color, String fullText, int from, String settingText) {
        int start = fullText.indexOf(settingText, from);
        if (start == -1) return;
        int end = start + settingText.length();
        text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a LinearGradient over an estimated box and spans it across the first match of
     * settingText at or after from. Example: "Sale" with type 0 runs from x 0 to 80 pixels (4 ×
     * 20); type 1 with textSize 24 runs down to 29. CLAMP extends the end colors beyond those
     * points.
     */
    public static void applyGradientSpan(SpannableString text, int[] gradientColors, String fullText, int from, String settingText, int type, float textSize) {
        // An empty color array means the gradient is off for this segment.
        if (gradientColors.length == 0) return;
        int start = fullText.indexOf(settingText, from);
        if (start == -1) return;
        int end = start + settingText.length();

        LinearGradient shader;

        // Rough estimate since accurate would usually require measuring text dimensions.
        float estimatedWidth = settingText.length() * 20f;
        float estimatedHeight = textSize + 5f;

        // Type 0 is horizontal, 1 vertical and 2 diagonal toward the bottom right; any other value
        // falls back to vertical.
        switch (type) {
            case 0:
                shader = new LinearGradient(0, 0, estimatedWidth, 0, gradientColors, null, Shader.TileMode.CLAMP);
                break;
            case 1:
                shader = new LinearGradient(0, 0, 0, estimatedHeight, gradientColors, null, Shader.TileMode.CLAMP);
                break;
            case 2:
                shader = new LinearGradient(0, 0, estimatedWidth, estimatedHeight, gradientColors, null, Shader.TileMode.CLAMP);
                break;
            default:
                shader = new LinearGradient(0, 0, 0, estimatedHeight, gradientColors, null, Shader.TileMode.CLAMP);
                break;
        }

        GradientSpan gradientSpan = new GradientSpan(shader);
        text.setSpan(gradientSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Applies the base spans over start up to start plus the segment length. Underline and
     * strikethrough targets are searched inside spanText only, then shifted by start into the
     * joined text.
     */
    public final void applySpanStyle(SpannableString text, String spanText, int color, float size, int start,
                                boolean underline, boolean strikethrough, String strikethroughText, StyleSpan styleSpan,
                                int gravity, int[] gradientColors, String underlineText) {
        // The end offset is exclusive, so it is the position of the newline that follows the
        // segment. RelativeSizeSpan scales from the view's text size: a 48 pixel segment in a view
        // whose text size is 32 pixels gets a factor of 1.5.
        int end = start + spanText.length();

        // Apply color only when no gradient is set
        if (gradientColors.length == 0)
            text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply size
        text.setSpan(new RelativeSizeSpan(size / getTextSize()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply style
        text.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply alignment
        Layout.Alignment alignment;
        // Gravity is compared with the raw constants 3 (LEFT), 5 (RIGHT) and 17 (CENTER). The
        // default Gravity.START is 0x00800003, which matches none of them, so it takes the default
        // branch and still gives ALIGN_NORMAL.
        switch (gravity) {
            case 3:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 5:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 17:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            default:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
        }
        // AlignmentSpan acts per paragraph, so it relies on the newlines that separate the
        // segments.
        text.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Apply underline
        if (underline) {
            // An empty underlineText matches at index 0 but fails the length check, so it
            // underlines the whole segment, as a text that is not found does. Example: spanText
            // "Read more" with underlineText "more" underlines start+5 to start+9.
            int ustart = spanText.indexOf(underlineText);
            if (ustart != -1 && underlineText.length() > 0) {
                int _uend = ustart + underlineText.length();
                text.setSpan(new UnderlineSpan(), start + ustart, start + _uend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                text.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Apply strikethrough
        if (strikethrough) {
            // An empty strikethroughText strikes the whole segment; unlike underline, an unfound one strikes nothing.
            String struck = strikethroughText.isEmpty() ? spanText : strikethroughText;
            // Example: spanText "Was 10" with strikethroughText "10" strikes start+4 to start+6.
            int sstart = spanText.indexOf(struck);
            if (sstart != -1) {
                int _send = sstart + struck.length();
                text.setSpan(new StrikethroughSpan(), start + sstart, start + _send, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Maps 0 to 3 onto the Typeface constants, whose values are the same 0 to 3; any other value
     * falls back to NORMAL.
     */
    public static int toTypefaceStyle(int style) {
        switch (style) {
            case 0:
                return Typeface.NORMAL;
            case 1:
                return Typeface.BOLD;
            case 2:
                return Typeface.ITALIC;
            case 3:
                return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    // Wraps the current background in a ripple, then forwards the click to the stored listener.
    public static final void onDeferredClick(TextCraft craft, View view) {
        // A null background is replaced by a transparent drawable so the ripple still has content.
        // The opaque white mask only bounds where the ripple shows, so it covers the full view.
        Drawable background = craft.getBackground();
        Drawable content = background == null ? new ColorDrawable(Color.TRANSPARENT) : background;
        ColorDrawable mask = new ColorDrawable(Color.WHITE);
        craft.setBackground(new RippleDrawable(ColorStateList.valueOf(craft.rippleColor), content, mask));
        // This registers through super, because the override would only store the listener. Later taps
        // keep the ripple set here and go to the stored listener, if any.
        craft.superSetOnClickListener(new ClickDispatcher(craft, 1));
        // With no stored listener, the tap still swaps the background but calls nothing.
        View.OnClickListener listener = craft.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /**
     * When deferred, the listener is only stored, to be called from onDeferredClick; otherwise it
     * is registered as usual. A new listener set while deferred replaces the stored one and leaves
     * the registered dispatcher in place.
     */
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        if (clickDeferred) this.clickListener = clickListener;
        else super.setOnClickListener(clickListener);
    }

    /**
     * Lets the static onDeferredClick reach the superclass method, bypassing the override above.
     */
    private void superSetOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    /**
     * Always builds a fresh GradientDrawable and replaces the background, so calling it after
     * onDeferredClick would drop the ripple wrapper.
     */
    public final void applyBackground(float cornerRadius, float borderWidth, int borderColor, boolean gradientEnabled, int cl1, int cl2, int cl3) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);

        // In gradient mode the three colors replace any existing background color.
        if (gradientEnabled) {
            bg.setColors(new int[]{cl1, cl2, cl3});
            bg.setGradientType(gradientType);

            GradientDrawable.Orientation o;
            // Values 0 to 6 step through seven of the eight directions, starting from
            // top-to-bottom; any other value gives TL_BR.
            switch (gradientOrientation) {
                case 0:
                    o = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;

                case 1:
                    o = GradientDrawable.Orientation.TR_BL;
                    break;

                case 2:
                    o = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;

                case 3:
                    o = GradientDrawable.Orientation.BR_TL;
                    break;

                case 4:
                    o = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;

                case 5:
                    o = GradientDrawable.Orientation.BL_TR;
                    break;

                case 6:
                    o = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;

                default:
                    o = GradientDrawable.Orientation.TL_BR;
                    break;
            }
            bg.setOrientation(o);

            // GradientDrawable applies this radius only to its radial type.
            bg.setGradientRadius(gradientRadius);
        } else {
            // Keeps a plain color from the background the superclass set, such as a color given to
            // android:background; any other background type leaves the new drawable unfilled.
            Integer backgroundColor = getBackgroundColor();
            if (backgroundColor != null) bg.setColor(backgroundColor);
        }

        // The width is truncated to whole pixels, so 2.7 becomes 2.
        if (borderWidth > 0f) bg.setStroke((int) borderWidth, borderColor);

        setBackground(bg);
    }

    /**
     * Returns null rather than a color so callers can tell "no plain color" apart from every real
     * color value, including transparent.
     */
    private Integer getBackgroundColor() {
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) return ((ColorDrawable) bg).getColor();
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The vertical branch skips super.onDraw and draws the layout itself; the background was
        // already drawn before onDraw, and this branch sets no rounded clip.
        if (vertical) {
            // Draw the text layout rotated by hand
            TextPaint paint = getPaint();
            // The paint color and drawable state are set by hand because super.onDraw, which would
            // normally prepare them, is skipped.
            paint.setColor(getCurrentTextColor());
            paint.drawableState = getDrawableState();

            canvas.save();
            // Rotation 0 moves the origin to the top-right corner and turns 90 degrees clockwise,
            // so lines run top to bottom; any other value moves it to the bottom-left and turns
            // counter-clockwise, so lines run bottom to top.
            if (rotation == 0) {
                canvas.translate((float) getWidth(), 0.0f);
                canvas.rotate(90.0f);
            } else {
                canvas.translate(0.0f, (float) getHeight());
                canvas.rotate(-90.0f);
            }

            // Padding is applied after rotating, so left and top padding are measured in the
            // rotated frame.
            canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
            Layout layout = getLayout();
            // getLayout is null before the first layout pass, in which case nothing is drawn.
            if (layout != null) layout.draw(canvas);
            canvas.restore();

        } else {
            // rounded corners using path + clipPath
            Path roundedPath = new Path();
            // The clip uses the same cornerRadius as the background and affects only what
            // super.onDraw draws, not the background.
            RectF rect = new RectF(0f, 0f, getWidth(), getHeight());
            roundedPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(roundedPath);
            super.onDraw(canvas);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with swapped specs lays the text out against the height, and swapping the
        // result back gives the rotated size. Example: if super measures 300 wide and 50 tall, the
        // view reports 50 wide and 300 tall, matching the 90 degree turn in onDraw.
        if (vertical) {
            // swap dimensions for vertical layout
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
