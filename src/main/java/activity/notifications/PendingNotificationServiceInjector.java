/*
 * Declares the callback through which a PendingNotificationService is handed over for injection.
 */
package activity.notifications;

import com.garrebex.androidapp.services.PendingNotificationService;

public interface PendingNotificationServiceInjector {
	void injectPendingNotificationService(PendingNotificationService service);
}
