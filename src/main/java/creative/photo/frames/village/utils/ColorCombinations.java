package creative.photo.frames.village.utils;

/**
 * The text gradients by number, 0 to 13, in ColorPalette's order.
 */
public class ColorCombinations {
    public static int[] gradientColors0() {
        return ColorPalette.rainbowColors();
    }

    public static int[] gradientColors1() {
        return ColorPalette.yellowOrangeColors();
    }

    public static int[] gradientColors2() {
        return ColorPalette.redBlueColors();
    }

    public static int[] gradientColors3() {
        return ColorPalette.orangePinkColors();
    }

    public static int[] gradientColors4() {
        return ColorPalette.tealGreyColors();
    }

    public static int[] gradientColors5() {
        return ColorPalette.cyanBlueColors();
    }

    public static int[] gradientColors6() {
        return ColorPalette.yellowGreenColors();
    }

    public static int[] gradientColors7() {
        return ColorPalette.ltBlueGreenColors();
    }

    public static int[] gradientColors8() {
        return ColorPalette.dpOrangeBlueGreyColors();
    }

    public static int[] gradientColors9() {
        return ColorPalette.dpOrangePurpleColors();
    }

    public static int[] gradientColors10() {
        return ColorPalette.tealPinkColors();
    }

    public static int[] gradientColors11() {
        return ColorPalette.purpleOrangeColors();
    }

    public static int[] gradientColors12() {
        return ColorPalette.tealLightBlueColors();
    }

    public static int[] gradientColors13() {
        return ColorPalette.cyanLightGreenColors();
    }
}
