/*
 * LinePart pads on the right for LEFT and on the left for RIGHT.
 */
package core.model;

public enum LinePartAlign {
    LEFT,
    RIGHT
}
