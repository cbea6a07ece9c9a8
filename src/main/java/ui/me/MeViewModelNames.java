/*
 * Supplies the fully qualified name of the Me screen's view model class as a constant string.
 */
package ui.me;

public abstract class MeViewModelNames {
    public static String getViewModelClassName() {
        return "com.garrebex.androidapp.ui.me.MeViewModel";
    }
}
