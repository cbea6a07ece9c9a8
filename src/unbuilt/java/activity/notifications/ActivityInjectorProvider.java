package activity.notifications;

import android.content.Context;

import com.garrebex.core.domain.PreferenceWrapper;
import com.garrebex.core.domain.repositories.ActivityRepository;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;
import com.garrebex.core.storage.datastore.activity.ActivityDataSource;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import dagger.internal.Factory;
import guards.NullChecks;

public abstract class ActivityInjectorProvider implements Factory {
	public static ActivityNotifier provideActivityInjector(ActivityNotifierFactory factory, ActivityRepository activityRepository, PreferenceWrapper prefs, DataLayerHelper dataLayerHelper, ConfigurationRepository configurationRepository, ActivityDataSource activityDataSource, Context context) {
		// The cast applies to the value returned by the null check. The factory must return an
		// ActivityNotifier, or ClassCastException is thrown here.
		return (ActivityNotifier) NullChecks.requireNonNull(factory.createActivityNotifier(activityRepository, prefs, dataLayerHelper, configurationRepository, activityDataSource, context));
	}
}
