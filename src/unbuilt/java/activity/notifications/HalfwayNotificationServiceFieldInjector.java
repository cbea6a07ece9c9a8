package activity.notifications;

import com.garrebex.androidapp.services.HalfwayNotificationService;

public abstract class HalfwayNotificationServiceFieldInjector {
	/**
	 * Writes the field directly, so that field must be public.
	 */
	public static void injectDispatcher(HalfwayNotificationService instance, ActivityNotifier dispatcher) {
		instance.activityNotificationViewModel = dispatcher;
	}
}
