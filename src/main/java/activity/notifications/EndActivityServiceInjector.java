/*
 * Declares the callback through which an EndActivityService is handed over for injection.
 */
package activity.notifications;

import com.garrebex.androidapp.services.EndActivityService;

public interface EndActivityServiceInjector {
	void injectEndActivityService(EndActivityService service);
}
