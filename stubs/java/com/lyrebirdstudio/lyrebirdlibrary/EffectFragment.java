/*
 * applyEffect builds the table on first use, copies every pixel out, maps each through apply and
 * writes them back; an index outside 0 to 33 throws. In apply, columns 0 to 3 of a row weigh red,
 * green, blue and alpha, column 4 adds an offset, the alpha row is never read, and each result is
 * clamped to 0..255 and rounded. Example: GRAY turns pure red (255, 0, 0) into 0.299 × 255 = 76.2,
 * giving (76, 76, 76). then multiplies second by first, carrying second's offset column.
 */
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Bitmap;

/**
 * Stand-in for the colour-effect library: 34 colour effects (0..33), each a 4x5 colour matrix
 * as android.graphics.ColorMatrix lays it out, applied to a bitmap's pixels in place.
 */
public class EffectFragment {

    /** The effect table, null until {@link #initEffects()} builds it. */
    public static float[][] effects;

    private static final float[] GRAY = {
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0};
    private static final float[] SEPIA = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};
    private static final float[] INVERT = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};
    private static final float[] BLEND = {
            0.5f, 0.5f, 0, 0, 0,
            0, 0.5f, 0.5f, 0, 0,
            0.5f, 0, 0.5f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * Builds the effect table, in the order of {@link EffectNames#NAMES}.
     */
    public static void initEffects() {
        effects = new float[][]{
                GRAY,
                SEPIA,
                INVERT,
                channels(2, 1, 0),
                channels(1, 0, 2),
                channels(0, 2, 1),
                channels(1, 2, 0),
                channels(2, 0, 1),
                scale(1, 1, 1, 50),
                scale(0.6f, 0.6f, 0.6f, 0),
                scale(1.5f, 1.5f, 1.5f, -64),
                scale(0.6f, 0.6f, 0.6f, 51),
                saturation(2),
                saturation(0.4f),
                scale(1.3f, 0.8f, 0.8f, 0),
                scale(0.8f, 1.3f, 0.8f, 0),
                scale(0.8f, 0.8f, 1.3f, 0),
                then(scale(1.15f, 1, 0.75f, 0), scale(1, 1, 1, 15)),
                scale(0.8f, 0.95f, 1.2f, 0),
                scale(1.1f, 0.7f, 1.2f, 0),
                scale(0.6f, 1.1f, 1.15f, 0),
                scale(1.15f, 1.1f, 0.6f, 0),
                channels(0, 0, 0),
                channels(1, 1, 1),
                channels(2, 2, 2),
                then(GRAY, INVERT),
                then(saturation(0.7f), scale(0.75f, 0.75f, 0.75f, 50)),
                then(SEPIA, scale(0.75f, 0.75f, 0.75f, 50)),
                then(GRAY, new float[]{
                        0.3f, 0, 0, 0, 0,
                        0, 0.4f, 0, 0, 0,
                        0, 0, 0.8f, 0, 30,
                        0, 0, 0, 1, 0}),
                then(scale(1.2f, 1.05f, 0.6f, 0), scale(1, 1, 1, 10)),
                then(GRAY, scale(0.85f, 0.95f, 1.15f, 0)),
                then(GRAY, new float[]{
                        0.8f, 0, 0, 0, 60,
                        0, 0.6f, 0, 0, 10,
                        0, 0, 0.7f, 0, 40,
                        0, 0, 0, 1, 0}),
                then(saturation(0.5f), scale(0.7f, 0.7f, 0.7f, 70)),
                BLEND
        };
    }

    /**
     * Applies effect {@code index} to every pixel of the mutable {@code bitmap}, keeping each
     * pixel's alpha.
     */
    public static void applyEffect(int index, Bitmap bitmap) {
        if (effects == null) {
            initEffects();
        }
        float[] m = effects[index];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = apply(m, pixels[i]);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** One ARGB colour through matrix {@code m}; the alpha is kept. */
    static int apply(float[] m, int color) {
        int alpha = color >>> 24;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * alpha + m[4]);
        int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * alpha + m[9]);
        int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * alpha + m[14]);
        return (alpha << 24) | (nr << 16) | (ng << 8) | nb;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    /** Each output channel takes the input channel named (0 red, 1 green, 2 blue). */
    private static float[] channels(int red, int green, int blue) {
        float[] m = new float[20];
        m[red] = 1;
        m[5 + green] = 1;
        m[10 + blue] = 1;
        m[18] = 1;
        return m;
    }

    private static float[] scale(float red, float green, float blue, float offset) {
        return new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0};
    }

    /** 0 is gray, 1 leaves the colour as it is, above 1 is more vivid. */
    private static float[] saturation(float s) {
        float[] m = new float[20];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                m[row * 5 + col] = (1 - s) * GRAY[col] + (row == col ? s : 0);
            }
        }
        m[18] = 1;
        return m;
    }

    /** The matrix that applies {@code first}, then {@code second}. */
    private static float[] then(float[] first, float[] second) {
        float[] m = new float[20];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 5; col++) {
                float sum = col == 4 ? second[row * 5 + 4] : 0;
                for (int k = 0; k < 4; k++) {
                    sum += second[row * 5 + k] * first[k * 5 + col];
                }
                m[row * 5 + col] = sum;
            }
        }
        return m;
    }
}
