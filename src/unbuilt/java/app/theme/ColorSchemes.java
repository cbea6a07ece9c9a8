package app.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/**
 * Both schemes are built once at class load and the same instances are returned to every caller.
 */
public abstract class ColorSchemes {

    /**
     * All 29 arguments are positional; reordering getters moves colors between slots, and one
     * swatch may fill several slots.
     */
    private static final ColorScheme lightColorScheme =
            ColorSchemeKt.c(ColorPalette.getSwatchF(), ColorPalette.getSwatchP(), ColorPalette.getSwatchD(), ColorPalette.getSwatchT(), ColorPalette.getSwatchC(), ColorPalette.getSwatchJ(), ColorPalette.getSwatchT(), ColorPalette.getSwatchJ(), ColorPalette.getSwatchT(), ColorPalette.getSwatchCapR(), ColorPalette.getSwatchT(), ColorPalette.getSwatchCapQ(), ColorPalette.getSwatchP(), ColorPalette.getSwatchV(), ColorPalette.getSwatchT(), ColorPalette.getSwatchCapJ(), ColorPalette.getSwatchK(), ColorPalette.getSwatchCapI(), ColorPalette.getSwatchS(), ColorPalette.getSwatchE(), ColorPalette.getSwatchY(), ColorPalette.getSwatchP(), ColorPalette.getSwatchCapT(), ColorPalette.getSwatchT(), ColorPalette.getSwatchCapS(), ColorPalette.getSwatchP(), ColorPalette.getSwatchX(), ColorPalette.getSwatchT(), ColorPalette.getSwatchP());
    /**
     * Also takes 29 positional swatches; keep its order in step when editing the light list.
     */
    private static final ColorScheme darkColorScheme =
            ColorSchemeKt.f(ColorPalette.getSwatchE(), ColorPalette.getSwatchK(), ColorPalette.getSwatchG(), ColorPalette.getSwatchC(), ColorPalette.getSwatchG(), ColorPalette.getSwatchI(), ColorPalette.getSwatchJ(), ColorPalette.getSwatchH(), ColorPalette.getSwatchJ(), ColorPalette.getSwatchCapR(), ColorPalette.getSwatchK(), ColorPalette.getSwatchCapQ(), ColorPalette.getSwatchO(), ColorPalette.getSwatchU(), ColorPalette.getSwatchN(), ColorPalette.getSwatchY(), ColorPalette.getSwatchN(), ColorPalette.getSwatchCapD(), ColorPalette.getSwatchM(), ColorPalette.getSwatchE(), ColorPalette.getSwatchCapK(), ColorPalette.getSwatchK(), ColorPalette.getSwatchCapT(), ColorPalette.getSwatchK(), ColorPalette.getSwatchCapS(), ColorPalette.getSwatchO(), ColorPalette.getSwatchW(), ColorPalette.getSwatchO(), ColorPalette.getSwatchK());

    public static final ColorScheme getLightColorScheme() {
        return lightColorScheme;
    }

    public static final ColorScheme getDarkColorScheme() {
        return darkColorScheme;
    }
}
