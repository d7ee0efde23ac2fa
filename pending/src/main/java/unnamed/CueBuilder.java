/*
 * Accumulates one caption row and turns it into a positioned cue. Characters go into text, style
 * changes go into spans as CueStyle entries keyed by their start offset in text, and finished rows
 * go into lines. build joins lines with newlines and appends the styled row from buildSpannable.
 * It then derives a horizontal position from indent and offset and a line from row, returning a
 * Holder, or null when there is nothing to show.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CueBuilder {

    public final ArrayList spans;
    public final ArrayList lines;
    public final StringBuilder text;
    public int mode;
    public int row;
    public int indent;
    public int offset;
    public int rowCount;

    public CueBuilder(int mode, int rowCount) {
        spans = new ArrayList<>();
        lines = new ArrayList<>();
        text = new StringBuilder();
        this.mode = mode;
        spans.clear();
        lines.clear();
        text.setLength(0);
        // Row starts at 15, which build maps to line -2.
        row = 15;
        indent = 0;
        offset = 0;
        this.rowCount = rowCount;
    }

    public final boolean isEmpty()
    {
        return spans.isEmpty() && lines.isEmpty() && text.length() == 0;
    }

    public final void appendChar(char ch)
    {
        // Characters beyond 32 are dropped, matching the 32 columns that build pads against.
        if (text.length() < 32) {
            text.append(ch);
        }
    }

    public final void deleteLast()
    {
        int length = text.length();
        if (length > 0) {
            text.delete(length - 1, length);
            // Styles that began at the removed position move back with it.
            for (int i = spans.size() - 1; i >= 0; i--) {
                CueStyle cueStyle = (CueStyle) spans.get(i);
                // Only the trailing run of styles that start at the old end moves back, and the
                // first earlier style ends the walk. So with text "ab", a style at 2 moves to 1.
                if (cueStyle.start != length) {
                    break;
                }
                cueStyle.start--;
            }
        }
    }

    public final Holder build(int positionAnchor)
    {
        int paddingDelta;
        float position;
        SpannableStringBuilder cueText = new SpannableStringBuilder();

        int lineIndex;
        int endPadding;
        for (lineIndex = 0; lineIndex < this.lines.size(); ++lineIndex) {
            cueText.append((CharSequence) this.lines.get(lineIndex));
            cueText.append('\n');
        }

        cueText.append(this.buildSpannable());
        if (cueText.length() == 0) {
            return null;
        } else {
            // Padding counts the whole cue text, including earlier lines and their newlines.
            // Example: indent 4, offset 0 and 20 characters give endPadding 8 and paddingDelta -4,
            // so with no anchor given, anchor 0 is chosen and position is 4/32*0.8+0.1 = 0.2.
            endPadding = 32 - this.indent - this.offset - cueText.length();
            paddingDelta = this.indent + this.offset - endPadding;
            // Without a given anchor, pick one from how the text sits in the row.
            if (positionAnchor == Integer.MIN_VALUE) {
                // In mode 2, near-equal side paddings or an overflowing row center the cue. For
                // example, indent 10 with 10 characters gives endPadding 12 and delta -2, so
                // anchor 1 and position 0.5.
                if (this.mode == 2 && (Math.abs(paddingDelta) < 3 || endPadding < 0)) {
                    positionAnchor = 1;
                } else if (this.mode == 2 && paddingDelta > 0) {
                    positionAnchor = 2;
                } else {
                    positionAnchor = 0;
                }
            }

            if (positionAnchor == 1) {
                position = 0.5F;
            } else if (positionAnchor == 2) {
                position = (float) (32 - endPadding) / 32.0F * 0.8F + 0.1F;
            } else {
                position = (float) (this.indent + this.offset) / 32.0F * 0.8F + 0.1F;
            }

            int line;
            // Rows up to 7 keep their number, less rowCount - 1 in mode 1 (row 3 with rowCount 4
            // gives 0). Higher rows are counted back from 17.
            if (this.row <= 7) {
                if (this.mode == 1) {
                    line = this.row - (this.rowCount - 1);
                } else {
                    line = this.row;
                }
            } else {
                line = this.row - 17;
            }

            return new Holder(cueText, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
        }
    }

    public final SpannableString buildSpannable()
    {
        // Walks the styles in start order, opening or closing underline, italic and color runs
        // wherever the state changes. Style 8 keeps font and color, style 7 turns italic on and
        // keeps color, and any other style turns italic off and takes its color from
        // CaptionDecoder.STYLE_COLORS.
        SpannableStringBuilder styledText = new SpannableStringBuilder(text);
        int length = styledText.length();
        int underlineStartPosition = -1;
        int fontToggleStartPosition = -1;
        int colorStartPosition = 0;
        int currentColor = -1;
        int nextColor = -1;
        boolean fontToggleCurrent = false;
        for (int spanCount = 0; spanCount < spans.size(); spanCount++) {
            CueStyle sp = (CueStyle) spans.get(spanCount);
            boolean underlineCurrent = sp.underline;
            int style = sp.style;
            if (style != 8) {
                fontToggleCurrent = style == 7;
                if (style != 7) {
                    nextColor = CaptionDecoder.STYLE_COLORS[style];
                }
            }

            int spanStart = sp.start;
            int nextIndex = spanCount + 1;
            // Empty ranges are skipped, yet their italic and color choice carries over to the next
            // style, while their underline flag is lost.
            if (spanStart == (nextIndex < spans.size() ? ((CueStyle) spans.get(nextIndex)).start : length)) {
                continue;
            }

            if (underlineStartPosition != -1 && !underlineCurrent) {
                styledText.setSpan(new UnderlineSpan(), underlineStartPosition, spanStart, 33);
                underlineStartPosition = -1;
            } else if (underlineStartPosition == -1 && underlineCurrent) {
                underlineStartPosition = spanStart;
            }

            if (fontToggleStartPosition != -1 && !fontToggleCurrent) {
                styledText.setSpan(new StyleSpan(2), fontToggleStartPosition, spanStart, 33);
                fontToggleStartPosition = -1;
            } else if (fontToggleStartPosition == -1 && fontToggleCurrent) {
                fontToggleStartPosition = spanStart;
            }

            if (nextColor != currentColor) {
                // -1 marks no open color run, so a color whose value is -1 never gets a span.
                if (currentColor != -1) {
                    styledText.setSpan(new ForegroundColorSpan(currentColor), colorStartPosition, spanStart, 33);
                }
                currentColor = nextColor;
                colorStartPosition = spanStart;
            }
        }

        // Runs still open end at the text end, unless they would be empty.
        if (underlineStartPosition != -1 && underlineStartPosition != length) {
            styledText.setSpan(new UnderlineSpan(), underlineStartPosition, length, 33);
        }

        if (fontToggleStartPosition != -1 && fontToggleStartPosition != length) {
            styledText.setSpan(new StyleSpan(2), fontToggleStartPosition, length, 33);
        }

        if (colorStartPosition != length && currentColor != -1) {
            styledText.setSpan(new ForegroundColorSpan(currentColor), colorStartPosition, length, 33);
        }

        return new SpannableString(styledText);
    }
}
