/*
 * Single no-argument callback whose action runs in execute.
 */
package creative.photo.frames.village.ShapeUtils;

public interface ShapeCallback {
    public void execute();
}
