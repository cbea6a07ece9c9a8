/*
 * Stores the given ActivityNotifier in a HalfwayNotificationService's
 * activityNotificationViewModel field; each call overwrites the previous value.
 */
package services;

import activity.notifications.ActivityNotifier;
import com.garrebex.androidapp.services.HalfwayNotificationService;

public abstract class HalfwayNotificationService_MembersInjector {
	public static void injectActivityNotifier(HalfwayNotificationService instance, ActivityNotifier dispatcher) {
		instance.activityNotificationViewModel = dispatcher;
	}
}
