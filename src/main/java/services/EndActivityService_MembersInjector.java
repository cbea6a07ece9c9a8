/*
 * Stores the given ActivityNotifier in an EndActivityService's activityNotificationViewModel
 * field, written directly, so that field must be public.
 */
package services;

import activity.notifications.ActivityNotifier;
import com.garrebex.androidapp.services.EndActivityService;

public abstract class EndActivityService_MembersInjector {
	public static void injectActivityNotifier(EndActivityService instance, ActivityNotifier dispatcher) {
		instance.activityNotificationViewModel = dispatcher;
	}
}
