/*
 * Declares one callback that takes an ActivityDataService to inject into.
 */
package activity.notifications;

import com.garrebex.androidapp.services.ActivityDataService;

public interface ActivityDataServiceInjector {
	void injectActivityDataService(ActivityDataService service);
}
