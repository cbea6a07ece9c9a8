package activity.notifications;

import com.garrebex.androidapp.services.PendingNotificationService;

public abstract class PendingNotificationServiceFieldInjector {
	public static void injectDispatcher(PendingNotificationService instance, ActivityNotifier dispatcher) {
		// Writes the field directly, so that field must be public.
		instance.activityNotificationViewModel = dispatcher;
	}
}
