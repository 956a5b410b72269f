package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.view.menu.e_2;

import spans.ReadMoreSpan;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.textview.MaterialTextView;

import styleables.Styleables;

import androidx.core.content.ContextCompat;

/**
 * TextView that trims long text and appends a clickable label to switch between the trimmed and
 * full text. Mode 1 trims by character count and mode 0 by line count.
 */
public final class ReadMoreTextView extends MaterialTextView {
    public CharSequence text;
    public TextView.BufferType bufferType;
    public final ReadMoreSpan clickableSpan;
    public int availableWidth;
    /**
     * While true, text over the limit is shown trimmed with the collapsed label. False shows the
     * full text, with the expanded label if enabled.
     */
    public boolean expanded = true;
    public int trimLength;
    public CharSequence trimCollapsedText;
    public CharSequence trimExpandedText;
    public int trimLines, colorClickableText;
    public final boolean showTrimExpandedText;
    public int trimMode;

    public final void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    public final void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public final void setTrimCollapsedText(CharSequence charSequence) {
        this.trimCollapsedText = charSequence;
    }

    public final void setTrimExpandedText(CharSequence charSequence) {
        this.trimExpandedText = charSequence;
    }

    public final void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
    }

    public ReadMoreTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.readMoreTextView);
        // Defaults apply when the attribute is absent: 240 characters, 2 lines, mode 0.
        trimLength = obtainStyledAttributes.getInt(4, 240);
        int resourceId = obtainStyledAttributes.getResourceId(2, R.string.read_more);
        int resourceId2 = obtainStyledAttributes.getResourceId(3, R.string.read_less);
        trimCollapsedText = getResources().getString(resourceId);
        trimExpandedText = getResources().getString(resourceId2);
        trimLines = obtainStyledAttributes.getInt(5, 2);
        colorClickableText = obtainStyledAttributes.getColor(0, ContextCompat.getColor(context, R.color.colorSecondary));
        showTrimExpandedText = obtainStyledAttributes.getBoolean(1, true);
        trimMode = obtainStyledAttributes.getInt(6, 0);
        obtainStyledAttributes.recycle();
        clickableSpan = new ReadMoreSpan(this, 2);
        // Line mode needs a laid-out view. Until availableWidth becomes positive,
        // getDisplayableText returns the text untrimmed.
        if (trimMode == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new e_2(this, 2));
        }
        applyText();
    }

    // Mode 1 trims by character count, mode 0 by line count.
    private final CharSequence getDisplayableText() {
        CharSequence charSequence = text;
        if (trimMode == 1 && charSequence != null && charSequence.length() > trimLength) {
            return expanded ? buildCollapsedText() : buildExpandedText();
        }
        if (trimMode == 0 && charSequence != null && availableWidth > 0) {
            return expanded ? getLayout().getLineCount() > trimLines ? buildCollapsedText() : charSequence : buildExpandedText();
        }
        return charSequence;
    }

    public final void applyText() {
        super.setText(getDisplayableText(), bufferType);
        // The span only receives clicks with a movement method set. A highlight color of 0 hides
        // the press highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    public final SpannableStringBuilder buildCollapsedText() {
        CharSequence charSequence = text;
        int length = charSequence.length();
        if (trimMode != 0) {
            if (trimMode == 1) {
                length = trimLength + 1;
            }
        } else {
            // availableWidth is used here as a character count. For example, a width of 60 with a
            // 9-character label keeps 60 - (9 + 5) = 46 characters. A negative result falls back
            // to trimLength + 1.
            length = availableWidth - (trimCollapsedText.length() + 5);
            if (length < 0) {
                length = trimLength + 1;
            }
        }
        SpannableStringBuilder append = new SpannableStringBuilder(text, 0, length).append("... ").append(trimCollapsedText);
        // The span covers only the appended label.
        append.setSpan(clickableSpan, append.length() - trimCollapsedText.length(), append.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return append;
    }

    public final CharSequence buildExpandedText() {
        // Without the expanded label there is no span, so the full text cannot be collapsed again
        // by tapping.
        if (!showTrimExpandedText) {
            return text;
        }
        CharSequence charSequence = text;
        SpannableStringBuilder append = new SpannableStringBuilder(charSequence, 0, charSequence.length()).append(trimExpandedText);
        append.setSpan(clickableSpan, append.length() - trimExpandedText.length(), append.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return append;
    }

    @Override // android.widget.TextView
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Keeps the raw text. What is displayed is always rebuilt from it by applyText.
        text = charSequence;
        this.bufferType = bufferType;
        applyText();
    }

    /**
     * Only this setter re-renders. The other setters take effect on the next applyText.
     */
    public final void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        applyText();
    }
}
