/*
 * Forwards six dependencies to the module's provider in the order its signature declares them. The
 * notifier is returned only after Dagger's null check, which throws if the module gives back null.
 */
package services;

import activity.notifications.ActivityNotifier;
import android.content.Context;

import com.garrebex.core.domain.PreferenceWrapper;
import com.garrebex.core.domain.repositories.ActivityRepository;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;
import com.garrebex.core.storage.datastore.activity.ActivityDataSource;
import com.garrebex.core.util.datalayer.DataLayerHelper;

import dagger.internal.Factory;

public abstract class ActivityNotifierModule_ProvideActivityNotifierFactory implements Factory {
	/**
	 * The context is passed on unchanged, and the module uses it only to look up the notification
	 * manager.
	 */
	public static ActivityNotifier provideActivityNotifier(ActivityNotifierModule factory, ActivityRepository activityRepository, PreferenceWrapper prefs, DataLayerHelper dataLayerHelper, ConfigurationRepository configurationRepository, ActivityDataSource activityDataSource, Context context) {
		// The cast applies to the value returned by the null check. The factory must return an
		// ActivityNotifier, or ClassCastException is thrown here.
		return (ActivityNotifier) dagger.internal.Preconditions.checkNotNullFromProvides(factory.provideActivityNotifier(activityRepository, prefs, dataLayerHelper, configurationRepository, activityDataSource, context));
	}
}
