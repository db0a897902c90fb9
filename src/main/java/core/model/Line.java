package core.model;

import core.model.exception.TooManyCharInLineException;

/**
 * One receipt line of at most MAX_CHARS characters, printed with its line break.
 */
public class Line {

    /**
     * The limit counts characters only; the line break added by toString is not counted.
     */
    public static final int MAX_CHARS = 32;

    private final String text;

    public Line(LinePart[] parts) throws TooManyCharInLineException {
        StringBuilder text = new StringBuilder();
        for (LinePart part : parts) {
            text.append(part);
            // Checked after every part, so the exception names the first overflowing part. For
            // example, widths 20 and 13 make 33 characters.
            if (text.length() > MAX_CHARS) {
                throw new TooManyCharInLineException("More than " + MAX_CHARS + " characters: " + text);
            }
        }
        this.text = text.toString();
    }

    /**
     * The label and a space on the left, the value right-aligned in the rest of the line and cut
     * to it.
     */
    public static Line singleLine(String label, String value) throws TooManyCharInLineException {
        // The label takes its length plus one space. "Fecha" leaves 32 - 5 - 1 = 26 for the value.
        int valueWidth = MAX_CHARS - label.length() - 1;
        if (valueWidth < 1) {
            throw new TooManyCharInLineException("No room for a value after: " + label);
        }
        return new Line(new LinePart[]{new LinePart(label + " ", label.length() + 1), new LinePart(value, valueWidth)});
    }

    @Override
    public String toString() {
        // Every line ends in its own break, so lines can be appended straight after each other.
        return text + '\n';
    }
}
