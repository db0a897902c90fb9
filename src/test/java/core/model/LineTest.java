/*
 * Checks how receipt lines pad, cut and keep within 32 characters, whether built from parts or by
 * Line.singleLine.
 */
package core.model;

import static org.junit.jupiter.api.Assertions.*;

import core.model.exception.TooManyCharInLineException;

import org.junit.jupiter.api.Test;

class LineTest {

    @Test
    void partsArePaddedByAlignmentCutAndKeptWithin32Chars() throws TooManyCharInLineException {
        LinePart left = new LinePart("ab", 4);
        left.setAlign(LinePartAlign.LEFT);
        // The left-aligned "ab" pads to "ab  " and the default right-aligned one to "  ab".
        assertEquals("ab    ab\n", new Line(new LinePart[]{left, new LinePart("ab", 4)}).toString());
        assertEquals("abc", new LinePart("abcdef", 3).toString());
        // The label "Fecha" leaves 32 − 5 − 1 = 26 columns, so the 30-digit value is cut to 26.
        assertEquals("Fecha " + "1".repeat(26) + "\n", Line.singleLine("Fecha", "1".repeat(30)).toString());

        // Parts of 20 + 13 = 33 columns exceed the limit, and a 31-character label leaves 0
        // columns for the value.
        assertThrows(TooManyCharInLineException.class,
                () -> new Line(new LinePart[]{new LinePart("", 20), new LinePart("", 13)}));
        assertThrows(TooManyCharInLineException.class, () -> Line.singleLine("x".repeat(31), "1$"));
    }
}
