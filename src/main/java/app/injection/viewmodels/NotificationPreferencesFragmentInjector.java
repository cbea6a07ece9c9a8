/*
 * Declares the one callback that receives a NotificationPreferencesFragment for member injection.
 */
package app.injection.viewmodels;

import com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesFragment;

public interface NotificationPreferencesFragmentInjector {
	void injectNotificationPreferencesFragment(NotificationPreferencesFragment fragment);
}
