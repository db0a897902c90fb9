/*
 * Thrown when text cannot fit in a receipt line of Line.MAX_CHARS characters.
 */
package core.model.exception;

public class TooManyCharInLineException extends Exception {

    public TooManyCharInLineException(String message) {
        super(message);
    }
}
