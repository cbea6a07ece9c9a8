package adapters;

import android.content.res.ColorStateList;

/**
 * Turns a bound colour int into the single-colour ColorStateList that tint attributes take.
 */
public final class ColorStateListHelper {
    private ColorStateListHelper() {
    }

    public static ColorStateList fromColor(int color) {
        return ColorStateList.valueOf(color);
    }

    public static ColorStateList createColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
