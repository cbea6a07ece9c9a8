/*
 * Returns the view model class name from NotificationPreferencesViewModelClassName, passed through
 * Dagger's provides-method null check, which throws if that name is ever null.
 */
package app.injection.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationPreferencesViewModelClassProvider implements Factory {
	public static String getViewModelName() {
		return (String) Preconditions.checkNotNullFromProvides(NotificationPreferencesViewModelClassName.getViewModelClassName());
	}
}
