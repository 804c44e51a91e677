package com.lyrebirdstudio.lyrebirdlibrary;

/**
 * Stand-in for the colour-effect library: the effect names, one per index of
 * {@link EffectFragment#effects}.
 */
public final class EffectNames {

    public static final String[] NAMES = {
            "Gray", "Sepia", "Invert", "Swap RB", "Swap RG", "Swap GB", "Shift GBR", "Shift BRG",
            "Bright", "Dark", "Contrast", "Soft", "Vivid", "Muted", "Red", "Green", "Blue",
            "Warm", "Cool", "Purple", "Cyan", "Yellow", "Red Mono", "Green Mono", "Blue Mono",
            "Negative", "Faded", "Vintage", "Night", "Golden", "Cold Gray", "Duotone", "Pastel",
            "Blend"
    };

    private EffectNames() {
    }
}
