/*
 * Holds a single public int constant, 2130837504, with no behavior or state.
 */
package creative.photo.frames.village;

public final class AnimatorResources {
	public static final int design_appbar_state_list_animator = 2130837504;
}
