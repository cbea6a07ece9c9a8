/*
 * Maps ColorPalette swatches onto the Material 3 roles of one light and one dark ColorScheme, both
 * held as read-only properties of a Kotlin object. They are created when the object is first
 * accessed, and nothing here chooses between them by system setting; callers read whichever
 * property they need.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Both schemes are built once and the same instances are returned to every caller. Arguments are
 * the 29 scheme roles in order; one swatch may fill several roles.
 */
object ColorSchemes {
    /**
     * Swatches repeat across roles: swatchT fills seven roles (onPrimaryContainer, onSecondary,
     * onSecondaryContainer, onTertiary, onBackground, onError and outlineVariant), so editing it
     * recolors all of them. Secondary and secondaryContainer are both swatchJ, so this scheme
     * gives the two roles the same color.
     */
    val lightColorScheme: ColorScheme = lightColorScheme(
        primary = ColorPalette.swatchF,
        onPrimary = ColorPalette.swatchP,
        primaryContainer = ColorPalette.swatchD,
        onPrimaryContainer = ColorPalette.swatchT,
        inversePrimary = ColorPalette.swatchC,
        secondary = ColorPalette.swatchJ,
        onSecondary = ColorPalette.swatchT,
        secondaryContainer = ColorPalette.swatchJ,
        onSecondaryContainer = ColorPalette.swatchT,
        tertiary = ColorPalette.swatchCapR,
        onTertiary = ColorPalette.swatchT,
        tertiaryContainer = ColorPalette.swatchCapQ,
        onTertiaryContainer = ColorPalette.swatchP,
        background = ColorPalette.swatchV,
        onBackground = ColorPalette.swatchT,
        surface = ColorPalette.swatchCapJ,
        onSurface = ColorPalette.swatchK,
        surfaceVariant = ColorPalette.swatchCapI,
        onSurfaceVariant = ColorPalette.swatchS,
        surfaceTint = ColorPalette.swatchE,
        inverseSurface = ColorPalette.swatchY,
        inverseOnSurface = ColorPalette.swatchP,
        error = ColorPalette.swatchCapT,
        onError = ColorPalette.swatchT,
        errorContainer = ColorPalette.swatchCapS,
        onErrorContainer = ColorPalette.swatchP,
        outline = ColorPalette.swatchX,
        outlineVariant = ColorPalette.swatchT,
        scrim = ColorPalette.swatchP
    )

    /**
     * Tertiary, tertiaryContainer, surfaceTint, error and errorContainer use the same swatches as
     * the light scheme, so editing those swatches changes both schemes. In this scheme, swatchK
     * fills five roles (onPrimary, onTertiary, inverseOnSurface, onError and scrim), and
     * inversePrimary equals primaryContainer (swatchG).
     */
    val darkColorScheme: ColorScheme = darkColorScheme(
        primary = ColorPalette.swatchE,
        onPrimary = ColorPalette.swatchK,
        primaryContainer = ColorPalette.swatchG,
        onPrimaryContainer = ColorPalette.swatchC,
        inversePrimary = ColorPalette.swatchG,
        secondary = ColorPalette.swatchI,
        onSecondary = ColorPalette.swatchJ,
        secondaryContainer = ColorPalette.swatchH,
        onSecondaryContainer = ColorPalette.swatchJ,
        tertiary = ColorPalette.swatchCapR,
        onTertiary = ColorPalette.swatchK,
        tertiaryContainer = ColorPalette.swatchCapQ,
        onTertiaryContainer = ColorPalette.swatchO,
        background = ColorPalette.swatchU,
        onBackground = ColorPalette.swatchN,
        surface = ColorPalette.swatchY,
        onSurface = ColorPalette.swatchN,
        surfaceVariant = ColorPalette.swatchCapD,
        onSurfaceVariant = ColorPalette.swatchM,
        surfaceTint = ColorPalette.swatchE,
        inverseSurface = ColorPalette.swatchCapK,
        inverseOnSurface = ColorPalette.swatchK,
        error = ColorPalette.swatchCapT,
        onError = ColorPalette.swatchK,
        errorContainer = ColorPalette.swatchCapS,
        onErrorContainer = ColorPalette.swatchO,
        outline = ColorPalette.swatchW,
        outlineVariant = ColorPalette.swatchO,
        scrim = ColorPalette.swatchK
    )
}
