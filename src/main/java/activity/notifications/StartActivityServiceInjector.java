/*
 * Declares the callback through which a StartActivityService is handed over for injection.
 */
package activity.notifications;

import com.garrebex.androidapp.services.StartActivityService;

public interface StartActivityServiceInjector {
	void injectStartActivityService(StartActivityService service);
}
