package activity.notifications;

import com.garrebex.androidapp.services.ActivityDataService;

public abstract class ActivityDataServiceFieldInjector {
	/**
	 * Writes the field directly, so that field must be public.
	 */
	public static void injectCoordinator(ActivityDataService instance, ActivityActions coordinator) {
		instance.dataLayerViewModel = coordinator;
	}

	/**
	 * Like the coordinator, this sets the field without a null check.
	 */
	public static void injectGson(ActivityDataService instance, com.google.gson.Gson gson) {
		instance.gson = gson;
	}
}
