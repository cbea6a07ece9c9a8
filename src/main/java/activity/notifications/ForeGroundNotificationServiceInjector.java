/*
 * Declares the one callback through which a ForeGroundNotificationService is handed over for
 * injection.
 */
package activity.notifications;

import com.garrebex.androidapp.services.ForeGroundNotificationService;

public interface ForeGroundNotificationServiceInjector {
	void injectForeGroundNotificationService(ForeGroundNotificationService service);
}
