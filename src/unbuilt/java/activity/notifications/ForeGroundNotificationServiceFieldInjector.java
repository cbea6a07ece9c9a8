package activity.notifications;

import com.garrebex.androidapp.services.ForeGroundNotificationService;

public abstract class ForeGroundNotificationServiceFieldInjector {
	/**
	 * Writes the field directly, so that field must be public.
	 */
	public static void injectForegroundNotifier(ForeGroundNotificationService instance, ActivityNotifier foregroundNotifier) {
		instance.activityNotificationViewModel = foregroundNotifier;
	}
}
