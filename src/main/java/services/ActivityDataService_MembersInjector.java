/*
 * Fills an ActivityDataService's fields directly: the ActivityActions goes into dataLayerViewModel
 * and the Gson into gson, in either order.
 */
package services;

import activity.notifications.ActivityActions;
import com.garrebex.androidapp.services.ActivityDataService;

public abstract class ActivityDataService_MembersInjector {
	public static void injectActivityActions(ActivityDataService instance, ActivityActions coordinator) {
		instance.dataLayerViewModel = coordinator;
	}

	public static void injectGson(ActivityDataService instance, com.google.gson.Gson gson) {
		instance.gson = gson;
	}
}
