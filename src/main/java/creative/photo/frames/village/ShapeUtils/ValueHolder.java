/*
 * Mutable box around one int, set in the constructor and changed with setValue.
 */
package creative.photo.frames.village.ShapeUtils;

public class ValueHolder {
    int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ValueHolder(int value) {
        this.value = value;
    }
}
