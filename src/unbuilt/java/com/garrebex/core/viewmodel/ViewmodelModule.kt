/*
 * Builds view models and a few shared helpers by hand, each provider taking its collaborators as
 * arguments and adding the one Application the module holds wherever a constructor needs it. No
 * provider caches anything, so every call returns a new object, and sharing an instance is up to
 * the caller. Some providers feed others, so the order of calls matters. DataLayerHelper goes into
 * provideThemeProvider, its ThemeProvider goes into provideThemeViewModel, and that ThemeViewModel
 * is what the activity form providers take. Likewise, the PurchaseManager from
 * providePurchaseManager is passed to the main, login, user creation, profile and subscription
 * view models.
 */
package com.garrebex.core.viewmodel

import android.app.Application

import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.IconRepository
import com.garrebex.core.repositories.NotesRepository
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.repositories.UserRepository
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.ThemeProvider
import com.garrebex.core.util.UserTrackingManager
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.payments.PurchaseManager
import com.garrebex.core.viewmodel.activityform.CalendarActivityFormViewModel
import com.garrebex.core.viewmodel.activityform.CreateActivityViewModel
import com.garrebex.core.viewmodel.activityform.EditActivityViewModel
import com.garrebex.core.viewmodel.activityform.InsertActivityViewModel
import com.garrebex.core.viewmodel.libraryviewmodels.ActivityLibraryViewModel
import com.garrebex.core.viewmodel.libraryviewmodels.RoutineLibraryViewModel
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.util.SessionManager

/**
 * The Application given here is the only state the module keeps, and the same reference is handed
 * to every object built from it that takes one.
 */
open class ViewmodelModule(private val application: Application) {

    fun provideMainViewModel(
        sessionManager: SessionManager,
        userRepository: UserRepository,
        profileRepository: ProfileRepository,
        activityRepository: ActivityRepository,
        dataLayerHelper: DataLayerHelper,
        purchaseManager: PurchaseManager,
    ): MainViewModel {
        // Application comes first here, ahead of the injected collaborators, while several other
        // providers pass it last; each call follows its own constructor's order.
        return MainViewModel(
            application,
            sessionManager,
            userRepository,
            profileRepository,
            activityRepository,
            dataLayerHelper,
            purchaseManager
        )
    }

    /**
     * Each call makes a separate PurchaseManager, so callers that want one purchase state across
     * screens must create it once and pass that same instance to every provider that asks for it.
     */
    fun providePurchaseManager() = PurchaseManager(application)

    fun provideLoginViewModel(
        userRepository: UserRepository,
        userTrackingManager: UserTrackingManager,
        profileRepository: ProfileRepository,
        purchaseManager: PurchaseManager,
    ): LoginViewModel {
        // profileRepository and userTrackingManager are passed in the opposite order to this
        // provider's parameters, because the constructor's order decides, not the signature above.
        return LoginViewModel(userRepository, profileRepository, userTrackingManager, purchaseManager, application)
    }

    fun provideRefreshDataViewModel(activityRepository: ActivityRepository): RefreshDataViewModel {
        return RefreshDataViewModel(activityRepository)
    }

    fun provideWidgetViewModel(
        activityRepository: ActivityRepository,
        profileRepository: ProfileRepository,
        preferenceWrapper: PreferenceWrapper,
        themeProvider: ThemeProvider,
    ): WidgetViewModel {
        return WidgetViewModel(activityRepository, profileRepository, preferenceWrapper, themeProvider, application)
    }

    fun provideIconViewModel(iconRepository: IconRepository): IconViewModel {
        return IconViewModel(iconRepository)
    }

    /**
     * The ThemeProvider taken here can be the one built by provideThemeProvider, which in turn
     * needs the DataLayerHelper passed alongside it.
     */
    fun provideDataLayerViewModer(
        activityRepository: ActivityRepository,
        profileRepository: ProfileRepository,
        sessionManager: SessionManager,
        themeProvider: ThemeProvider,
        dataLayerHelper: DataLayerHelper,
    ): DataLayerViewModel {
        return DataLayerViewModel(
            activityRepository,
            profileRepository,
            sessionManager,
            themeProvider,
            dataLayerHelper
        )
    }

    fun provideFirebaseViewModel(
        webService: WebService,
        profileRepository: ProfileRepository,
        sharedPreferenceWrapper: PreferenceWrapper
    ): FirebaseViewModel {
        return FirebaseViewModel(webService, profileRepository, sharedPreferenceWrapper)
    }

    fun provideQuestionViewModel(webService: WebService, profileRepository: ProfileRepository): QuestionViewModel {
        return QuestionViewModel(webService, profileRepository)
    }

    fun provideCreateUserViewModel(
        userRepository: UserRepository,
        activityRepository: ActivityRepository,
        preferenceWrapper: PreferenceWrapper, purchaseManager: PurchaseManager
    ): CreateUserViewModel {
        // purchaseManager is passed by position between named arguments, which Kotlin allows only
        // while it stays in the constructor's third slot, so reordering these arguments can break
        // the call.
        return CreateUserViewModel(
            userRepository = userRepository,
            activityRepository = activityRepository,
            purchaseManager,
            sharedPreferenceWrapper = preferenceWrapper,
            application = application
        )
    }

    fun provideWatchFaceViewModel(
        activityRepository: ActivityRepository, sharedPreferenceWrapper: PreferenceWrapper
    ): WatchFaceViewModel {
        return WatchFaceViewModel(activityRepository, sharedPreferenceWrapper)
    }

    fun provideMeViewModel(
        profileRepository: ProfileRepository,
        userTrackingManager: UserTrackingManager,
        purchaseManager: PurchaseManager,
        dataLayerHelper: DataLayerHelper,
        preferenceWrapper: PreferenceWrapper,
    ): MeViewModel {
        // dataLayerHelper is passed before purchaseManager, swapping the order in which this
        // provider receives them, to match the constructor.
        return MeViewModel(
            profileRepository,
            userTrackingManager,
            dataLayerHelper,
            purchaseManager,
            preferenceWrapper,
            application
        )
    }

    fun provideCurrentActivityViewModel(
        repo: ActivityRepository,
        profileRepository: ProfileRepository,
        preferenceWrapper: PreferenceWrapper
    ): CurrentActivityViewModel {
        return CurrentActivityViewModel(application, repo, profileRepository, preferenceWrapper)
    }

    fun provideSelectSubscriptionViewModel(
        purchaseManager: PurchaseManager,
        userTrackingManager: UserTrackingManager
    ): SelectSubscriptionViewModel {
        return SelectSubscriptionViewModel(purchaseManager, userTrackingManager, application)
    }

    fun providesActivityNotificationViewModel(
        repo: ActivityRepository,
        preferenceWrapper: PreferenceWrapper,
        dataLayerHelper: DataLayerHelper,
    ): ActivityNotificationViewModel {
        return ActivityNotificationViewModel(repo, preferenceWrapper, dataLayerHelper)
    }

    fun provideChecklistViewModel(
        activityRepository: ActivityRepository, dataLayerHelper: DataLayerHelper
    ): ChecklistViewModel {
        return ChecklistViewModel(activityRepository, dataLayerHelper)
    }

    fun provideInsertRoutineViewModel(activityRepository: ActivityRepository): InsertRoutineViewModel {
        return InsertRoutineViewModel(activityRepository)
    }

    fun provideRoutineLibraryViewModel(activityRepository: ActivityRepository): RoutineLibraryViewModel {
        return RoutineLibraryViewModel(activityRepository)
    }

    fun provideDaysActivitiesViewModel(
        activityRepo: ActivityRepository,
        notesRepository: NotesRepository,
        dataLayerHelper: DataLayerHelper,
        preferenceWrapper: PreferenceWrapper,
    ): DaysActivitiesViewModel {
        return DaysActivitiesViewModel(
            application,
            activityRepo,
            notesRepository,
            dataLayerHelper,
            preferenceWrapper
        )
    }

    /**
     * The ThemeViewModel argument has to exist before this call, so provideThemeProvider and
     * provideThemeViewModel run first; the same applies to provideInsertViewModel and
     * provideEditViewModel below.
     */
    fun provideCalendarActivityViewModel(
        activityRepository: ActivityRepository, notesRepository: NotesRepository,
        themeViewModel: ThemeViewModel
    ): CalendarActivityFormViewModel {
        // themeViewModel is placed between the two repositories here, unlike the insert and edit
        // providers, which pass it after notesRepository.
        return CalendarActivityFormViewModel(
            activityRepository, themeViewModel, notesRepository, application
        )
    }

    /**
     * Needs no collaborators and not even the Application, so it can be called at any point
     * without setting anything else up.
     */
    fun provideCurrentTimeViewModel(): CurrentTimeViewModel {
        return CurrentTimeViewModel()
    }

    fun provideProfileViewModel(repo: ProfileRepository) = ProfileViewModel(repo)

    fun provideNotesViewModel(
        preferenceWrapper: PreferenceWrapper,
        notesRepository: NotesRepository
    ): NotesViewModel {
        return NotesViewModel(
            preferenceWrapper, notesRepository, application
        )
    }

    fun provideInsertViewModel(
        activityRepository: ActivityRepository,
        notesRepository: NotesRepository,
        themeViewModel: ThemeViewModel,
        userTrackingManager: UserTrackingManager
    ): InsertActivityViewModel {
        return InsertActivityViewModel(
            activityRepository, notesRepository, themeViewModel, userTrackingManager, application
        )
    }

    fun provideEditViewModel(
        activityRepository: ActivityRepository,
        notesRepository: NotesRepository,
        themeViewModel: ThemeViewModel
    ): EditActivityViewModel {
        return EditActivityViewModel(
            activityRepository, notesRepository, themeViewModel, application
        )
    }

    fun provideCreateViewModel(activityRepository: ActivityRepository): CreateActivityViewModel {
        return CreateActivityViewModel(activityRepository, application)
    }

    /**
     * This is the start of the theme chain: its result feeds provideThemeViewModel, and it is also
     * what the widget and data layer providers take as their ThemeProvider.
     */
    fun provideThemeProvider(dataLayerHelper: DataLayerHelper): ThemeProvider {
        return ThemeProvider(application, dataLayerHelper)
    }

    fun provideThemeViewModel(themeProvider: ThemeProvider): ThemeViewModel {
        return ThemeViewModel(themeProvider)
    }

    /**
     * The user-activity factory is passed before the Tiimo-activity factory, and the constructor
     * relies on that position, since both arguments are unnamed.
     */
    fun provideActivityLibrarySheetViewModel(
        recentUserActivityDataSourceFactory: RecentUserActivityDataSourceFactory,
        tiimoActivityDataSourceFactory: RecentTiimoActivityDataSourceFactory
    ): ActivityLibraryViewModel {
        return ActivityLibraryViewModel(recentUserActivityDataSourceFactory, tiimoActivityDataSourceFactory)
    }
}
