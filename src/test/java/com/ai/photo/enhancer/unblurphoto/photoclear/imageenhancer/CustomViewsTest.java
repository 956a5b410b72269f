/*
 * Exercises ReadMoreTextView and TextCraft through what they show and how they react to taps, each
 * inside a plain Activity. The read-more test lays out real text and follows the label's clicks.
 * The two TextCraft tests build the view from attribute sets, then read back the resulting spans
 * and the background that taps leave behind.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.ViewGroup;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.ReadMoreTextView;
import com.belberen.textcraft.TextCraft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's own views as a user meets them (NativeAdPlaceholderView: AdsTest). */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * NATIVE graphics mode measures text for real, and the two-line trim depends on true line
     * breaks.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readMoreTrimsLongTextAndTheLabelExpandsIt() {
        activity.setTheme(R.style.Theme_PhotoEnhancer);
        ReadMoreTextView view = new ReadMoreTextView(activity, null);
        // A width of 300 px forces the repeated text well past two lines.
        activity.setContentView(view, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 39 characters repeated 12 times make 468; trim drops the final space, leaving 467, so
        // the expanded text is exactly text plus " Read less".
        String text = "A long description of the photo tools. ".repeat(12).trim();
        view.setText(text);
        // Idling runs the layout work that was posted, which is when the trim happens.
        shadowOf(Looper.getMainLooper()).idle();

        // Laid out, the text is cut after two lines behind the label.
        CharSequence shown = view.getText();
        assertTrue(shown.toString(), shown.toString().endsWith("... Read more"));
        assertTrue(shown.length() < text.length());
        // The first ClickableSpan is the label, and from its start to the end of the text must
        // read exactly "Read more".
        ClickableSpan label = ((Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class)[0];
        assertEquals("Read more", shown.subSequence(((Spanned) shown).getSpanStart(label), shown.length()).toString());

        // The same span toggles: the first click expands and appends " Read less", and the second
        // trims again.
        label.onClick(view);
        assertEquals(text + " Read less", view.getText().toString());
        label.onClick(view);
        assertTrue(view.getText().toString().endsWith("... Read more"));
    }

    @Test
    public void textCraftShowsItsSegmentsAndItsDeferredClickCallsTheListener() {
        TextCraft craft = new TextCraft(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tcPrimaryText, "PRO")
                .addAttribute(R.attr.tcPrimaryColor, "#FFFF0000")
                .addAttribute(R.attr.tcSecondaryText, "Unlock all")
                .addAttribute(R.attr.tcDeferredClick, "true")
                .build());
        Spanned text = (Spanned) craft.getText();
        // Each segment ends with a newline, so PRO covers characters 0 to 3 and its color span is
        // read there.
        assertEquals("PRO\nUnlock all\n", text.toString());
        ForegroundColorSpan first = text.getSpans(0, 3, ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, first.getForegroundColor());

        // A one-element array lets the lambda change the count.
        int[] clicks = {0};
        craft.setOnClickListener(v -> clicks[0]++);
        craft.performClick();
        assertEquals(1, clicks[0]);
        // The first tap puts a ripple on the view; later taps go straight to the listener.
        assertTrue(craft.getBackground() instanceof RippleDrawable);
        craft.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void textCraftAlignsEachSegmentStrikesAWholeSegmentAndRipplesOnce() {
        TextCraft craft = new TextCraft(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tcPrimaryText, "Right")
                .addAttribute(R.attr.tcPrimaryGravity, "5")
                .addAttribute(R.attr.tcSecondaryText, "Middle")
                .addAttribute(R.attr.tcSecondaryGravity, "17")
                .addAttribute(R.attr.tcSecondaryStrikethrough, "true")
                .addAttribute(R.attr.tcDeferredClick, "true")
                .build());
        Spanned text = (Spanned) craft.getText();
        // Per these assertions, gravity 5 on "Right" (characters 0 to 5) gives ALIGN_OPPOSITE, and
        // 17 on "Middle" (6 to 12, after the newline at 5) gives ALIGN_CENTER.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.getSpans(0, 5, AlignmentSpan.class)[0].getAlignment());
        assertEquals(Layout.Alignment.ALIGN_CENTER, text.getSpans(6, 12, AlignmentSpan.class)[0].getAlignment());
        // With no strikethrough text given, the whole segment is struck.
        StrikethroughSpan struck = text.getSpans(0, text.length(), StrikethroughSpan.class)[0];
        assertEquals("Middle", text.subSequence(text.getSpanStart(struck), text.getSpanEnd(struck)).toString());

        // With no listener, a second tap keeps the ripple the first one set.
        craft.performClick();
        // The ripple set by the first tap is kept, so the second tap must leave the very same
        // drawable in place.
        RippleDrawable ripple = (RippleDrawable) craft.getBackground();
        craft.performClick();
        assertSame(ripple, craft.getBackground());
    }
}
