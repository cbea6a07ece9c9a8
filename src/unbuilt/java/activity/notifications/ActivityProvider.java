package activity.notifications;

import com.garrebex.core.domain.repositories.ActivityRepository;

import coroutines.Dispatcher;
import dagger.internal.Factory;
import guards.NullChecks;

public abstract class ActivityProvider implements Factory {
	public static ActivityActions provideActivity(ActivityActionsFactory factory, ActivityRepository activityRepository, Dispatcher dispatcher) {
		// The factory must return an ActivityActions, or the cast throws ClassCastException.
		return (ActivityActions) NullChecks.requireNonNull(factory.create(activityRepository, dispatcher));
	}
}
