/*
 * Calls the module's provider with the repository and dispatcher, and passes the result through
 * Dagger's null check. A null from the module fails here, and each call yields a new
 * ActivityActions.
 */
package services;

import activity.notifications.ActivityActions;
import com.garrebex.core.domain.repositories.ActivityRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;

public abstract class ActivityActionsModule_ProvideActivityActionsFactory implements Factory {
	public static ActivityActions provideActivityActions(ActivityActionsModule factory, ActivityRepository activityRepository, CoroutineDispatcher dispatcher) {
		// The factory must return an ActivityActions, or the cast throws ClassCastException.
		return (ActivityActions) dagger.internal.Preconditions.checkNotNullFromProvides(factory.provideActivityActions(activityRepository, dispatcher));
	}
}
