package app.injection.viewmodels;

import dagger.internal.Factory;
import guards.NullChecks;

public abstract class NotificationPreferencesViewModelClassProvider implements Factory {
	public static String getViewModelName() {
		// Returns the same constant name, passed through the null check.
		return (String) NullChecks.requireNonNull(NotificationPreferencesViewModelClassName.getViewModelClassName());
	}
}
