/*
 * Stores an ActivityNotifier in a ForeGroundNotificationService's activityNotificationViewModel
 * field by plain assignment, so a second call replaces the first.
 */
package services;

import activity.notifications.ActivityNotifier;
import com.garrebex.androidapp.services.ForeGroundNotificationService;

public abstract class ForeGroundNotificationService_MembersInjector {
	public static void injectActivityNotifier(ForeGroundNotificationService instance, ActivityNotifier foregroundNotifier) {
		instance.activityNotificationViewModel = foregroundNotifier;
	}
}
