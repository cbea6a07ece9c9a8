/*
 * Stores the given ActivityNotifier in a StartActivityService's activityNotificationViewModel
 * field; each call overwrites the previous value.
 */
package services;

import activity.notifications.ActivityNotifier;
import com.garrebex.androidapp.services.StartActivityService;

public abstract class StartActivityService_MembersInjector {
	public static void injectActivityNotifier(StartActivityService instance, ActivityNotifier dispatcher) {
		instance.activityNotificationViewModel = dispatcher;
	}

}
