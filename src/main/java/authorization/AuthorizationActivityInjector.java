package authorization;

import com.garrebex.androidapp.ui.authorization.AuthorizationActivity;

public interface AuthorizationActivityInjector {
	/**
	 * Entry point that InjectableComponentActivity casts its Hilt component to.
	 */
	void injectAuthorizationActivity(AuthorizationActivity authorizationActivity);
}
