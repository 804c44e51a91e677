/*
 * Supplies the colours for text: one shared list of twenty solid colours and fourteen gradient
 * builders that each return a fresh array. AddtextActivityTest expects the gradient buttons in the
 * same order as these methods, from rainbowColors to cyanLightGreenColors, and expects the swatch
 * strip to have one button per list entry.
 */
package creative.photo.frames.village.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The solid text colours and the 14 text gradients, top to bottom. Each gradient holds at least
 * two colours, as LinearGradient needs.
 */
public class ColorPalette {
    /**
     * Arrays.asList gives a fixed-size list, so add and remove throw. getColors hands this same
     * instance to every caller.
     */
    private static final List<Integer> colors = Arrays.asList(
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF795548, 0xFFF44336,
            0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722);

    public static List<Integer> getColors() {
        return colors;
    }

    /**
     * Each call builds a new array, so a caller may change it without affecting later calls.
     */
    public static int[] rainbowColors() {
        return new int[]{0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0};
    }

    public static int[] yellowOrangeColors() {
        return new int[]{0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800};
    }

    public static int[] redBlueColors() {
        return new int[]{0xFFF44336, 0xFF9C27B0, 0xFF2196F3};
    }

    public static int[] orangePinkColors() {
        return new int[]{0xFFFF9800, 0xFFFF7043, 0xFFE91E63};
    }

    public static int[] tealGreyColors() {
        return new int[]{0xFF009688, 0xFF607D8B, 0xFF9E9E9E};
    }

    public static int[] cyanBlueColors() {
        return new int[]{0xFF00BCD4, 0xFF03A9F4, 0xFF2196F3};
    }

    public static int[] yellowGreenColors() {
        return new int[]{0xFFFFEB3B, 0xFFCDDC39, 0xFF4CAF50};
    }

    public static int[] ltBlueGreenColors() {
        return new int[]{0xFF03A9F4, 0xFF26A69A, 0xFF4CAF50};
    }

    public static int[] dpOrangeBlueGreyColors() {
        return new int[]{0xFFFF5722, 0xFFFF8A65, 0xFF607D8B};
    }

    public static int[] dpOrangePurpleColors() {
        return new int[]{0xFFFF5722, 0xFFE91E63, 0xFF9C27B0};
    }

    public static int[] tealPinkColors() {
        return new int[]{0xFF009688, 0xFFF48FB1, 0xFFE91E63};
    }

    public static int[] purpleOrangeColors() {
        return new int[]{0xFF9C27B0, 0xFFE91E63, 0xFFFF9800};
    }

    public static int[] tealLightBlueColors() {
        return new int[]{0xFF009688, 0xFF00BCD4, 0xFF03A9F4};
    }

    public static int[] cyanLightGreenColors() {
        return new int[]{0xFF00BCD4, 0xFF4DB6AC, 0xFF8BC34A};
    }
}
