/*
 * Animates between two ARGB colors, with one shared INSTANCE.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    public final static ColorEvaluator INSTANCE = new ColorEvaluator();

    @Override
    public Object evaluate(float fraction, Object startColor, Object endColor) {
        // Each RGB channel is raised to the power 2.2 before blending and to 1/2.2 after it, while
        // alpha is blended linearly. For example, black 0xFF000000 to white 0xFFFFFFFF at fraction
        // 0.5 gives red 0.5, and 255 × 0.5^(1/2.2) ≈ 186.1 rounds to 186, so the result is
        // 0xFFBABABA, not 0xFF808080.
        int startColorInt = (Integer) startColor;
        float startColorAlpha = (float) ((startColorInt >> 24) & 0xff) / 255.0f;
        float startColorRed = (float) Math.pow(((startColorInt >> 16) & 0xff) / 255.0f, 2.2);
        float startColorGreen = (float) Math.pow(((startColorInt >> 8) & 0xff) / 255.0f, 2.2);
        float startColorBlue = (float) Math.pow(((startColorInt) & 0xff) / 255.0f, 2.2);

        int endColorInt = (Integer) endColor;
        float endColorAlpha = (float) ((endColorInt >> 24) & 0xff) / 255.0f;
        float endColorRed = (float) Math.pow(((endColorInt >> 16) & 0xff) / 255.0f, 2.2);
        float endColorGreen = (float) Math.pow(((endColorInt >> 8) & 0xff) / 255.0f, 2.2);
        float endColorBlue = (float) Math.pow(((endColorInt) & 0xff) / 255.0f, 2.2);

        float a = startColorAlpha + fraction * (endColorAlpha - startColorAlpha);
        float r = startColorRed + fraction * (endColorRed - startColorRed);
        float g = startColorGreen + fraction * (endColorGreen - startColorGreen);
        float b = startColorBlue + fraction * (endColorBlue - startColorBlue);

        a *= 255.0f;
        r = 255.0f * (float) Math.pow(r, 1.0 / 2.2);
        g = 255.0f * (float) Math.pow(g, 1.0 / 2.2);
        b = 255.0f * (float) Math.pow(b, 1.0 / 2.2);
        // An alpha of 255 shifted into the top byte makes the packed int negative, which is still
        // the correct ARGB bit pattern.
        return Math.round(a) << 24 |
            Math.round(r) << 16 |
            Math.round(g) << 8 |
            Math.round(b);
    }
}
