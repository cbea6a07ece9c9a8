/*
 * Stores the given ActivityNotifier in a PendingNotificationService's
 * activityNotificationViewModel field; each call overwrites the previous value.
 */
package services;

import activity.notifications.ActivityNotifier;
import com.garrebex.androidapp.services.PendingNotificationService;

public abstract class PendingNotificationService_MembersInjector {
	public static void injectActivityNotifier(PendingNotificationService instance, ActivityNotifier dispatcher) {
		instance.activityNotificationViewModel = dispatcher;
	}
}
