package core.model;

/**
 * Text printed in exactly width characters: padded on the side its alignment leaves free, or cut.
 */
public class LinePart {

    private final String text;
    private final int width;
    /**
     * Right alignment unless setAlign says otherwise.
     */
    private LinePartAlign align = LinePartAlign.RIGHT;

    public LinePart(String text, int width) {
        this.text = text;
        this.width = width;
    }

    public void setAlign(LinePartAlign align) {
        this.align = align;
    }

    @Override
    public String toString() {
        // Longer text keeps its first width characters, so "abcdef" at width 3 prints "abc".
        String shown = text.length() > width ? text.substring(0, width) : text;
        String padding = " ".repeat(width - shown.length());
        return align == LinePartAlign.LEFT ? shown + padding : padding + shown;
    }
}
