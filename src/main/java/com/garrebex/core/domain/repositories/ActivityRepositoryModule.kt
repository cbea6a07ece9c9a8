/*
 * Builds the activity repository by handing every collaborator straight to ActivityRepositoryImpl,
 * while callers receive it typed only as the ActivityRepository interface.
 */
package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.database.TiimoActivityDao
import com.garrebex.core.data.database.UnsentActionDao
import com.garrebex.core.data.database.UnsentItemDao
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.services.CalendarService
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

class ActivityRepositoryModule {

    /**
     * Named arguments tie each dependency to the constructor parameter of the same name, so
     * reordering the parameters here cannot swap two values of matching type. The context and
     * calendar service passed in become the repository fields that the activity flows in this
     * package read.
     */
    fun provideActivityRepository(
        webService: WebService,
        tiimoActivityDao: TiimoActivityDao,
        profileDataSource: ProfileDataSource,
        unsentItemDao: UnsentItemDao,
        unsentActionDao: UnsentActionDao,
        calendarService: CalendarService,
        preferenceWrapper: PreferenceWrapper,
        activityDataSource: ActivityDataSource,
        context: Context,
    ): ActivityRepository =
        ActivityRepositoryImpl(
            webService = webService,
            tiimoActivityDao = tiimoActivityDao,
            profileDataSource = profileDataSource,
            unsentItemDao = unsentItemDao,
            unsentActionDao = unsentActionDao,
            calendarService = calendarService,
            preferenceWrapper = preferenceWrapper,
            activityDataSource = activityDataSource,
            context = context
        )
}
