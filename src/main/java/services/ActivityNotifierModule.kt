/*
 * Builds an ActivityNotifier from the activity repository, preference wrapper, data-layer helper,
 * configuration repository and activity data source, plus the notification manager looked up from
 * the given context.
 */
package services

import activity.notifications.ActivityNotifier
import android.app.NotificationManager
import android.content.Context
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import com.garrebex.core.util.datalayer.DataLayerHelper

/**
 * Each call makes a new notifier. The unchecked cast throws if getSystemService returns null, so
 * the context passed in must offer the notification service.
 */
class ActivityNotifierModule {
    /**
     * NotificationManager is looked up once here, and the notifier keeps that instance for its
     * whole life.
     */
    fun provideActivityNotifier(
        activityRepository: ActivityRepository,
        preferenceWrapper: PreferenceWrapper,
        dataLayerHelper: DataLayerHelper,
        configurationRepository: ConfigurationRepository,
        activityDataSource: ActivityDataSource,
        context: Context
    ) = ActivityNotifier(
        activityRepository,
        preferenceWrapper,
        dataLayerHelper,
        configurationRepository,
        activityDataSource,
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )
}
