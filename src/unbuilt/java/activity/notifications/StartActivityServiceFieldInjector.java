package activity.notifications;

import com.garrebex.androidapp.services.StartActivityService;

public abstract class StartActivityServiceFieldInjector {
	/**
	 * Writes the field directly, so that field must be public.
	 */
	public static void injectDispatcher(StartActivityService instance, ActivityNotifier dispatcher) {
		instance.activityNotificationViewModel = dispatcher;
	}

}
