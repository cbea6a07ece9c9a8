/*
 * Supplies the fully qualified class name of the notification preferences view model as a fixed
 * string.
 */
package app.injection.viewmodels;

public abstract class NotificationPreferencesViewModelClassName {
	public static String getViewModelClassName() {
		return "com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesViewModel";
	}
}
