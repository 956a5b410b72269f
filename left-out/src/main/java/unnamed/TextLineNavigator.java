/*
 * Steps through text one laid-out line at a time, using layoutResult to map offsets to line
 * numbers. Each call passes the range of the line after or before an offset to getRange, or
 * returns null when no such line exists. layoutResult must be set before either method is called.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.util.ArrayList;

public final class TextLineNavigator extends SegmentIteratorBase {
    public static TextLineNavigator instance = null;

    public TextLayout layoutResult;

    public static final ResolvedTextDirection rtl = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltr = ResolvedTextDirection.Ltr;

    public TextLineNavigator(int step) {
        super(step);
    }

    @Override
    public final int[] getNextRange(int i) {
        int[] range = null;
        if (getText().length() > 0 && i < getText().length()) {
            int lineNum;

            if (i < 0) {
                lineNum = layoutResult.lineForOffset(0);
            } else {
                lineNum = layoutResult.lineForOffset(i);
                if (getLineBoundary(lineNum, rtl) != i) lineNum++;
            }

            // Past the last line there is no next range, so null is returned.
            if (lineNum < layoutResult.paragraphs.lineCount) range = getRange(
                getLineBoundary(lineNum, rtl),
                getLineBoundary(lineNum, ltr) + 1
            );
        }
        return range;
    }

    @Override
    public final int[] getPreviousRange(int i) {
        int[] range = null;
        if (getText().length() > 0 && i > 0) {
            int lineNum = 0, text_len = getText().length();

            if (i > text_len) {
                lineNum = layoutResult.lineForOffset(getText().length());
            } else {
                lineNum = layoutResult.lineForOffset(i);
                if (getLineBoundary(lineNum, ltr) + 1 != i) {
                    lineNum--;
                }
            }
            // Before the first line there is no previous range, so null is returned.
            if (lineNum >= 0) range = getRange(
                getLineBoundary(lineNum, rtl),
                getLineBoundary(lineNum, ltr) + 1
            );
        }
        return range;
    }

    /**
     * Returns the start offset of the line when the given direction differs from the paragraph
     * direction at that line, otherwise the offset of the line's last character.
     * @param lineNum line number
     * @param textDirection direction to compare with the paragraph direction
     * @return the line's start or last offset
     */
    public final int getLineBoundary (int lineNum, ResolvedTextDirection textDirection) {
        int boundary = 0;

        int lineStart = layoutResult.lineStart(lineNum);
        if (textDirection != layoutResult.paragraphDirection(lineStart)) {
            boundary = layoutResult.lineStart(lineNum);
        } else {
            ParagraphGroup layoutLtr = layoutResult.paragraphs;
            layoutLtr.checkLineIndex(lineNum);
            ArrayList<ParagraphInfo> infos = (ArrayList<ParagraphInfo>) layoutLtr.paragraphInfos;
            ParagraphInfo info = infos.get(ListHelpers.indexForLine(lineNum, infos));
            // The line index is made local to its paragraph by subtracting the paragraph's first
            // line, and the result is shifted by the paragraph's start offset minus one.
            boundary = info.paragraph.d.d(lineNum - info.startLine) + info.startOffset - 1;
        }
        return boundary;
    }
}
