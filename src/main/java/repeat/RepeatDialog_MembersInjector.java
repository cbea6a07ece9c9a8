package repeat;

import app.repeat.RepeatDialog;
import com.garrebex.core.domain.ThemeProvider;

public abstract class RepeatDialog_MembersInjector {
	public static void injectThemeProvider(RepeatDialog instance, ThemeProvider themeProvider) {
		// Writes the field directly, so themeProvider must be public on the dialog.
		instance.themeProvider = themeProvider;
	}
}
