/*
 * Declares an empty final class with no fields or methods to call.
 */
package creative.photo.frames.village;

public final class Placeholder {
}
