/*
 * Declares the callback through which a HalfwayNotificationService is handed over for injection.
 */
package activity.notifications;

import com.garrebex.androidapp.services.HalfwayNotificationService;

public interface HalfwayNotificationServiceInjector {
	void injectHalfwayNotificationService(HalfwayNotificationService service);
}
