/*
 * Declares the one callback that receives a NotificationChannelChangedReceiver instance for member
 * injection.
 */
package activity.notifications;

import com.garrebex.androidapp.services.NotificationChannelChangedReceiver;

public interface NotificationChannelChangedInjector {
	void injectNotificationChannelChangedReceiver(NotificationChannelChangedReceiver receiver);
}
