/*
 * Declares the one method through which a component injects a FirebaseListener service.
 */
package activity.notifications;

import com.garrebex.androidapp.services.FirebaseListener;

public interface FirebaseListenerInjector {
	void injectFirebaseListener(FirebaseListener service);
}
