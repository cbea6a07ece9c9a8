package activity.notifications;

import com.garrebex.androidapp.services.EndActivityService;

public abstract class EndActivityServiceFieldInjector {
	public static void injectDispatcher(EndActivityService instance, ActivityNotifier dispatcher) {
		// Writes the field directly, so that field must be public.
		instance.activityNotificationViewModel = dispatcher;
	}
}
