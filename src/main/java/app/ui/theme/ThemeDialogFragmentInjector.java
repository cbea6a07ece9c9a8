package app.ui.theme;

public interface ThemeDialogFragmentInjector {
	/**
	 * Entry point that BaseDialogFragment casts its Hilt component to.
	 */
	void injectThemeDialogFragment(ThemeDialogFragment themeDialogFragment);
}
