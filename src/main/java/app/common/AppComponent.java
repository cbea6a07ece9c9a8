/*
 * Builds the app's object graph as a tree of dependency-injection components. Builder creates one
 * app-wide component. That component hands out builders for retained, activity, fragment, service
 * and view-model components, and each child keeps references to its parents and reads their fields
 * directly. In every scope, objects that must be shared sit in Provider fields that wrap an
 * int-keyed SwitchingProvider in DoubleCheck, so the matching switch case runs once and its result
 * is reused. Objects with no such field are asked from their module again on each request. Builder
 * must receive an ApplicationContextModule before build(), because nearly every object reaches the
 * Android context through it.
 */
package app.common;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.appsflyer.AppsFlyerLib;
import com.braze.Braze;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garrebex.androidapp.TiimoApplication;
import com.garrebex.androidapp.services.ActivityDataService;
import com.garrebex.androidapp.services.EndActivityService;
import com.garrebex.androidapp.services.FirebaseListener;
import com.garrebex.androidapp.services.ForeGroundNotificationService;
import com.garrebex.androidapp.services.HalfwayNotificationService;
import com.garrebex.androidapp.services.NotificationChannelChangedReceiver;
import com.garrebex.androidapp.services.PendingNotificationService;
import com.garrebex.androidapp.services.StartActivityService;
import com.garrebex.androidapp.ui.SettingsActivity;
import com.garrebex.androidapp.ui.TiimoAndroidViewModel;
import com.garrebex.androidapp.ui.TiimoViewModel;
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity;
import com.garrebex.androidapp.ui.authorization.AuthorizationViewModel;
import com.garrebex.androidapp.ui.authorization.landing.LandingViewModel;
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel;
import com.garrebex.androidapp.ui.authorization.signup.SignUpViewModel;
import com.garrebex.androidapp.ui.common.CurrentActivityViewModel;
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel;
import com.garrebex.androidapp.ui.common.FreemiumBannerViewModel;
import com.garrebex.androidapp.ui.common.ProfileViewModel;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.androidapp.ui.common.activity.ActivityViewModel;
import com.garrebex.androidapp.ui.common.colorpicker.ColorPickerViewModel;
import com.garrebex.androidapp.ui.common.icon.IconViewModel;
import com.garrebex.androidapp.ui.common.profile.SelectProfileDialog;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferDialogFragment;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOptionsFragment;
import com.garrebex.androidapp.ui.getstarted.GetStartedFragment;
import com.garrebex.androidapp.ui.getstarted.GetStartedViewModel;
import com.garrebex.androidapp.ui.main.MainActivity;
import com.garrebex.androidapp.ui.main.MainScreenFragment;
import com.garrebex.androidapp.ui.main.MainScreenViewModel;
import com.garrebex.androidapp.ui.main.MainViewModel;
import com.garrebex.androidapp.ui.me.MeFragment;
import com.garrebex.androidapp.ui.me.MeViewModel;
import com.garrebex.androidapp.ui.me.calendar.CalendarSelectViewModel;
import com.garrebex.androidapp.ui.me.messagepreferences.MessagePreferencesFragment;
import com.garrebex.androidapp.ui.me.messagepreferences.MessagePreferencesViewModel;
import com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesFragment;
import com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesViewModel;
import com.garrebex.androidapp.ui.myday.ActivityLibraryViewModel;
import com.garrebex.androidapp.ui.myday.EditActivityViewModel;
import com.garrebex.androidapp.ui.myday.InsertActivityViewModel;
import com.garrebex.androidapp.ui.myday.ActivityFormDialogFragment;
import com.garrebex.androidapp.ui.myday.MyDayFragment;
import androidx.fragment.app.Fragment;
import com.garrebex.androidapp.ui.myday.MyDayViewModel;
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment;
import app.repeat.RepetitionDialogFragment;
import com.garrebex.androidapp.ui.myday.activityform.CalendarActivityFormViewModel;
import com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel;
import com.garrebex.androidapp.ui.myday.activityform.TimeSelectDialog;
import com.garrebex.androidapp.ui.myday.carousel.CarouselViewModel;
import com.garrebex.androidapp.ui.myday.notes.NotesViewModel;
import com.garrebex.androidapp.ui.myday.routines.InsertRoutineDialog;
import com.garrebex.androidapp.ui.myday.routines.RoutineLibraryViewModel;
import com.garrebex.androidapp.ui.now.NowFragment;
import com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesFragment;
import com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesViewModel;
import com.garrebex.androidapp.ui.widget.currentactivity.ActivityListService;
import com.garrebex.androidapp.ui.widget.currentactivity.ChecklistService;
import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver;
import com.garrebex.core.data.database.CalendarEventDao;
import com.garrebex.core.data.database.DataBase;
import com.garrebex.core.data.database.DataBaseModule;
import com.garrebex.core.data.database.DataBaseModule_ProvideCalendarEventDaoFactory;
import com.garrebex.core.data.database.DataBaseModule_ProvideDatabaseInstanceFactory;
import com.garrebex.core.data.database.DataBaseModule_ProvideIconDaoFactory;
import com.garrebex.core.data.database.DataBaseModule_ProvideTiimoActivityDaoFactory;
import com.garrebex.core.data.database.DataBaseModule_ProvideUnsentActionDaoFactory;
import com.garrebex.core.data.database.DataBaseModule_ProvideUnsentItemDaoFactory;
import com.garrebex.core.data.database.IconDao;
import com.garrebex.core.data.database.TiimoActivityDao;
import com.garrebex.core.data.database.UnsentActionDao;
import com.garrebex.core.data.database.UnsentItemDao;
import com.garrebex.core.data.database.notes.NoteDao;
import com.garrebex.core.data.database.notes.NotesDatabase;
import com.garrebex.core.data.database.notes.NotesDatabaseModule_ProvideNoteDaoFactory;
import com.garrebex.core.data.database.notes.NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorageModule;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorageModule_ProvideDeepLinkMemoryStorageFactory;
import com.garrebex.core.data.filereader.FileReader;
import com.garrebex.core.data.filereader.FileReaderModule;
import com.garrebex.core.data.filereader.FileReaderModule_ProvideFileReaderFactory;
import com.garrebex.core.data.tracking.AppsFlyerTracker;
import com.garrebex.core.data.tracking.AppsFlyerTrackerModule;
import com.garrebex.core.data.tracking.AppsFlyerTrackerModule_ProvideAppsFlyerFactory;
import com.garrebex.core.data.tracking.AppsFlyerTrackerModule_ProvideAppsFlyerTrackerFactory;
import com.garrebex.core.data.tracking.BrazeTracker;
import com.garrebex.core.data.tracking.BrazeTrackerModule;
import com.garrebex.core.data.tracking.BrazeTrackerModule_ProvideBrazeFactory;
import com.garrebex.core.data.tracking.BrazeTrackerModule_ProvideBrazeTrackerFactory;
import com.garrebex.core.data.tracking.BrazeTrackingFilter;
import com.garrebex.core.data.tracking.BrazeTrackingFilterModule;
import com.garrebex.core.data.tracking.BrazeTrackingFilterModule_ProvideBrazeTrackingFilterFactory;
import com.garrebex.core.data.tracking.MixpanelTracker;
import com.garrebex.core.data.tracking.MixpanelTrackerModule;
import com.garrebex.core.data.tracking.MixpanelTrackerModule_ProvideMixpanelFactory;
import com.garrebex.core.data.tracking.MixpanelTrackerModule_ProvideMixpanelTrackerFactory;
import com.garrebex.core.data.webapi.AuthWebService;
import com.garrebex.core.data.webapi.BrazeWebService;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.data.webapi.WebServiceModule;
import com.garrebex.core.data.webapi.WebServiceModule_ProvideAuthWebServiceFactory;
import com.garrebex.core.data.webapi.WebServiceModule_ProvideBrazeWebServiceFactory;
import com.garrebex.core.data.webapi.WebServiceModule_ProvideGsonFactory;
import com.garrebex.core.data.webapi.WebServiceModule_ProvideRetrofitFactory;
import com.garrebex.core.data.webapi.WebServiceModule_ProvideTiimoBackendFactory;
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptor;
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptorModule;
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptorModule_ProvideBrazeInterceptorFactory;
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor;
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory;
import com.garrebex.core.data.webapi.util.SessionManager;
import com.garrebex.core.data.webapi.util.SessionManagerModule;
import com.garrebex.core.data.webapi.util.SessionManagerModule_ProvideEncryptedSharedPreferencesFactory;
import com.garrebex.core.data.webapi.util.SessionManagerModule_ProvideSessionManagerFactory;
import com.garrebex.core.data.webapi.util.TiimoSessionManager;
import com.garrebex.core.domain.PreferenceWrapper;
import com.garrebex.core.domain.PreferencesWrapperModule;
import com.garrebex.core.domain.PreferencesWrapperModule_ProvidePreferencesWrapperFactory;
import com.garrebex.core.domain.ThemeProvider;
import com.garrebex.core.domain.ThemeProviderModule;
import com.garrebex.core.domain.ThemeProviderModule_ProvideThemeProviderFactory;
import com.garrebex.core.domain.payments.PurchaseManager;
import com.garrebex.core.domain.payments.PurchaseManagerModule2;
import com.garrebex.core.domain.payments.PurchaseManagerModule2_ProvidePurchaseManagerFactory;
import com.garrebex.core.domain.repositories.ActivityFormRepository;
import com.garrebex.core.domain.repositories.ActivityFormRepositoryModule;
import com.garrebex.core.domain.repositories.ActivityFormRepositoryModule_ProvideActivityFormRepositoryFactory;
import com.garrebex.core.domain.repositories.ActivityRepository;
import com.garrebex.core.domain.repositories.ActivityRepositoryModule;
import com.garrebex.core.domain.repositories.ActivityRepositoryModule_ProvideActivityRepositoryFactory;
import com.garrebex.core.domain.repositories.IconRepository;
import com.garrebex.core.domain.repositories.IconRepositoryModule;
import com.garrebex.core.domain.repositories.IconRepositoryModule_ProvideIconRepositoryFactory;
import com.garrebex.core.domain.repositories.NoteBlock;
import com.garrebex.core.domain.repositories.NoteBlockModule;
import com.garrebex.core.domain.repositories.NoteBlockModule_ProvideNoteBlockFactory;
import com.garrebex.core.domain.repositories.ProfileRepository;
import com.garrebex.core.domain.repositories.ProfileRepositoryModule;
import com.garrebex.core.domain.repositories.ProfileRepositoryModule_ProvideProfileRepositoryFactory;
import com.garrebex.core.domain.repositories.UserRepository;
import com.garrebex.core.domain.repositories.UserRepositoryModule;
import com.garrebex.core.domain.repositories.UserRepositoryModule_ProvideUserRepositoryFactory;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepositoryModule;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepositoryModule_ProvideConfigurationRepositoryFactory;
import com.garrebex.core.domain.repositories.tracking.TrackingRepository;
import com.garrebex.core.domain.repositories.tracking.TrackingRepositoryModule;
import com.garrebex.core.domain.repositories.tracking.TrackingRepositoryModule_ProvideTrackingRepositoryFactory;
import com.garrebex.core.domain.services.CalendarService;
import com.garrebex.core.domain.services.CalendarServiceModule;
import com.garrebex.core.domain.services.CalendarServiceModule_ProvideCalendarServiceFactory;
import com.garrebex.core.repository.LandingRepository;
import com.garrebex.core.repository.LandingRepositoryModule_ProvideLandingRepositoryFactory;
import com.garrebex.core.repository.LoginRepository;
import com.garrebex.core.repository.LoginRepositoryModule_ProvideLoginRepositoryFactory;
import com.garrebex.core.repository.RefreshRepository;
import com.garrebex.core.request.Services;
import com.garrebex.core.request.ServicesModule_ProvideServicesFactory;
import com.garrebex.core.request.interceptors.AuthorizationInterceptor;
import com.garrebex.core.request.interceptors.AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory;
import com.garrebex.core.request.interceptors.UserInterceptor;
import com.garrebex.core.request.interceptors.UserInterceptorModule_ProvideUserInterceptorFactory;
import com.garrebex.core.request.requests.auth.AuthorizationServices;
import com.garrebex.core.request.requests.auth.AuthorizationServicesModule_ProvideAuthorizeServicesFactory;
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequest;
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory;
import com.garrebex.core.request.requests.auth.landing.questions.QuestionRequestModule_ProvideQuestionRequestFactory;
import com.garrebex.core.request.requests.auth.landing.questions.QuestionsRequest;
import com.garrebex.core.request.requests.auth.login.LoginRequest;
import com.garrebex.core.request.requests.auth.login.LoginRequestModule_ProvideLoginRequestFactory;
import com.garrebex.core.request.requests.auth.login.google.GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory;
import com.garrebex.core.request.requests.auth.login.google.GoogleSignInRequest;
import com.garrebex.core.request.requests.auth.logout.LogoutRequest;
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule_ProvideLogoutRequestFactory;
import com.garrebex.core.request.requests.auth.recover.RecoverRequest;
import com.garrebex.core.request.requests.auth.recover.RecoverRequestModule_ProvideRecoverRequestFactory;
import com.garrebex.core.request.requests.auth.refresh.RefreshRequest;
import com.garrebex.core.request.requests.auth.refresh.RefreshRequestModule_ProvideRefreshRequestFactory;
import com.garrebex.core.request.requests.user.create.CreateRequest;
import com.garrebex.core.request.requests.user.create.CreateRequestModule_ProvideCreateRequestFactory;
import com.garrebex.core.request.requests.user.profile.CreateProfileRequest;
import com.garrebex.core.request.requests.user.profile.CreateProfileRequestModule_ProvideCreateProfileRequestFactory;
import com.garrebex.core.request.requests.user.profile.ProfileRequest;
import com.garrebex.core.request.requests.user.profile.ProfileRequestModule_ProvideProfileRequestFactory;
import com.garrebex.core.request.requests.user.profiles.ProfilesRequest;
import com.garrebex.core.request.requests.user.profiles.ProfilesRequestModule_ProvideProfilesRequestFactory;
import com.garrebex.core.storage.datastore.activity.ActivityDataSource;
import com.garrebex.core.storage.datastore.activity.ActivityDataSourceModule_ProvideActivityDataSourceFactory;
import com.garrebex.core.storage.datastore.activity.ActivityDataSourceModule_ProvideActivityDataStoreFactory;
import com.garrebex.core.storage.datastore.colors.ColorDataSource;
import com.garrebex.core.storage.datastore.colors.ColorsDataSourceModule_ProvideColorsDataSourceFactory;
import com.garrebex.core.storage.datastore.colors.ColorsDataSourceModule_ProvideColorsDataStoreFactory;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;
import com.garrebex.core.storage.datastore.profile.ProfileDataStoreModule;
import com.garrebex.core.storage.datastore.profile.ProfileDataStoreModule_ProvideDataStoreFactory;
import com.garrebex.core.storage.datastore.profile.ProfileDataStoreModule_ProvideProfileDataStoreFactory;
import com.garrebex.core.storage.datastore.theme.ThemeDataSource;
import com.garrebex.core.storage.datastore.theme.ThemeDataSourceModule_ProvideThemeDataSourceFactory;
import com.garrebex.core.storage.datastore.theme.ThemeDataSourceModule_ProvideThemeDataStoreFactory;
import com.garrebex.core.storage.datastore.user.UserDataSource;
import com.garrebex.core.storage.datastore.user.UserDataSourceModule_ProvideUserDataSourceFactory;
import com.garrebex.core.storage.datastore.user.UserDataSourceModule_ProvideUserDataStoreFactory;
import com.garrebex.core.storage.realm.NoteRepository;
import com.garrebex.core.storage.realm.NoteRepositoryModule_ProvideNoteRepositoryFactory;
import com.garrebex.core.storage.realm.RealmModule_ProvideAppFactory;
import com.garrebex.core.util.DispatcherModule_ProvidesDefaultDispatcherFactory;
import com.garrebex.core.util.DispatcherModule_ProvidesIoDispatcherFactory;
import com.garrebex.core.util.NetworkUtil;
import com.garrebex.core.util.NetworkUtilModule;
import com.garrebex.core.util.NetworkUtilModule_ProvideNetworkUtilFactory;
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory;
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactoryModule;
import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactoryModule_ProvideRecentTiimoActivityDataSourceFactoryFactory;
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory;
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactoryModule;
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory;
import com.garrebex.core.util.datalayer.DataLayerHelper;
import com.garrebex.core.util.datalayer.DataLayerHelperModule;
import com.garrebex.core.util.datalayer.DataLayerHelperModule_ProvideDataLayerHelperFactory;
import com.garrebex.core.viewmodel.FirebaseViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import activityform.CalendarActivityFormViewModel_HiltModules_KeyModule_ProvideFactory;
import activityform.CreateActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import activityview.ActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import app.core.ActivityAlarmScheduler;
import alarms.AlarmSchedulerModule;
import alarms.AlarmSchedulerModule_ProvideAlarmSchedulerFactory;
import authorization.AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory;
import base.TiimoAndroidViewModel_HiltModules_KeyModule_ProvideFactory;
import base.TiimoViewModel_HiltModules_KeyModule_ProvideFactory;
import app.calendar.CalendarSelectDialogFragment;
import app.calendar.CalendarSelectInjections;
import app.calendar.CalendarSelectViewModelKeyProvider;
import carousel.CarouselViewModel_HiltModules_KeyModule_ProvideFactory;
import carousel.CarouselRepository;
import carousel.CarouselModule;
import carouseldata.CarouselModule_ProvideCarouselDataSourceFactory;
import carouseldata.CarouselModule_ProvideCarouselDataStoreFactory;
import colorpicker.ColorPickerFragment;
import colorpicker.ColorPickerViewModel_HiltModules_KeyModule_ProvideFactory;
import common.CurrentActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import common.DaysActivitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import common.FreemiumBannerViewModel_HiltModules_KeyModule_ProvideFactory;
import common.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import common.ThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garrebex.androidapp.ui.myday.ActivityPickerFragment;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import app.common.ActivityRetainedComponentBuilder;
import app.common.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import getstarted.GetStartedViewModel_HiltModules_KeyModule_ProvideFactory;
import app.iconpicker.IconPickerSheet;
import icon.IconViewModel_HiltModules_KeyModule_ProvideFactory;
import landing.LandingViewModel_HiltModules_KeyModule_ProvideFactory;
import login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import main.MainScreenFragment_MembersInjector;
import main.MainScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import me.MeFragment_MembersInjector;
import me.MeViewModel_HiltModules_KeyModule_ProvideFactory;
import messagepreferences.MessagePreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import myday.ActivityLibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import myday.EditActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import myday.InsertActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import myday.MyDayFragment_MembersInjector;
import myday.MyDayViewModel_HiltModules_KeyModule_ProvideFactory;
import app.notes.NoteEditorDialog;
import notes.NotesViewModel_HiltModules_KeyModule_ProvideFactory;
import notifications.NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory;
import now.NowFragment_MembersInjector;
import datepicker.DatePickerBottomSheetFragment;
import datepicker.DatePickerBottomSheetFragment_MembersInjector;
import premadeactivities.AddPremadeActivitiesViewModel_HiltModules_KeyModule_ProvideFactory;
import retrofit2.Retrofit;
import app.ui.myday.RoutineLibrarySheet;
import routines.RoutineLibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import activity.notifications.ActivityActions;
import services.ActivityActionsModule;
import services.ActivityActionsModule_ProvideActivityActionsFactory;
import services.ActivityDataService_MembersInjector;
import activity.notifications.ActivityNotifier;
import services.ActivityNotifierModule;
import services.ActivityNotifierModule_ProvideActivityNotifierFactory;
import services.EndActivityService_MembersInjector;
import services.FirebaseListener_MembersInjector;
import services.ForeGroundNotificationService_MembersInjector;
import services.HalfwayNotificationService_MembersInjector;
import services.NotificationChannelChangedReceiver_MembersInjector;
import services.PendingNotificationService_MembersInjector;
import services.StartActivityService_MembersInjector;
import signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import paywall.PaywallTermsFormatter;
import subscriptionoffer.PaywallTermsFormatterModule;
import subscriptionoffer.PaywallTermsFormatterModule_ProvidePaywallTermsFormatterFactory;
import subscriptionoffer.SubscriptionOfferViewModel_HiltModules_KeyModule_ProvideFactory;
import app.repeat.RepeatDialog;
import repeat.RepeatDialog_MembersInjector;
import app.ui.theme.ThemeDialogFragment;
import widget.ActivityListService_MembersInjector;
import widget.ChecklistService_MembersInjector;
import widget.CurrentActivityWidgetReceiver_MembersInjector;
import widget.WidgetHelper;
import widget.WidgetHelperModule;
import widget.WidgetHelperModule_ProvideWidgetHelperFactory;
import widget.WidgetPresenter;
import widget.WidgetPresenterModule;
import widget.WidgetPresenterModule_ProvideWidgetPresenterFactory;
import widget.WidgetStore;
import widget.WidgetStoreModule;
import widget.WidgetStoreModule_ProvideWidgetStoreFactory;
import widgetutil.WidgetIconLoader;
import widgetutil.WidgetIconLoaderModule;
import widgetutil.WidgetIconLoaderModule_ProvideWidgetIconLoaderFactory;
import widgetutil.WidgetSizeCalculator;
import widgetutil.WidgetSizeCalculatorModule;
import widgetutil.WidgetSizeCalculatorModule_ProvideWidgetSizeCalculatorFactory;
import widgetutil.WidgetStringBuilder;
import widgetutil.WidgetStringBuilderModule;
import widgetutil.WidgetStringBuilderModule_ProvideWidgetStringBuilderFactory;
import widgetutil.WidgetUpdateBroadcaster;
import widgetutil.WidgetUpdateBroadcasterModule;
import widgetutil.WidgetUpdateBroadcasterModule_ProvideWidgetUpdateBroadcasterFactory;

/**
 * Exposes only the static builder() entry point; all components and builders are private nested
 * classes, so Builder is the only way code outside can obtain a graph.
 */
public abstract class AppComponent {

	/**
	 * Each call returns a new Builder. Two builders that are both built give two separate graphs,
	 * each with its own cached singletons, so nothing is shared between them.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the module instances that the app-wide component is built from. Only
	 * applicationContextModule has a setter. Every other field is private and is assigned only
	 * inside build(), so on a first build it is always null and gets a module from its no-argument
	 * constructor.
	 */
	public static final class Builder {
		/**
		 * Field names do not always follow the type: activityNotifierFactory,
		 * alarmSchedulerFactory, widgetFactory, activityActionsFactory and
		 * paywallTermsFormatterFactory hold modules, and applicationAccessor holds the application
		 * module. They keep these names through AppComponentImpl.
		 */
		private ActivityFormRepositoryModule activityFormRepositoryModule;
		private ActivityNotifierModule activityNotifierFactory;
		private ActivityRepositoryModule activityRepositoryModule;
		private AlarmSchedulerModule alarmSchedulerFactory;
		private ApplicationContextModule applicationContextModule;
		private TiimoApplicationModule applicationAccessor;
		private AppsFlyerTrackerModule appsFlyerTrackerModule;
		private BrazeInterceptorModule brazeInterceptorModule;
		private BrazeTrackerModule brazeTrackerModule;
		private BrazeTrackingFilterModule brazeTrackingFilterModule;
		private CalendarServiceModule calendarServiceModule;
		private CarouselModule carouselModule;
		private ConfigurationRepositoryModule configurationRepositoryModule;
		private WidgetHelperModule widgetModule;
		private WidgetPresenterModule widgetFactory;
		private DataBaseModule dataBaseModule;
		private DataLayerHelperModule dataLayerHelperModule;
		private ActivityActionsModule activityActionsFactory;
		private DeepLinkMemoryStorageModule deepLinkMemoryStorageModule;
		private FileReaderModule fileReaderModule;
		private IconRepositoryModule iconRepositoryModule;
		private MixpanelTrackerModule mixpanelTrackerModule;
		private NetworkUtilModule networkUtilModule;
		private NoteBlockModule noteBlockModule;
		private PreferencesWrapperModule preferencesWrapperModule;
		private PaywallTermsFormatterModule paywallTermsFormatterFactory;
		private ProfileDataStoreModule profileDataStoreModule;
		private ProfileRepositoryModule profileRepositoryModule;
		private PurchaseManagerModule2 purchaseManagerModule;
		private RecentTiimoActivityDataSourceFactoryModule recentTiimoActivityDataSourceFactoryModule;
		private RecentUserActivityDataSourceFactoryModule recentUserActivityDataSourceFactoryModule;
		private SessionManagerModule sessionManagerModule;
		private ThemeProviderModule themeProviderModule;
		private TrackingRepositoryModule trackingRepositoryModule;
		private UserRepositoryModule userRepositoryModule;
		private WebServiceModule webServiceModule;
		private WidgetStoreModule widgetStoreModule;
		private WidgetIconLoaderModule widgetIconLoaderModule;
		private WidgetSizeCalculatorModule widgetSizeCalculatorModule;
		private WidgetStringBuilderModule widgetStringBuilderModule;
		private WidgetUpdateBroadcasterModule widgetUpdateBroadcasterModule;

		/**
		 * Private, so builder() is the only way to get an instance.
		 */
		private Builder() {
		}

		/**
		 * Rejects null at once through Preconditions.checkNotNull, so a null module fails here
		 * with a NullPointerException and not later inside build(). A second call replaces the
		 * first module. The builder is returned for chaining.
		 */
		public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
			this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
			return this;
		}

		/**
		 * Fills each missing module with a default, checks the one required module, then passes
		 * all 41 modules positionally to AppComponentImpl. If build() runs twice on the same
		 * Builder, the second run finds the defaults from the first already set and reuses those
		 * module objects, yet still returns a new AppComponentImpl with empty caches.
		 */
		public SingletonComponent build() {
			// Every block below has the same shape. Their order does not matter because each
			// default is made by a no-argument constructor that takes no other module.
			if (activityFormRepositoryModule == null) {
				this.activityFormRepositoryModule = new ActivityFormRepositoryModule();
			}
			if (activityNotifierFactory == null) {
				this.activityNotifierFactory = new ActivityNotifierModule();
			}
			if (activityRepositoryModule == null) {
				this.activityRepositoryModule = new ActivityRepositoryModule();
			}
			if (alarmSchedulerFactory == null) {
				this.alarmSchedulerFactory = new AlarmSchedulerModule();
			}
			// This module has no default. checkBuilderRequirement throws an IllegalStateException
			// when applicationContextModule() was never called, so build() stops here and the
			// defaults after this line are never created.
			Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
			// The module kept in applicationAccessor is the one that tiimoApplication() later asks
			// for the application object.
			if (applicationAccessor == null) {
				this.applicationAccessor = new TiimoApplicationModule();
			}
			if (appsFlyerTrackerModule == null) {
				this.appsFlyerTrackerModule = new AppsFlyerTrackerModule();
			}
			if (brazeInterceptorModule == null) {
				this.brazeInterceptorModule = new BrazeInterceptorModule();
			}
			if (brazeTrackerModule == null) {
				this.brazeTrackerModule = new BrazeTrackerModule();
			}
			if (brazeTrackingFilterModule == null) {
				this.brazeTrackingFilterModule = new BrazeTrackingFilterModule();
			}
			if (calendarServiceModule == null) {
				this.calendarServiceModule = new CalendarServiceModule();
			}
			if (carouselModule == null) {
				this.carouselModule = new CarouselModule();
			}
			if (configurationRepositoryModule == null) {
				this.configurationRepositoryModule = new ConfigurationRepositoryModule();
			}
			if (widgetModule == null) {
				this.widgetModule = new WidgetHelperModule();
			}
			if (widgetFactory == null) {
				this.widgetFactory = new WidgetPresenterModule();
			}
			if (dataBaseModule == null) {
				this.dataBaseModule = new DataBaseModule();
			}
			if (dataLayerHelperModule == null) {
				this.dataLayerHelperModule = new DataLayerHelperModule();
			}
			if (activityActionsFactory == null) {
				this.activityActionsFactory = new ActivityActionsModule();
			}
			if (deepLinkMemoryStorageModule == null) {
				this.deepLinkMemoryStorageModule = new DeepLinkMemoryStorageModule();
			}
			if (fileReaderModule == null) {
				this.fileReaderModule = new FileReaderModule();
			}
			if (iconRepositoryModule == null) {
				this.iconRepositoryModule = new IconRepositoryModule();
			}
			if (mixpanelTrackerModule == null) {
				this.mixpanelTrackerModule = new MixpanelTrackerModule();
			}
			if (networkUtilModule == null) {
				this.networkUtilModule = new NetworkUtilModule();
			}
			if (noteBlockModule == null) {
				this.noteBlockModule = new NoteBlockModule();
			}
			if (preferencesWrapperModule == null) {
				this.preferencesWrapperModule = new PreferencesWrapperModule();
			}
			if (paywallTermsFormatterFactory == null) {
				this.paywallTermsFormatterFactory = new PaywallTermsFormatterModule();
			}
			if (profileDataStoreModule == null) {
				this.profileDataStoreModule = new ProfileDataStoreModule();
			}
			if (profileRepositoryModule == null) {
				this.profileRepositoryModule = new ProfileRepositoryModule();
			}
			if (purchaseManagerModule == null) {
				this.purchaseManagerModule = new PurchaseManagerModule2();
			}
			if (recentTiimoActivityDataSourceFactoryModule == null) {
				this.recentTiimoActivityDataSourceFactoryModule = new RecentTiimoActivityDataSourceFactoryModule();
			}
			if (recentUserActivityDataSourceFactoryModule == null) {
				this.recentUserActivityDataSourceFactoryModule = new RecentUserActivityDataSourceFactoryModule();
			}
			if (sessionManagerModule == null) {
				this.sessionManagerModule = new SessionManagerModule();
			}
			if (themeProviderModule == null) {
				this.themeProviderModule = new ThemeProviderModule();
			}
			if (trackingRepositoryModule == null) {
				this.trackingRepositoryModule = new TrackingRepositoryModule();
			}
			if (userRepositoryModule == null) {
				this.userRepositoryModule = new UserRepositoryModule();
			}
			if (webServiceModule == null) {
				this.webServiceModule = new WebServiceModule();
			}
			if (widgetStoreModule == null) {
				this.widgetStoreModule = new WidgetStoreModule();
			}
			if (widgetIconLoaderModule == null) {
				this.widgetIconLoaderModule = new WidgetIconLoaderModule();
			}
			if (widgetSizeCalculatorModule == null) {
				this.widgetSizeCalculatorModule = new WidgetSizeCalculatorModule();
			}
			if (widgetStringBuilderModule == null) {
				this.widgetStringBuilderModule = new WidgetStringBuilderModule();
			}
			if (widgetUpdateBroadcasterModule == null) {
				this.widgetUpdateBroadcasterModule = new WidgetUpdateBroadcasterModule();
			}
			// Each of the 41 parameters has a distinct module type, so reordering arguments here
			// or in the constructor is caught by the compiler and cannot silently swap two
			// modules.
			return new AppComponentImpl(activityFormRepositoryModule, activityNotifierFactory, activityRepositoryModule, alarmSchedulerFactory, applicationContextModule, applicationAccessor, appsFlyerTrackerModule, brazeInterceptorModule, brazeTrackerModule, brazeTrackingFilterModule, calendarServiceModule, carouselModule, configurationRepositoryModule, widgetModule, widgetFactory, dataBaseModule, dataLayerHelperModule, activityActionsFactory, deepLinkMemoryStorageModule, fileReaderModule, iconRepositoryModule, mixpanelTrackerModule, networkUtilModule, noteBlockModule, preferencesWrapperModule, paywallTermsFormatterFactory, profileDataStoreModule, profileRepositoryModule, purchaseManagerModule, recentTiimoActivityDataSourceFactoryModule, recentUserActivityDataSourceFactoryModule, sessionManagerModule, themeProviderModule, trackingRepositoryModule, userRepositoryModule, webServiceModule, widgetStoreModule, widgetIconLoaderModule, widgetSizeCalculatorModule, widgetStringBuilderModule, widgetUpdateBroadcasterModule);
		}
	}

	/**
	 * The app-wide component. Objects held in its Provider fields are made at most once per
	 * instance. The private helpers, together with preferences(), dataLayerHelper() and
	 * activityNotifier(), ask their module again on every call. The child components keep a
	 * reference to this instance and read its Provider and module fields directly.
	 */
	private static final class AppComponentImpl extends SingletonComponent {
		/**
		 * These fields are assigned only in initialize(), which the constructor calls last. Each
		 * one wraps a SwitchingProvider whose id picks the case that builds the object.
		 */
		private Provider<PurchaseManager> purchaseManagerProvider;
		private Provider<Gson> gsonProvider;
		private Provider<AuthWebService> authWebServiceProvider;
		private Provider<Retrofit> retrofitProvider;
		private Provider<WebService> webServiceProvider;
		private Provider<DataBase> dataBaseProvider;
		private Provider<TiimoActivityDao> tiimoActivityDaoProvider;
		/**
		 * Six fields share the raw DataStore type: profile, activity, user, carousel, colors and
		 * theme. Only the field and its SwitchingProvider id (10, 16, 45, 56, 58, 61) tell them
		 * apart, so an id mix-up among them would still compile but return a store of the wrong
		 * kind.
		 */
		private Provider<DataStore> profileDataStoreProvider;
		private Provider<ProfileDataSource> profileDataSourceProvider;
		private Provider<UnsentItemDao> unsentItemDaoProvider;
		private Provider<UnsentActionDao> unsentActionDaoProvider;
		private Provider<CalendarEventDao> calendarEventDaoProvider;
		private Provider<ConfigurationRepository> configurationRepositoryProvider;
		private Provider<DataStore> activityDataStoreProvider;
		private Provider<ActivityDataSource> activityDataSourceProvider;
		private Provider<ActivityRepository> activityRepositoryProvider;
		private Provider<ThemeProvider> themeProviderProvider;
		private Provider<BrazeWebService> brazeWebServiceProvider;
		private Provider<SessionManager> sessionManagerProvider;
		private Provider<ProfileRepository> profileRepositoryProvider;
		private Provider<UserRepository> userRepositoryProvider;
		private Provider<BrazeTrackingFilter> brazeTrackingFilterProvider;
		private Provider<BrazeTracker> brazeTrackerProvider;
		private Provider<MixpanelTracker> mixpanelTrackerProvider;
		private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
		private Provider<TrackingRepository> trackingRepositoryProvider;
		private Provider<WidgetIconLoader> widgetIconLoaderProvider;
		private Provider<WidgetStore> widgetStoreProvider;
		private Provider<WidgetHelper> widgetHelperProvider;
		private Provider<WidgetUpdateBroadcaster> widgetUpdateBroadcasterProvider;
		private Provider<WidgetStringBuilder> widgetStringBuilderProvider;
		private Provider<WidgetPresenter> widgetPresenterProvider;
		private Provider<WidgetSizeCalculator> widgetSizeCalculatorProvider;
		private Provider<AppsFlyerLib> appsFlyerProvider;
		private Provider<Braze> brazeProvider;
		private Provider<MixpanelAPI> mixpanelProvider;
		private Provider<SharedPreferences> encryptedSharedPreferencesProvider;
		private Provider<DeepLinkMemoryStorage> deepLinkMemoryStorageProvider;
		/**
		 * Two activity data source factories, both cached. ActivityLibraryViewModel receives both;
		 * they differ in the second input their module receives (profile data source for case 38,
		 * preference wrapper for case 39).
		 */
		private Provider<RecentUserActivityDataSourceFactory> recentUserActivityDataSourceFactoryProvider;
		private Provider<RecentTiimoActivityDataSourceFactory> recentTiimoActivityDataSourceFactoryProvider;
		private Provider<ActivityAlarmScheduler> alarmSchedulerProvider;
		private Provider<UserAgentInterceptor> userAgentInterceptorProvider;
		private Provider<AuthorizationServices> authorizationServicesProvider;
		private Provider<RefreshRequest> refreshRequestProvider;
		private Provider<DataStore> userDataStoreProvider;
		private Provider<UserDataSource> userDataSourceProvider;
		private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
		private Provider<UserInterceptor> userInterceptorProvider;
		private Provider<Services> servicesProvider;
		private Provider<ActivityFormRepository> activityFormRepositoryProvider;
		private Provider<IconDao> iconDaoProvider;
		private Provider<NoteRepository> noteRepositoryProvider;
		private Provider<NotesDatabase> notesDatabaseProvider;
		private Provider<NoteDao> noteDaoProvider;
		private Provider<NoteBlock> noteBlockProvider;
		private Provider<DataStore> carouselDataStoreProvider;
		private Provider<CarouselRepository> carouselDataSourceProvider;
		private Provider<DataStore> colorsDataStoreProvider;
		private Provider<ColorDataSource> colorDataSourceProvider;
		private Provider<IconRepository> iconRepositoryProvider;
		private Provider<DataStore> themeDataStoreProvider;
		private Provider<ThemeDataSource> themeDataSourceProvider;
		private Provider<PaywallTermsFormatter> paywallTermsFormatterProvider;
		/**
		 * A self-reference handed to every SwitchingProvider and child builder so they can reach
		 * this instance's fields. As a field initializer it is set before the constructor body
		 * runs.
		 */
		private final AppComponentImpl appComponentImpl = this;
		/**
		 * The modules are kept as fields because SwitchingProvider.get() and the helper methods
		 * read them at request time, long after the constructor has returned.
		 */
		private final PurchaseManagerModule2 purchaseManagerModule;
		private final ApplicationContextModule applicationContextModule;
		private final WidgetPresenterModule widgetFactory;
		private final ActivityRepositoryModule activityRepositoryModule;
		private final WebServiceModule webServiceModule;
		private final NetworkUtilModule networkUtilModule;
		private final DataBaseModule dataBaseModule;
		private final ProfileDataStoreModule profileDataStoreModule;
		private final CalendarServiceModule calendarServiceModule;
		private final ConfigurationRepositoryModule configurationRepositoryModule;
		private final FileReaderModule fileReaderModule;
		private final ThemeProviderModule themeProviderModule;
		private final TrackingRepositoryModule trackingRepositoryModule;
		private final BrazeTrackerModule brazeTrackerModule;
		private final BrazeTrackingFilterModule brazeTrackingFilterModule;
		private final BrazeInterceptorModule brazeInterceptorModule;
		private final UserRepositoryModule userRepositoryModule;
		private final SessionManagerModule sessionManagerModule;
		private final ProfileRepositoryModule profileRepositoryModule;
		private final MixpanelTrackerModule mixpanelTrackerModule;
		private final AppsFlyerTrackerModule appsFlyerTrackerModule;
		private final WidgetIconLoaderModule widgetIconLoaderModule;
		private final WidgetStoreModule widgetStoreModule;
		private final WidgetHelperModule widgetModule;
		private final WidgetUpdateBroadcasterModule widgetUpdateBroadcasterModule;
		private final WidgetStringBuilderModule widgetStringBuilderModule;
		private final ActivityNotifierModule activityNotifierFactory;
		private final DataLayerHelperModule dataLayerHelperModule;
		private final WidgetSizeCalculatorModule widgetSizeCalculatorModule;
		private final PreferencesWrapperModule preferencesWrapperModule;
		private final DeepLinkMemoryStorageModule deepLinkMemoryStorageModule;
		private final RecentUserActivityDataSourceFactoryModule recentUserActivityDataSourceFactoryModule;
		private final RecentTiimoActivityDataSourceFactoryModule recentTiimoActivityDataSourceFactoryModule;
		private final AlarmSchedulerModule alarmSchedulerFactory;
		private final ActivityFormRepositoryModule activityFormRepositoryModule;
		private final NoteBlockModule noteBlockModule;
		private final CarouselModule carouselModule;
		private final TiimoApplicationModule applicationAccessor;
		private final IconRepositoryModule iconRepositoryModule;
		private final PaywallTermsFormatterModule paywallTermsFormatterFactory;
		private final ActivityActionsModule activityActionsFactory;

		/**
		 * Stores the modules first and calls initialize() last, so every Provider field is set
		 * before the constructor returns. No dependency is created here: DoubleCheck.provider only
		 * wraps, and the real work waits until the first get().
		 */
		private AppComponentImpl(ActivityFormRepositoryModule activityFormRepositoryModule, ActivityNotifierModule activityNotifierFactory, ActivityRepositoryModule activityRepositoryModule, AlarmSchedulerModule alarmSchedulerFactory, ApplicationContextModule applicationContextModule, TiimoApplicationModule applicationAccessor, AppsFlyerTrackerModule appsFlyerTrackerModule, BrazeInterceptorModule brazeInterceptorModule, BrazeTrackerModule brazeTrackerModule, BrazeTrackingFilterModule brazeTrackingFilterModule, CalendarServiceModule calendarServiceModule, CarouselModule carouselModule, ConfigurationRepositoryModule configurationRepositoryModule, WidgetHelperModule widgetModule, WidgetPresenterModule widgetFactory, DataBaseModule dataBaseModule, DataLayerHelperModule dataLayerHelperModule, ActivityActionsModule activityActionsFactory, DeepLinkMemoryStorageModule deepLinkMemoryStorageModule, FileReaderModule fileReaderModule, IconRepositoryModule iconRepositoryModule, MixpanelTrackerModule mixpanelTrackerModule, NetworkUtilModule networkUtilModule, NoteBlockModule noteBlockModule, PreferencesWrapperModule preferencesWrapperModule, PaywallTermsFormatterModule paywallTermsFormatterFactory, ProfileDataStoreModule profileDataStoreModule, ProfileRepositoryModule profileRepositoryModule, PurchaseManagerModule2 purchaseManagerModule, RecentTiimoActivityDataSourceFactoryModule recentTiimoActivityDataSourceFactoryModule, RecentUserActivityDataSourceFactoryModule recentUserActivityDataSourceFactoryModule, SessionManagerModule sessionManagerModule, ThemeProviderModule themeProviderModule, TrackingRepositoryModule trackingRepositoryModule, UserRepositoryModule userRepositoryModule, WebServiceModule webServiceModule, WidgetStoreModule widgetStoreModule, WidgetIconLoaderModule widgetIconLoaderModule, WidgetSizeCalculatorModule widgetSizeCalculatorModule, WidgetStringBuilderModule widgetStringBuilderModule, WidgetUpdateBroadcasterModule widgetUpdateBroadcasterModule) {

			this.purchaseManagerModule = purchaseManagerModule;
			this.applicationContextModule = applicationContextModule;
			this.widgetFactory = widgetFactory;
			this.activityRepositoryModule = activityRepositoryModule;
			this.webServiceModule = webServiceModule;
			this.networkUtilModule = networkUtilModule;
			this.dataBaseModule = dataBaseModule;
			this.profileDataStoreModule = profileDataStoreModule;
			this.calendarServiceModule = calendarServiceModule;
			this.configurationRepositoryModule = configurationRepositoryModule;
			this.fileReaderModule = fileReaderModule;
			this.themeProviderModule = themeProviderModule;
			this.trackingRepositoryModule = trackingRepositoryModule;
			this.brazeTrackerModule = brazeTrackerModule;
			this.brazeTrackingFilterModule = brazeTrackingFilterModule;
			this.brazeInterceptorModule = brazeInterceptorModule;
			this.userRepositoryModule = userRepositoryModule;
			this.sessionManagerModule = sessionManagerModule;
			this.profileRepositoryModule = profileRepositoryModule;
			this.mixpanelTrackerModule = mixpanelTrackerModule;
			this.appsFlyerTrackerModule = appsFlyerTrackerModule;
			this.widgetIconLoaderModule = widgetIconLoaderModule;
			this.widgetStoreModule = widgetStoreModule;
			this.widgetModule = widgetModule;
			this.widgetUpdateBroadcasterModule = widgetUpdateBroadcasterModule;
			this.widgetStringBuilderModule = widgetStringBuilderModule;
			this.activityNotifierFactory = activityNotifierFactory;
			this.dataLayerHelperModule = dataLayerHelperModule;
			this.widgetSizeCalculatorModule = widgetSizeCalculatorModule;
			this.preferencesWrapperModule = preferencesWrapperModule;
			this.deepLinkMemoryStorageModule = deepLinkMemoryStorageModule;
			this.recentUserActivityDataSourceFactoryModule = recentUserActivityDataSourceFactoryModule;
			this.recentTiimoActivityDataSourceFactoryModule = recentTiimoActivityDataSourceFactoryModule;
			this.alarmSchedulerFactory = alarmSchedulerFactory;
			this.activityFormRepositoryModule = activityFormRepositoryModule;
			this.noteBlockModule = noteBlockModule;
			this.carouselModule = carouselModule;
			this.applicationAccessor = applicationAccessor;
			this.iconRepositoryModule = iconRepositoryModule;
			this.paywallTermsFormatterFactory = paywallTermsFormatterFactory;
			this.activityActionsFactory = activityActionsFactory;

			initialize(activityFormRepositoryModule, activityNotifierFactory, activityRepositoryModule, alarmSchedulerFactory, applicationContextModule, applicationAccessor, appsFlyerTrackerModule, brazeInterceptorModule, brazeTrackerModule, brazeTrackingFilterModule, calendarServiceModule, carouselModule, configurationRepositoryModule, widgetModule, widgetFactory, dataBaseModule, dataLayerHelperModule, activityActionsFactory, deepLinkMemoryStorageModule, fileReaderModule, iconRepositoryModule, mixpanelTrackerModule, networkUtilModule, noteBlockModule, preferencesWrapperModule, paywallTermsFormatterFactory, profileDataStoreModule, profileRepositoryModule, purchaseManagerModule, recentTiimoActivityDataSourceFactoryModule, recentUserActivityDataSourceFactoryModule, sessionManagerModule, themeProviderModule, trackingRepositoryModule, userRepositoryModule, webServiceModule, widgetStoreModule, widgetIconLoaderModule, widgetSizeCalculatorModule, widgetStringBuilderModule, widgetUpdateBroadcasterModule);
		}

		/**
		 * Not cached; each call asks the module again with the application context. Its only
		 * caller here is case 21, whose result is cached, so in practice it runs once per
		 * component.
		 */
		private BrazeInterceptor brazeInterceptor() {
			return BrazeInterceptorModule_ProvideBrazeInterceptorFactory.provideBrazeInterceptor(brazeInterceptorModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		/**
		 * Not cached: each call runs the module with three cached inputs, the calendar event DAO,
		 * the profile data source and the configuration repository. Case 2 calls it once for the
		 * cached activity repository, while FragmentComponentImpl calls it for each
		 * calendar-select dialog, so each dialog gets the result of its own module call.
		 */
		private CalendarService calendarService() {
			return CalendarServiceModule_ProvideCalendarServiceFactory.provideCalendarService(calendarServiceModule, calendarEventDaoProvider.get(), profileDataSourceProvider.get(), configurationRepositoryProvider.get());
		}

		/**
		 * Not cached; runs the module on every call with the cached activity repository and the IO
		 * dispatcher. Its only caller is ActivityDataService injection, so each service instance
		 * gets the result of its own call.
		 */
		private ActivityActions activityActions() {
			return ActivityActionsModule_ProvideActivityActionsFactory.provideActivityActions(activityActionsFactory, activityRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
		}

		/**
		 * Not cached; its only caller is case 14, whose configuration repository is cached, so the
		 * module is in practice asked once per component.
		 */
		private FileReader fileReader() {
			return FileReaderModule_ProvideFileReaderFactory.provideFileReader(fileReaderModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		/**
		 * DoubleCheck.provider stores the first result of each SwitchingProvider and returns that
		 * same object afterwards, which makes each object below a singleton of this component. The
		 * ids do not follow field order. Assignment order here does not matter either, because a
		 * SwitchingProvider reads the other Provider fields only when its get() runs, after all of
		 * them are set.
		 */
		private void initialize(final ActivityFormRepositoryModule activityFormRepositoryModule, final ActivityNotifierModule activityNotifierFactory, final ActivityRepositoryModule activityRepositoryModule, final AlarmSchedulerModule alarmSchedulerFactory, final ApplicationContextModule applicationContextModule, final TiimoApplicationModule applicationAccessor, final AppsFlyerTrackerModule appsFlyerTrackerModule, final BrazeInterceptorModule brazeInterceptorModule, final BrazeTrackerModule brazeTrackerModule, final BrazeTrackingFilterModule brazeTrackingFilterModule, final CalendarServiceModule calendarServiceModule, final CarouselModule carouselModule, final ConfigurationRepositoryModule configurationRepositoryModule, final WidgetHelperModule widgetModule, final WidgetPresenterModule widgetFactory, final DataBaseModule dataBaseModule, final DataLayerHelperModule dataLayerHelperModule, final ActivityActionsModule activityActionsFactory, final DeepLinkMemoryStorageModule deepLinkMemoryStorageModule, final FileReaderModule fileReaderModule, final IconRepositoryModule iconRepositoryModule, final MixpanelTrackerModule mixpanelTrackerModule, final NetworkUtilModule networkUtilModule, final NoteBlockModule noteBlockModule, final PreferencesWrapperModule preferencesWrapperModule, final PaywallTermsFormatterModule paywallTermsFormatterFactory, final ProfileDataStoreModule profileDataStoreModule, final ProfileRepositoryModule profileRepositoryModule, final PurchaseManagerModule2 purchaseManagerModule, final RecentTiimoActivityDataSourceFactoryModule recentTiimoActivityDataSourceFactoryModule, final RecentUserActivityDataSourceFactoryModule recentUserActivityDataSourceFactoryModule, final SessionManagerModule sessionManagerModule, final ThemeProviderModule themeProviderModule, final TrackingRepositoryModule trackingRepositoryModule, final UserRepositoryModule userRepositoryModule, final WebServiceModule webServiceModule, final WidgetStoreModule widgetStoreModule, final WidgetIconLoaderModule widgetIconLoaderModule, final WidgetSizeCalculatorModule widgetSizeCalculatorModule, final WidgetStringBuilderModule widgetStringBuilderModule, final WidgetUpdateBroadcasterModule widgetUpdateBroadcasterModule) {
			// Example: id 0 maps to case 0. The first get() builds the purchase manager from
			// purchaseManagerModule and the context, and later the configuration repository, the
			// mixpanel tracker, the login repository and several view models all receive that one
			// instance.
			this.purchaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseManager>(appComponentImpl, 0));
			this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 5));
			this.authWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthWebService>(appComponentImpl, 6));
			this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponentImpl, 4));
			// The web service (id 3) needs retrofitProvider, assigned on the line above. Swapping
			// the two lines would change nothing, since the lookup happens inside get().
			this.webServiceProvider = DoubleCheck.provider(new SwitchingProvider<WebService>(appComponentImpl, 3));
			this.dataBaseProvider = DoubleCheck.provider(new SwitchingProvider<DataBase>(appComponentImpl, 8));
			this.tiimoActivityDaoProvider = DoubleCheck.provider(new SwitchingProvider<TiimoActivityDao>(appComponentImpl, 7));
			this.profileDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(appComponentImpl, 10));
			this.profileDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDataSource>(appComponentImpl, 9));
			this.unsentItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<UnsentItemDao>(appComponentImpl, 11));
			this.unsentActionDaoProvider = DoubleCheck.provider(new SwitchingProvider<UnsentActionDao>(appComponentImpl, 12));
			this.calendarEventDaoProvider = DoubleCheck.provider(new SwitchingProvider<CalendarEventDao>(appComponentImpl, 13));
			this.configurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationRepository>(appComponentImpl, 14));
			this.activityDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(appComponentImpl, 16));
			this.activityDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ActivityDataSource>(appComponentImpl, 15));
			// The first get() of the activity repository (id 2) pulls in a wide graph. It builds
			// the web service with Retrofit and Gson, the auth web service, the database with
			// three of its DAOs, and the profile and activity data sources with their stores. It
			// also builds the configuration repository and the purchase manager. Each of these is
			// cached as it is made.
			this.activityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRepository>(appComponentImpl, 2));
			this.themeProviderProvider = DoubleCheck.provider(new SwitchingProvider<ThemeProvider>(appComponentImpl, 17));
			this.brazeWebServiceProvider = DoubleCheck.provider(new SwitchingProvider<BrazeWebService>(appComponentImpl, 21));
			// The session manager (id 23) is cached here and shared with the user repository, the
			// tracking repository and the mixpanel tracker. Retrofit does not receive it; case 4
			// uses tiimoSessionManager() instead.
			this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(appComponentImpl, 23));
			this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(appComponentImpl, 24));
			this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(appComponentImpl, 22));
			this.brazeTrackingFilterProvider = DoubleCheck.provider(new SwitchingProvider<BrazeTrackingFilter>(appComponentImpl, 20));
			this.brazeTrackerProvider = DoubleCheck.provider(new SwitchingProvider<BrazeTracker>(appComponentImpl, 19));
			this.mixpanelTrackerProvider = DoubleCheck.provider(new SwitchingProvider<MixpanelTracker>(appComponentImpl, 25));
			this.appsFlyerTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AppsFlyerTracker>(appComponentImpl, 26));
			// The tracking repository (id 18) sits on three trackers (ids 19, 25, 26). Building
			// the braze tracker goes through the braze tracking filter (20), which needs the braze
			// web service (21) and the user repository (22), and that repository needs the session
			// manager (23) and the profile repository (24).
			this.trackingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackingRepository>(appComponentImpl, 18));
			this.widgetIconLoaderProvider = DoubleCheck.provider(new SwitchingProvider<WidgetIconLoader>(appComponentImpl, 27));
			this.widgetStoreProvider = DoubleCheck.provider(new SwitchingProvider<WidgetStore>(appComponentImpl, 28));
			this.widgetHelperProvider = DoubleCheck.provider(new SwitchingProvider<WidgetHelper>(appComponentImpl, 29));
			this.widgetUpdateBroadcasterProvider = DoubleCheck.provider(new SwitchingProvider<WidgetUpdateBroadcaster>(appComponentImpl, 30));
			this.widgetStringBuilderProvider = DoubleCheck.provider(new SwitchingProvider<WidgetStringBuilder>(appComponentImpl, 31));
			// The widget presenter (id 1) is requested by application injection, the widget
			// receiver and two widget services, all of which share this one instance. Its first
			// get() also builds the activity repository and tracking repository graphs and the
			// five widget helpers (ids 27 to 31).
			this.widgetPresenterProvider = DoubleCheck.provider(new SwitchingProvider<WidgetPresenter>(appComponentImpl, 1));
			this.widgetSizeCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<WidgetSizeCalculator>(appComponentImpl, 32));
			this.appsFlyerProvider = DoubleCheck.provider(new SwitchingProvider<AppsFlyerLib>(appComponentImpl, 33));
			this.brazeProvider = DoubleCheck.provider(new SwitchingProvider<Braze>(appComponentImpl, 34));
			this.mixpanelProvider = DoubleCheck.provider(new SwitchingProvider<MixpanelAPI>(appComponentImpl, 35));
			this.encryptedSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(appComponentImpl, 36));
			this.deepLinkMemoryStorageProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinkMemoryStorage>(appComponentImpl, 37));
			this.recentUserActivityDataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RecentUserActivityDataSourceFactory>(appComponentImpl, 38));
			this.recentTiimoActivityDataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RecentTiimoActivityDataSourceFactory>(appComponentImpl, 39));
			this.alarmSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityAlarmScheduler>(appComponentImpl, 40));
			// The ids run 43, 42, 41 down these three lines because each object needs the next:
			// the refresh request (41) uses authorization services (42), which use the user-agent
			// interceptor (43).
			this.userAgentInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<UserAgentInterceptor>(appComponentImpl, 43));
			this.authorizationServicesProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationServices>(appComponentImpl, 42));
			this.refreshRequestProvider = DoubleCheck.provider(new SwitchingProvider<RefreshRequest>(appComponentImpl, 41));
			this.userDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(appComponentImpl, 45));
			this.userDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserDataSource>(appComponentImpl, 44));
			// Services (id 46) combines the authorization interceptor (47), the user interceptor
			// (48) and the cached user-agent interceptor. Both new interceptors read the user data
			// source (44), and 47 also takes a new RefreshRepository.
			this.authorizationInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationInterceptor>(appComponentImpl, 47));
			this.userInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<UserInterceptor>(appComponentImpl, 48));
			this.servicesProvider = DoubleCheck.provider(new SwitchingProvider<Services>(appComponentImpl, 46));
			this.activityFormRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActivityFormRepository>(appComponentImpl, 49));
			this.iconDaoProvider = DoubleCheck.provider(new SwitchingProvider<IconDao>(appComponentImpl, 52));
			this.noteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NoteRepository>(appComponentImpl, 51));
			this.notesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NotesDatabase>(appComponentImpl, 54));
			this.noteDaoProvider = DoubleCheck.provider(new SwitchingProvider<NoteDao>(appComponentImpl, 53));
			// The note block (id 50) needs the note repository (51), which reads the icon DAO
			// (52). It also needs the note DAO (53), which comes from a notes database (54) that
			// is separate from the main DataBase of id 8.
			this.noteBlockProvider = DoubleCheck.provider(new SwitchingProvider<NoteBlock>(appComponentImpl, 50));
			this.carouselDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(appComponentImpl, 56));
			this.carouselDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CarouselRepository>(appComponentImpl, 55));
			this.colorsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(appComponentImpl, 58));
			this.colorDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ColorDataSource>(appComponentImpl, 57));
			this.iconRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IconRepository>(appComponentImpl, 59));
			this.themeDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(appComponentImpl, 61));
			this.themeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ThemeDataSource>(appComponentImpl, 60));
			this.paywallTermsFormatterProvider = DoubleCheck.provider(new SwitchingProvider<PaywallTermsFormatter>(appComponentImpl, 62));
		}

		/**
		 * Both values come from cached providers, so every widget receiver shares one presenter
		 * and one size calculator. Returns the same instance it was given.
		 */
		private CurrentActivityWidgetReceiver injectCurrentActivityWidgetReceiverFields(CurrentActivityWidgetReceiver instance) {
			CurrentActivityWidgetReceiver_MembersInjector.injectWidgetPresenter(instance, widgetPresenterProvider.get());
			CurrentActivityWidgetReceiver_MembersInjector.injectWidgetSizeCalculator(instance, widgetSizeCalculatorProvider.get());
			return instance;
		}

		/**
		 * activityNotifier() is not cached, so each service gets its own notifier, while the
		 * activity repository, configuration repository and activity data source inside it are
		 * shared.
		 */
		private EndActivityService injectEndActivityServiceFields(EndActivityService instance) {
			EndActivityService_MembersInjector.injectActivityNotifier(instance, activityNotifier());
			return instance;
		}

		/**
		 * Same as for the end-activity service: a notifier from a separate activityNotifier()
		 * call.
		 */
		private HalfwayNotificationService injectHalfwayNotificationServiceFields(HalfwayNotificationService instance) {
			HalfwayNotificationService_MembersInjector.injectActivityNotifier(instance, activityNotifier());
			return instance;
		}

		/**
		 * The cached tracking repository, shared with the fragments and view models that take one.
		 */
		private NotificationChannelChangedReceiver injectNotificationChannelChangedReceiverFields(NotificationChannelChangedReceiver instance) {
			NotificationChannelChangedReceiver_MembersInjector.injectTrackingRepository(instance, trackingRepositoryProvider.get());
			return instance;
		}

		/**
		 * Gets a notifier from its own activityNotifier() call, like the other notification
		 * services.
		 */
		private PendingNotificationService injectPendingNotificationServiceFields(PendingNotificationService instance) {
			PendingNotificationService_MembersInjector.injectActivityNotifier(instance, activityNotifier());
			return instance;
		}

		/**
		 * Gets a notifier from its own activityNotifier() call, like the other notification
		 * services.
		 */
		private StartActivityService injectStartActivityServiceFields(StartActivityService instance) {
			StartActivityService_MembersInjector.injectActivityNotifier(instance, activityNotifier());
			return instance;
		}

		/**
		 * Both values are cached. Injecting the purchase manager first means its instance already
		 * exists when the widget presenter graph is built, but neither depends on the order.
		 */
		private TiimoApplication injectTiimoApplicationFields(TiimoApplication instance) {
			TiimoApplication_MembersInjector.injectPurchaseManager(instance, purchaseManagerProvider.get());
			TiimoApplication_MembersInjector.injectWidgetPresenter(instance, widgetPresenterProvider.get());
			return instance;
		}

		/**
		 * Not cached; case 4 is its only caller, so the cached Retrofit holds the result of one
		 * call.
		 */
		private NetworkUtil networkUtil() {
			return NetworkUtilModule_ProvideNetworkUtilFactory.provideNetworkUtil(networkUtilModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		/**
		 * Builds a new RefreshRepository on each call from the cached refresh request and user
		 * data source. Case 47 calls it once for the cached authorization interceptor.
		 * ViewModelComponentImpl has its own method with the same body for the view models.
		 */
		private RefreshRepository refreshRepository() {
			return new RefreshRepository(refreshRequestProvider.get(), userDataSourceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		/**
		 * Asks the application module for the application object on every call, passing the
		 * context. FreemiumBannerViewModel and MeViewModel receive it.
		 */
		private TiimoApplication tiimoApplication() {
			return TiimoApplicationModule_ProvideTiimoApplicationFactory.provideTiimoApplication(applicationAccessor, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		/**
		 * Constructs a new TiimoSessionManager with new on every call. Its only caller is case 4,
		 * so the cached Retrofit holds a session manager object distinct from the one cached in
		 * sessionManagerProvider. The arguments are the same as those of case 23: context, realm
		 * app, shared Gson, shared auth web service and a preference wrapper from a separate
		 * preferences() call.
		 */
		private TiimoSessionManager tiimoSessionManager() {
			return new TiimoSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), RealmModule_ProvideAppFactory.provideApp(), gsonProvider.get(), authWebServiceProvider.get(), preferences());
		}

		/**
		 * Public accessors like this one hand out the cached instance, so code that fetches
		 * objects from the component shares them with injected code.
		 */
		@Override
		public ConfigurationRepository configurationRepository() {
			return configurationRepositoryProvider.get();
		}

		@Override
		public AppsFlyerLib appsFlyer() {
			return appsFlyerProvider.get();
		}

		/**
		 * Each public inject method forwards to the matching private helper, which fills the
		 * fields and returns the same instance.
		 */
		@Override
		public void injectPendingNotificationService(PendingNotificationService pendingNotificationService) {
			injectPendingNotificationServiceFields(pendingNotificationService);
		}

		@Override
		public Braze braze() {
			return brazeProvider.get();
		}

		@Override
		public void injectEndActivityService(EndActivityService endActivityService) {
			injectEndActivityServiceFields(endActivityService);
		}

		/**
		 * Each call returns a new builder bound to this component, and that builder's build()
		 * demands a Service first.
		 */
		@Override
		public ServiceComponentBuilder serviceComponentBuilder() {
			return new ServiceComponentBuilderImpl(appComponentImpl);
		}

		/**
		 * Not cached. Every call runs the module with the context and the cached Gson, so
		 * activityNotifier(), the theme provider case and several view models each receive the
		 * result of a separate call.
		 */
		@Override
		public DataLayerHelper dataLayerHelper() {
			return DataLayerHelperModule_ProvideDataLayerHelperFactory.provideDataLayerHelper(dataLayerHelperModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), gsonProvider.get());
		}

		@Override
		public SharedPreferences encryptedSharedPreferences() {
			return encryptedSharedPreferencesProvider.get();
		}

		@Override
		public UserDataSource userDataSource() {
			return userDataSourceProvider.get();
		}

		@Override
		public void injectHalfwayNotificationService(HalfwayNotificationService halfwayNotificationService) {
			injectHalfwayNotificationServiceFields(halfwayNotificationService);
		}

		/**
		 * Public and not cached. Each call builds the notifier from the cached activity
		 * repository, configuration repository and activity data source, plus a preference wrapper
		 * and data layer helper from separate calls. Five service injectors call it (end, halfway,
		 * pending, start and foreground), so no two services share a notifier.
		 */
		@Override
		public ActivityNotifier activityNotifier() {
			return ActivityNotifierModule_ProvideActivityNotifierFactory.provideActivityNotifier(activityNotifierFactory, activityRepositoryProvider.get(), preferences(), dataLayerHelper(), configurationRepositoryProvider.get(), activityDataSourceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		@Override
		public void injectCurrentActivityWidgetReceiver(CurrentActivityWidgetReceiver currentActivityWidgetReceiver) {
			injectCurrentActivityWidgetReceiverFields(currentActivityWidgetReceiver);
		}

		@Override
		public void injectTiimoApplication(TiimoApplication tiimoApplication) {
			injectTiimoApplicationFields(tiimoApplication);
		}

		@Override
		public void injectNotificationChannelChangedReceiver(NotificationChannelChangedReceiver notificationChannelChangedReceiver) {
			injectNotificationChannelChangedReceiverFields(notificationChannelChangedReceiver);
		}

		@Override
		public void injectStartActivityService(StartActivityService startActivityService) {
			injectStartActivityServiceFields(startActivityService);
		}

		/**
		 * Returns an empty immutable set on every call.
		 */
		@Override
		public Set getDisableFragmentGetContextFix() {
			return ImmutableSet.of();
		}

		/**
		 * Each call returns a builder whose build() creates a new retained component with its own
		 * caches, linked to this component.
		 */
		@Override
		public ActivityRetainedComponentBuilder retainedComponentBuilder() {
			return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
		}

		@Override
		public MixpanelAPI mixpanelAPI() {
			return mixpanelProvider.get();
		}

		/**
		 * Not cached. Every caller gets the result of a separate module call, including cases 2,
		 * 18, 22, 23 and 39, the uncached helpers above and many view models. Anything that must
		 * be the same object across callers cannot come from here.
		 */
		@Override
		public PreferenceWrapper preferences() {
			return PreferencesWrapperModule_ProvidePreferencesWrapperFactory.providePreferencesWrapper(preferencesWrapperModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		@Override
		public SessionManager sessionManager() {
			return sessionManagerProvider.get();
		}

		/**
		 * One class serves all 63 providers of this component: the id picks which object to build,
		 * and the component reference gives it the modules and the other providers. It does no
		 * caching itself; the DoubleCheck wrappers made in initialize() do.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final AppComponentImpl appComponentImpl;

			private final int id;

			SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
				this.appComponentImpl = appComponentImpl;
				this.id = id;
			}

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// The cases cover ids 0 to 62. The unchecked cast to T is right only when the id
				// matches the type argument of the field that wraps it; a wrong id compiles and
				// fails later with a ClassCastException where the value is used.
				switch (id) {
					case 0:
						// Example: the first purchaseManagerProvider.get() lands here with the
						// stored purchase manager module and the application context; DoubleCheck
						// keeps the result for all later calls.
						return (T) PurchaseManagerModule2_ProvidePurchaseManagerFactory.providePurchaseManager(appComponentImpl.purchaseManagerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 1:
						// Ten cached dependencies plus the default dispatcher. Calling get() on
						// each of them here makes the first presenter request build every one of
						// those graphs.
						return (T) WidgetPresenterModule_ProvideWidgetPresenterFactory.provideWidgetPresenter(appComponentImpl.widgetFactory, appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.themeProviderProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.widgetIconLoaderProvider.get(), appComponentImpl.widgetStoreProvider.get(), appComponentImpl.widgetHelperProvider.get(), appComponentImpl.widgetUpdateBroadcasterProvider.get(), appComponentImpl.widgetStringBuilderProvider.get(), appComponentImpl.activityDataSourceProvider.get(), DispatcherModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
					case 2:
						// Apart from the cached web service, DAOs and data sources, this case
						// takes two values that are made anew: calendarService() and
						// preferences(). It runs only once, so the repository holds one of each.
						return (T) ActivityRepositoryModule_ProvideActivityRepositoryFactory.provideActivityRepository(appComponentImpl.activityRepositoryModule, appComponentImpl.webServiceProvider.get(), appComponentImpl.tiimoActivityDaoProvider.get(), appComponentImpl.profileDataSourceProvider.get(), appComponentImpl.unsentItemDaoProvider.get(), appComponentImpl.unsentActionDaoProvider.get(), appComponentImpl.calendarService(), appComponentImpl.preferences(), appComponentImpl.activityDataSourceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 3:
						// The web service is made from the cached Retrofit instance, so every
						// object that takes webServiceProvider shares the same service object and
						// its Retrofit instance.
						return (T) WebServiceModule_ProvideTiimoBackendFactory.provideTiimoBackend(appComponentImpl.webServiceModule, appComponentImpl.retrofitProvider.get());
					case 4:
						// Retrofit receives a new NetworkUtil, a new session manager from
						// tiimoSessionManager() and the shared Gson.
						return (T) WebServiceModule_ProvideRetrofitFactory.provideRetrofit(appComponentImpl.webServiceModule, appComponentImpl.networkUtil(), appComponentImpl.gsonProvider.get(), appComponentImpl.tiimoSessionManager());
					case 5:
						// Gson (id 5) needs only its module. It is shared by Retrofit, the auth
						// and braze web services, the session managers, the data layer helper,
						// ActivityDataService and NowFragment.
						return (T) WebServiceModule_ProvideGsonFactory.provideGson(appComponentImpl.webServiceModule);
					case 6:
						return (T) WebServiceModule_ProvideAuthWebServiceFactory.provideAuthWebService(appComponentImpl.webServiceModule, appComponentImpl.gsonProvider.get());
					case 7:
						// DAO cases 7, 11, 12, 13 and 52 all read dataBaseProvider.get(), so they
						// share the one database that case 8 opens.
						return (T) DataBaseModule_ProvideTiimoActivityDaoFactory.provideTiimoActivityDao(appComponentImpl.dataBaseModule, appComponentImpl.dataBaseProvider.get());
					case 8:
						return (T) DataBaseModule_ProvideDatabaseInstanceFactory.provideDatabaseInstance(appComponentImpl.dataBaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 9:
						// The profile data source wraps the profile DataStore of id 10. The same
						// pattern appears for activity (15/16), user (44/45), carousel (55/56),
						// colors (57/58) and theme (60/61).
						return (T) ProfileDataStoreModule_ProvideProfileDataStoreFactory.provideProfileDataStore(appComponentImpl.profileDataStoreModule, appComponentImpl.profileDataStoreProvider.get());
					case 10:
						// The store is created with the application context and the IO dispatcher.
						return (T) ProfileDataStoreModule_ProvideDataStoreFactory.provideDataStore(appComponentImpl.profileDataStoreModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 11:
						return (T) DataBaseModule_ProvideUnsentItemDaoFactory.provideUnsentItemDao(appComponentImpl.dataBaseModule, appComponentImpl.dataBaseProvider.get());
					case 12:
						return (T) DataBaseModule_ProvideUnsentActionDaoFactory.provideUnsentActionDao(appComponentImpl.dataBaseModule, appComponentImpl.dataBaseProvider.get());
					case 13:
						return (T) DataBaseModule_ProvideCalendarEventDaoFactory.provideCalendarEventDao(appComponentImpl.dataBaseModule, appComponentImpl.dataBaseProvider.get());
					case 14:
						// The configuration repository uses the cached purchase manager and web
						// service and a FileReader from its own fileReader() call.
						return (T) ConfigurationRepositoryModule_ProvideConfigurationRepositoryFactory.provideConfigurationRepository(appComponentImpl.configurationRepositoryModule, appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.webServiceProvider.get(), appComponentImpl.fileReader(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 15:
						return (T) ActivityDataSourceModule_ProvideActivityDataSourceFactory.provideActivityDataSource(appComponentImpl.activityDataStoreProvider.get());
					case 16:
						return (T) ActivityDataSourceModule_ProvideActivityDataStoreFactory.provideActivityDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 17:
						// The theme provider takes a data layer helper from a separate call, so it
						// does not share that helper with other users.
						return (T) ThemeProviderModule_ProvideThemeProviderFactory.provideThemeProvider(appComponentImpl.themeProviderModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.dataLayerHelper());
					case 18:
						// The tracking repository combines the three cached trackers with the
						// shared session manager, a preference wrapper from a separate call and
						// the context.
						return (T) TrackingRepositoryModule_ProvideTrackingRepositoryFactory.provideTrackingRepository(appComponentImpl.trackingRepositoryModule, appComponentImpl.brazeTrackerProvider.get(), appComponentImpl.mixpanelTrackerProvider.get(), appComponentImpl.appsFlyerTrackerProvider.get(), appComponentImpl.sessionManagerProvider.get(), appComponentImpl.preferences(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 19:
						// The braze tracker is cached, and so is the filter it gets from id 20.
						return (T) BrazeTrackerModule_ProvideBrazeTrackerFactory.provideBrazeTracker(appComponentImpl.brazeTrackerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.brazeTrackingFilterProvider.get());
					case 20:
						// The filter reads the configuration repository, the braze web service and
						// the user repository, all cached. This case is the first to request the
						// user repository when the tracking graph is built before anything else
						// asks for it.
						return (T) BrazeTrackingFilterModule_ProvideBrazeTrackingFilterFactory.provideBrazeTrackingFilter(appComponentImpl.brazeTrackingFilterModule, appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.brazeWebServiceProvider.get(), appComponentImpl.userRepositoryProvider.get());
					case 21:
						// The braze web service is built with an interceptor from its own
						// brazeInterceptor() call and the shared Gson.
						return (T) WebServiceModule_ProvideBrazeWebServiceFactory.provideBrazeWebService(appComponentImpl.webServiceModule, appComponentImpl.brazeInterceptor(), appComponentImpl.gsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 22:
						// This user repository is the domain.repositories type, different from the
						// core.repository UserRepository cached in ActivityRetainedComponentImpl.
						// It takes the shared activity repository, profile repository and session
						// manager.
						return (T) UserRepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(appComponentImpl.userRepositoryModule, appComponentImpl.webServiceProvider.get(), appComponentImpl.authWebServiceProvider.get(), appComponentImpl.profileDataSourceProvider.get(), appComponentImpl.sessionManagerProvider.get(), appComponentImpl.preferences(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.activityRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 23:
						// Takes the same kinds of inputs as tiimoSessionManager(), but the result
						// here is cached and returned by sessionManager().
						return (T) SessionManagerModule_ProvideSessionManagerFactory.provideSessionManager(appComponentImpl.sessionManagerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), RealmModule_ProvideAppFactory.provideApp(), appComponentImpl.gsonProvider.get(), appComponentImpl.authWebServiceProvider.get(), appComponentImpl.preferences());
					case 24:
						// The profile repository is built from the shared web service and profile
						// data source.
						return (T) ProfileRepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(appComponentImpl.profileRepositoryModule, appComponentImpl.webServiceProvider.get(), appComponentImpl.profileDataSourceProvider.get());
					case 25:
						// The mixpanel tracker uses the same purchase manager and session manager
						// as the rest of the graph.
						return (T) MixpanelTrackerModule_ProvideMixpanelTrackerFactory.provideMixpanelTracker(appComponentImpl.mixpanelTrackerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.sessionManagerProvider.get());
					case 26:
						return (T) AppsFlyerTrackerModule_ProvideAppsFlyerTrackerFactory.provideAppsFlyerTracker(appComponentImpl.appsFlyerTrackerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 27:
						return (T) WidgetIconLoaderModule_ProvideWidgetIconLoaderFactory.provideWidgetIconLoader(appComponentImpl.widgetIconLoaderModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 28:
						return (T) WidgetStoreModule_ProvideWidgetStoreFactory.provideWidgetStore(appComponentImpl.widgetStoreModule);
					case 29:
						// Cases 29 to 31 pass the Application from provideApplication rather than
						// the plain Context that most other cases use.
						return (T) WidgetHelperModule_ProvideWidgetHelperFactory.provideWidgetHelper(appComponentImpl.widgetModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 30:
						return (T) WidgetUpdateBroadcasterModule_ProvideWidgetUpdateBroadcasterFactory.provideWidgetUpdateBroadcaster(appComponentImpl.widgetUpdateBroadcasterModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 31:
						return (T) WidgetStringBuilderModule_ProvideWidgetStringBuilderFactory.provideWidgetStringBuilder(appComponentImpl.widgetStringBuilderModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 32:
						// The size calculator takes only its module. Like the other cases it is
						// still built on first use and cached.
						return (T) WidgetSizeCalculatorModule_ProvideWidgetSizeCalculatorFactory.provideWidgetSizeCalculator(appComponentImpl.widgetSizeCalculatorModule);
					case 33:
						// The AppsFlyerLib object is requested from its module with no context.
						return (T) AppsFlyerTrackerModule_ProvideAppsFlyerFactory.provideAppsFlyer(appComponentImpl.appsFlyerTrackerModule);
					case 34:
						return (T) BrazeTrackerModule_ProvideBrazeFactory.provideBraze(appComponentImpl.brazeTrackerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 35:
						return (T) MixpanelTrackerModule_ProvideMixpanelFactory.provideMixpanel(appComponentImpl.mixpanelTrackerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 36:
						return (T) SessionManagerModule_ProvideEncryptedSharedPreferencesFactory.provideEncryptedSharedPreferences(appComponentImpl.sessionManagerModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 37:
						return (T) DeepLinkMemoryStorageModule_ProvideDeepLinkMemoryStorageFactory.provideDeepLinkMemoryStorage(appComponentImpl.deepLinkMemoryStorageModule);
					case 38:
						// Both activity data source factories read the shared web service. The
						// user variant adds the profile data source, and the second (case 39) adds
						// a preference wrapper from a separate call.
						return (T) RecentUserActivityDataSourceFactoryModule_ProvideRecentUserActivityDataSourceFactoryFactory.provideRecentUserActivityDataSourceFactory(appComponentImpl.recentUserActivityDataSourceFactoryModule, appComponentImpl.webServiceProvider.get(), appComponentImpl.profileDataSourceProvider.get());
					case 39:
						return (T) RecentTiimoActivityDataSourceFactoryModule_ProvideRecentTiimoActivityDataSourceFactoryFactory.provideRecentTiimoActivityDataSourceFactory(appComponentImpl.recentTiimoActivityDataSourceFactoryModule, appComponentImpl.webServiceProvider.get(), appComponentImpl.preferences());
					case 40:
						// The alarm scheduler (id 40) is shared by the activity form, premade
						// activity, day and get-started view models.
						return (T) AlarmSchedulerModule_ProvideAlarmSchedulerFactory.provideAlarmScheduler(appComponentImpl.alarmSchedulerFactory, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 41:
						// The refresh request is built on the authorization services of id 42,
						// which the login, logout, recover and Google sign-in requests in
						// ActivityRetainedComponentImpl also use.
						return (T) RefreshRequestModule_ProvideRefreshRequestFactory.provideRefreshRequest(appComponentImpl.authorizationServicesProvider.get());
					case 42:
						return (T) AuthorizationServicesModule_ProvideAuthorizeServicesFactory.provideAuthorizeServices(appComponentImpl.userAgentInterceptorProvider.get());
					case 43:
						// Needs no module or argument.
						return (T) UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory.provideUserAgentInterceptor();
					case 44:
						return (T) UserDataSourceModule_ProvideUserDataSourceFactory.provideUserDataSource(appComponentImpl.userDataStoreProvider.get());
					case 45:
						// The user data store (id 45) backs the user data source of id 44. That
						// source is read by both interceptors, the refresh repository,
						// userDataSource() and both retained-scope repositories.
						return (T) UserDataSourceModule_ProvideUserDataStoreFactory.provideUserDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 46:
						// Services is the HTTP layer that the retained-scope requests for
						// profiles, questions, replies and account creation are made from.
						return (T) ServicesModule_ProvideServicesFactory.provideServices(appComponentImpl.authorizationInterceptorProvider.get(), appComponentImpl.userInterceptorProvider.get(), appComponentImpl.userAgentInterceptorProvider.get());
					case 47:
						// The authorization interceptor holds the one RefreshRepository made for
						// it here, separate from those made for view models.
						return (T) AuthorizationInterceptorModule_ProvideAuthorizeInterceptorFactory.provideAuthorizeInterceptor(appComponentImpl.userDataSourceProvider.get(), appComponentImpl.refreshRepository());
					case 48:
						return (T) UserInterceptorModule_ProvideUserInterceptorFactory.provideUserInterceptor(appComponentImpl.userDataSourceProvider.get());
					case 49:
						return (T) ActivityFormRepositoryModule_ProvideActivityFormRepositoryFactory.provideActivityFormRepository(appComponentImpl.activityFormRepositoryModule, appComponentImpl.webServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 50:
						return (T) NoteBlockModule_ProvideNoteBlockFactory.provideNoteBlock(appComponentImpl.noteBlockModule, appComponentImpl.noteRepositoryProvider.get(), appComponentImpl.profileDataSourceProvider.get(), appComponentImpl.noteDaoProvider.get(), DispatcherModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
					case 51:
						// The note repository uses the realm app object, obtained through the
						// static factory with no module, and the icon DAO of the main database.
						return (T) NoteRepositoryModule_ProvideNoteRepositoryFactory.provideNoteRepository(RealmModule_ProvideAppFactory.provideApp(), appComponentImpl.iconDaoProvider.get());
					case 52:
						return (T) DataBaseModule_ProvideIconDaoFactory.provideIconDao(appComponentImpl.dataBaseModule, appComponentImpl.dataBaseProvider.get());
					case 53:
						// The note DAO comes from the notes database of id 54, not from DataBase.
						return (T) NotesDatabaseModule_ProvideNoteDaoFactory.provideNoteDao(appComponentImpl.notesDatabaseProvider.get());
					case 54:
						return (T) NotesDatabaseModule_ProvideNotesDatabaseInstanceFactory.provideNotesDatabaseInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 55:
						// The carousel repository wraps the carousel DataStore of id 56;
						// CarouselViewModel receives it.
						return (T) CarouselModule_ProvideCarouselDataSourceFactory.provideCarouselDataSource(appComponentImpl.carouselModule, appComponentImpl.carouselDataStoreProvider.get());
					case 56:
						return (T) CarouselModule_ProvideCarouselDataStoreFactory.provideCarouselDataStore(appComponentImpl.carouselModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 57:
						// The color data source wraps the colors DataStore of id 58 and is used
						// only by ColorPickerViewModel.
						return (T) ColorsDataSourceModule_ProvideColorsDataSourceFactory.provideColorsDataSource(appComponentImpl.colorsDataStoreProvider.get());
					case 58:
						return (T) ColorsDataSourceModule_ProvideColorsDataStoreFactory.provideColorsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 59:
						// The icon repository takes the same icon DAO instance as the note
						// repository, because both read the cached provider of id 52.
						return (T) IconRepositoryModule_ProvideIconRepositoryFactory.provideIconRepository(appComponentImpl.iconRepositoryModule, appComponentImpl.webServiceProvider.get(), appComponentImpl.iconDaoProvider.get(), appComponentImpl.profileDataSourceProvider.get());
					case 60:
						// The theme data source is shared by MainViewModel and ThemeViewModel.
						return (T) ThemeDataSourceModule_ProvideThemeDataSourceFactory.provideThemeDataSource(appComponentImpl.themeDataStoreProvider.get());
					case 61:
						return (T) ThemeDataSourceModule_ProvideThemeDataStoreFactory.provideThemeDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 62:
						// The paywall terms formatter (id 62) is the highest id; an id added to
						// initialize() needs a matching case above this default.
						return (T) PaywallTermsFormatterModule_ProvidePaywallTermsFormatterFactory.providePaywallTermsFormatter(appComponentImpl.paywallTermsFormatterFactory, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					default:
						// Reached only for an id with no case. The AssertionError carries the id,
						// so the bad value shows in the stack trace.
						throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * A component per service. It keeps only the app component, so everything a service receives
	 * comes from the app-wide caches or from that component's uncached helpers. A new instance is
	 * made for each ServiceComponentBuilderImpl.build().
	 */
	private static final class ServiceComponentImpl extends ServiceComponent {
		private final ServiceComponentImpl serviceComponentImpl = this;

		private final AppComponentImpl appComponentImpl;

		private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
			this.appComponentImpl = appComponentImpl;
		}

		/**
		 * activityActions() runs per injection, so each ActivityDataService gets its own actions
		 * object, while Gson is the shared instance.
		 */
		private ActivityDataService injectActivityDataServiceFields(ActivityDataService instance) {
			ActivityDataService_MembersInjector.injectActivityActions(instance, appComponentImpl.activityActions());
			ActivityDataService_MembersInjector.injectGson(instance, appComponentImpl.gsonProvider.get());
			return instance;
		}

		/**
		 * The list service, the checklist service and the widget receiver all receive the one
		 * cached widget presenter.
		 */
		private ActivityListService injectActivityListServiceFields(ActivityListService instance) {
			ActivityListService_MembersInjector.injectWidgetPresenter(instance, appComponentImpl.widgetPresenterProvider.get());
			return instance;
		}

		/**
		 * Same shared presenter as the list service.
		 */
		private ChecklistService injectChecklistServiceFields(ChecklistService instance) {
			ChecklistService_MembersInjector.injectWidgetPresenter(instance, appComponentImpl.widgetPresenterProvider.get());
			return instance;
		}

		/**
		 * The view model is built fresh for each listener, on the singleton web service and
		 * profile repository.
		 */
		private FirebaseListener injectFirebaseListenerFields(FirebaseListener instance) {
			FirebaseListener_MembersInjector.injectFirebaseViewModel(instance, new FirebaseViewModel(appComponentImpl.webServiceProvider.get(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.preferences()));
			return instance;
		}

		/**
		 * Like the four services injected in AppComponentImpl, this one gets a notifier from a
		 * separate activityNotifier() call.
		 */
		private ForeGroundNotificationService injectForeGroundNotificationServiceFields(ForeGroundNotificationService instance) {
			ForeGroundNotificationService_MembersInjector.injectActivityNotifier(instance, appComponentImpl.activityNotifier());
			return instance;
		}

		/**
		 * These public overrides only forward to the private helpers above.
		 */
		@Override
		public void injectChecklistService(ChecklistService checklistService) {
			injectChecklistServiceFields(checklistService);
		}

		@Override
		public void injectActivityDataService(ActivityDataService activityDataService) {
			injectActivityDataServiceFields(activityDataService);
		}

		@Override
		public void injectForeGroundNotificationService(ForeGroundNotificationService foregroundNotificationService) {
			injectForeGroundNotificationServiceFields(foregroundNotificationService);
		}

		@Override
		public void injectActivityListService(ActivityListService activityListService) {
			injectActivityListServiceFields(activityListService);
		}

		@Override
		public void injectFirebaseListener(FirebaseListener firebaseListener) {
			injectFirebaseListenerFields(firebaseListener);
		}
	}

	/**
	 * Objects that live as long as one retained component: each DoubleCheck field here caches once
	 * per instance. Each ActivityRetainedComponentBuilderImpl.build() creates a new instance with
	 * fresh caches. Its UserRepository and ProfileRepository are the core.repository types,
	 * distinct from the domain.repositories types that the app component caches under the same
	 * simple names.
	 */
	private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
		private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
		private Provider<LogoutRequest> logoutRequestProvider;
		/**
		 * The type is written out in full because the simple names UserRepository and
		 * ProfileRepository are already imported for the app-level types.
		 */
		private Provider<com.garrebex.core.repository.UserRepository> userRepositoryProvider;
		private Provider<com.garrebex.core.repository.ProfileRepository> profileRepositoryProvider;
		private Provider<QuestionsRequest> questionsRequestProvider;
		private Provider<ReplyQuestionsRequest> replyQuestionsRequestProvider;
		private Provider<LandingRepository> landingRepositoryProvider;
		private Provider<LoginRequest> loginRequestProvider;
		private Provider<GoogleSignInRequest> googleSignInRequestProvider;
		private Provider<LoginRepository> loginRepositoryProvider;
		private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
		private final AppComponentImpl appComponentImpl;

		/**
		 * The app component must be stored before initialize(), since every SwitchingProvider
		 * created there receives it.
		 */
		private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			initialize();
		}

		/**
		 * Not cached; each call makes a request from the shared Services object, and its only
		 * caller is case 3.
		 */
		private CreateProfileRequest createProfileRequest() {
			return CreateProfileRequestModule_ProvideCreateProfileRequestFactory.provideCreateProfileRequest(appComponentImpl.servicesProvider.get());
		}

		/**
		 * Not cached; used only by case 7, which is cached, so one create request lives per
		 * retained component.
		 */
		private CreateRequest createRequest() {
			return CreateRequestModule_ProvideCreateRequestFactory.provideCreateRequest(appComponentImpl.servicesProvider.get());
		}

		/**
		 * The same pattern as the app component: each id picks a case in this class's own switch,
		 * and because lookups happen in get(), the order of assignment does not matter.
		 */
		private void initialize() {
			this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
			this.logoutRequestProvider = DoubleCheck.provider(new SwitchingProvider<LogoutRequest>(appComponentImpl, activityRetainedComponentImpl, 2));
			this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.garrebex.core.repository.UserRepository>(appComponentImpl, activityRetainedComponentImpl, 1));
			this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<com.garrebex.core.repository.ProfileRepository>(appComponentImpl, activityRetainedComponentImpl, 3));
			this.questionsRequestProvider = DoubleCheck.provider(new SwitchingProvider<QuestionsRequest>(appComponentImpl, activityRetainedComponentImpl, 5));
			this.replyQuestionsRequestProvider = DoubleCheck.provider(new SwitchingProvider<ReplyQuestionsRequest>(appComponentImpl, activityRetainedComponentImpl, 6));
			this.landingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LandingRepository>(appComponentImpl, activityRetainedComponentImpl, 4));
			this.loginRequestProvider = DoubleCheck.provider(new SwitchingProvider<LoginRequest>(appComponentImpl, activityRetainedComponentImpl, 8));
			this.googleSignInRequestProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInRequest>(appComponentImpl, activityRetainedComponentImpl, 9));
			this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(appComponentImpl, activityRetainedComponentImpl, 7));
		}

		/**
		 * Not cached; used only by case 3.
		 */
		private ProfileRequest profileRequest() {
			return ProfileRequestModule_ProvideProfileRequestFactory.provideProfileRequest(appComponentImpl.servicesProvider.get());
		}

		/**
		 * Not cached; used only by case 3.
		 */
		private ProfilesRequest profilesRequest() {
			return ProfilesRequestModule_ProvideProfilesRequestFactory.provideProfilesRequest(appComponentImpl.servicesProvider.get());
		}

		/**
		 * Not cached; built on the authorization services from the app component and used only by
		 * case 7.
		 */
		private RecoverRequest recoverRequest() {
			return RecoverRequestModule_ProvideRecoverRequestFactory.provideRecoverRequest(appComponentImpl.authorizationServicesProvider.get());
		}

		/**
		 * Cached, so every caller within this retained component gets the same lifecycle object.
		 */
		@Override
		public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
			return activityRetainedLifecycleProvider.get();
		}

		/**
		 * Each call returns a new builder, and each activity component it builds shares this
		 * retained component's caches.
		 */
		@Override
		public ActivityComponentBuilder activityComponentBuilder() {
			return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
		}

		/**
		 * Works like the app-level SwitchingProvider but also holds the retained component, so its
		 * cases can mix retained-scope and app-scope providers.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final AppComponentImpl appComponentImpl;

			private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

			private final int id;

			SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
				this.appComponentImpl = appComponentImpl;
				this.activityRetainedComponentImpl = activityRetainedComponentImpl;
				this.id = id;
			}

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// Cases cover ids 0 to 9; as in the app component, an id that does not match the
				// field type fails only where the value is used.
				switch (id) {
					case 0:
						// Calls the library's static factory directly, with no module.
						return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
					case 1:
						// This user repository takes the retained logout request together with the
						// app-level user and profile data sources and the purchase manager.
						return (T) com.garrebex.core.repository.UserRepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(activityRetainedComponentImpl.logoutRequestProvider.get(), appComponentImpl.userDataSourceProvider.get(), appComponentImpl.profileDataSourceProvider.get(), appComponentImpl.purchaseManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 2:
						return (T) LogoutRequestModule_ProvideLogoutRequestFactory.provideLogoutRequest(appComponentImpl.authorizationServicesProvider.get());
					case 3:
						// Three requests from separate calls (profiles, profile, create profile),
						// all built on the shared Services, plus the app-level domain
						// ProfileRepository. The retained repository therefore wraps the app-wide
						// one, not a copy.
						return (T) com.garrebex.core.repository.ProfileRepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(activityRetainedComponentImpl.profilesRequest(), activityRetainedComponentImpl.profileRequest(), activityRetainedComponentImpl.createProfileRequest(), appComponentImpl.profileDataSourceProvider.get(), appComponentImpl.profileRepositoryProvider.get());
					case 4:
						// The landing repository combines the cached question and reply requests
						// (ids 5 and 6) with the app-wide tracking repository.
						return (T) LandingRepositoryModule_ProvideLandingRepositoryFactory.provideLandingRepository(activityRetainedComponentImpl.questionsRequestProvider.get(), activityRetainedComponentImpl.replyQuestionsRequestProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 5:
						return (T) QuestionRequestModule_ProvideQuestionRequestFactory.provideQuestionRequest(appComponentImpl.servicesProvider.get());
					case 6:
						return (T) ReplyQuestionsRequestModule_ProvideReplyQuestionsRequestFactory.provideReplyQuestionsRequest(appComponentImpl.servicesProvider.get());
					case 7:
						// Mixes request objects from separate calls (create, recover) with cached
						// ones (login, Google sign-in), and uses the app-wide user data source,
						// tracking repository and purchase manager.
						return (T) LoginRepositoryModule_ProvideLoginRepositoryFactory.provideLoginRepository(activityRetainedComponentImpl.createRequest(), activityRetainedComponentImpl.loginRequestProvider.get(), activityRetainedComponentImpl.recoverRequest(), RealmModule_ProvideAppFactory.provideApp(), appComponentImpl.userDataSourceProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.purchaseManagerProvider.get(), activityRetainedComponentImpl.googleSignInRequestProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
					case 8:
						return (T) LoginRequestModule_ProvideLoginRequestFactory.provideLoginRequest(appComponentImpl.authorizationServicesProvider.get());
					case 9:
						return (T) GoogleConnectRequestModule_ProvideGoogleConnectRequestFactory.provideGoogleConnectRequest(appComponentImpl.authorizationServicesProvider.get());
					default:
						// Reached only for an id outside 0 to 9; the error carries the id.
						throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * A component per view-model request. Its providers are plain SwitchingProviders with no
	 * DoubleCheck, so each get() constructs a new view model. Keeping one instance per owner is
	 * left to whoever asks for it. It draws on both the app component and the retained component,
	 * and supplies the SavedStateHandle given at build time.
	 */
	private static final class ViewModelComponentImpl extends ViewModelComponent {
		/**
		 * Raw Provider fields: the type of each is fixed only by the id it is given in
		 * initialize() and the cast in get().
		 */
		private Provider activityLibraryViewModelProvider;
		private Provider activityViewModelProvider;
		private Provider addPremadeActivitiesViewModelProvider;
		private Provider authorizationViewModelProvider;
		private Provider calendarActivityFormViewModelProvider;
		private Provider calendarSelectViewModelProvider;
		private Provider carouselViewModelProvider;
		private Provider colorPickerViewModelProvider;
		private Provider createActivityViewModelProvider;
		private Provider currentActivityViewModelProvider;
		private Provider daysActivitiesViewModelProvider;
		private Provider editActivityViewModelProvider;
		private Provider freemiumBannerViewModelProvider;
		private Provider getStartedViewModelProvider;
		private Provider iconViewModelProvider;
		private Provider insertActivityViewModelProvider;
		private Provider landingViewModelProvider;
		private Provider loginViewModelProvider;
		private Provider mainScreenViewModelProvider;
		private Provider mainViewModelProvider;
		private Provider meViewModelProvider;
		private Provider messagePreferencesViewModelProvider;
		private Provider myDayViewModelProvider;
		private Provider notesViewModelProvider;
		private Provider notificationPreferencesViewModelProvider;
		private Provider profileViewModelProvider;
		private Provider routineLibraryViewModelProvider;
		private Provider signUpViewModelProvider;
		private Provider subscriptionOfferViewModelProvider;
		private Provider themeViewModelProvider;
		private Provider tiimoAndroidViewModelProvider;
		private Provider tiimoViewModelProvider;
		private final ViewModelComponentImpl viewModelComponentImpl = this;
		private final AppComponentImpl appComponentImpl;
		private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
		/**
		 * Only ActivityViewModel, LoginViewModel and SignUpViewModel receive this handle (cases 1,
		 * 17, 27).
		 */
		private final SavedStateHandle savedStateHandle;

		private ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
			this.appComponentImpl = appComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
			this.savedStateHandle = savedStateHandle;
			initialize(savedStateHandle, viewModelLifecycle);
		}

		/**
		 * Ids 0 to 31 follow the alphabetical order of the view model class names, the same order
		 * as the keys in getHiltViewModelMap().
		 */
		private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
			this.activityLibraryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
			this.activityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
			this.addPremadeActivitiesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
			this.authorizationViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
			this.calendarActivityFormViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
			this.calendarSelectViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
			this.carouselViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
			this.colorPickerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
			this.createActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
			this.currentActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
			this.daysActivitiesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
			this.editActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
			this.freemiumBannerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
			this.getStartedViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
			this.iconViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
			this.insertActivityViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
			this.landingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
			this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
			this.mainScreenViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
			this.mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
			this.meViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
			this.messagePreferencesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
			this.myDayViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
			this.notesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
			this.notificationPreferencesViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
			this.profileViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
			this.routineLibraryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
			this.signUpViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
			this.subscriptionOfferViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
			this.themeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
			this.tiimoAndroidViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
			this.tiimoViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
		}

		/**
		 * Same body as the app component's refreshRepository(): a new RefreshRepository on each
		 * call, so AuthorizationViewModel and MainViewModel each hold their own.
		 */
		private RefreshRepository refreshRepository() {
			return new RefreshRepository(appComponentImpl.refreshRequestProvider.get(), appComponentImpl.userDataSourceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
		}

		/**
		 * Each call builds a new map.
		 */
		@Override
		public Map getHiltViewModelMap() {
			// Keys are fully qualified class names, so a renamed or moved view model must change
			// its key string too, or a lookup for that class finds no provider.
			// ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key.
			// LazyClassKeyMap.of lets callers look providers up by Class using these names.
			return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(32).put("com.garrebex.androidapp.ui.myday.ActivityLibraryViewModel", activityLibraryViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.activity.ActivityViewModel", activityViewModelProvider)
					.put("com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesViewModel", addPremadeActivitiesViewModelProvider)
					.put("com.garrebex.androidapp.ui.authorization.AuthorizationViewModel", authorizationViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.activityform.CalendarActivityFormViewModel", calendarActivityFormViewModelProvider)
					.put("com.garrebex.androidapp.ui.me.calendar.CalendarSelectViewModel", calendarSelectViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.carousel.CarouselViewModel", carouselViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.colorpicker.ColorPickerViewModel", colorPickerViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel", createActivityViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.CurrentActivityViewModel", currentActivityViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.DaysActivitiesViewModel", daysActivitiesViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.EditActivityViewModel", editActivityViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.FreemiumBannerViewModel", freemiumBannerViewModelProvider)
					.put("com.garrebex.androidapp.ui.getstarted.GetStartedViewModel", getStartedViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.icon.IconViewModel", iconViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.InsertActivityViewModel", insertActivityViewModelProvider)
					.put("com.garrebex.androidapp.ui.authorization.landing.LandingViewModel", landingViewModelProvider)
					.put("com.garrebex.androidapp.ui.authorization.login.LoginViewModel", loginViewModelProvider)
					.put("com.garrebex.androidapp.ui.main.MainScreenViewModel", mainScreenViewModelProvider)
					.put("com.garrebex.androidapp.ui.main.MainViewModel", mainViewModelProvider)
					.put("com.garrebex.androidapp.ui.me.MeViewModel", meViewModelProvider)
					.put("com.garrebex.androidapp.ui.me.messagepreferences.MessagePreferencesViewModel", messagePreferencesViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.MyDayViewModel", myDayViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.notes.NotesViewModel", notesViewModelProvider)
					.put("com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesViewModel", notificationPreferencesViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.ProfileViewModel", profileViewModelProvider)
					.put("com.garrebex.androidapp.ui.myday.routines.RoutineLibraryViewModel", routineLibraryViewModelProvider)
					.put("com.garrebex.androidapp.ui.authorization.signup.SignUpViewModel", signUpViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel", subscriptionOfferViewModelProvider)
					.put("com.garrebex.androidapp.ui.common.ThemeViewModel", themeViewModelProvider)
					.put("com.garrebex.androidapp.ui.TiimoAndroidViewModel", tiimoAndroidViewModelProvider)
					.put("com.garrebex.androidapp.ui.TiimoViewModel", tiimoViewModelProvider).build());
		}

		/**
		 * Holds all three enclosing components so a case can reach app-wide singletons,
		 * retained-scope repositories and this component's SavedStateHandle.
		 */
		private static final class SwitchingProvider<T> implements Provider<T> {
			private final AppComponentImpl appComponentImpl;

			private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

			private final ViewModelComponentImpl viewModelComponentImpl;

			private final int id;

			SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
				this.appComponentImpl = appComponentImpl;
				this.activityRetainedComponentImpl = activityRetainedComponentImpl;
				this.viewModelComponentImpl = viewModelComponentImpl;
				this.id = id;
			}

			@SuppressWarnings("unchecked")
			@Override
			public T get() {
				// Cases cover ids 0 to 31, one per view model, each returning a new object.
				switch (id) {
					case 0:
						// Gets both activity data source factories, the user one of id 38 and the
						// other of id 39.
						return (T) new ActivityLibraryViewModel(appComponentImpl.recentUserActivityDataSourceFactoryProvider.get(), appComponentImpl.recentTiimoActivityDataSourceFactoryProvider.get());
					case 1:
						// Uses the SavedStateHandle of this component, so each view model request
						// gets the handle it was built with.
						return (T) new ActivityViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.activityRepositoryProvider.get());
					case 2:
						return (T) new AddPremadeActivitiesViewModel(appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.preferences(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.alarmSchedulerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 3:
						// Takes a new RefreshRepository from this component, the retained-scope
						// user and profile repositories, a data layer helper from a separate call
						// and the cached configuration repository.
						return (T) new AuthorizationViewModel(viewModelComponentImpl.refreshRepository(), activityRetainedComponentImpl.userRepositoryProvider.get(), activityRetainedComponentImpl.profileRepositoryProvider.get(), appComponentImpl.dataLayerHelper(), appComponentImpl.configurationRepositoryProvider.get());
					case 4:
						// The calendar activity form view model, like the create, edit and insert
						// view models, takes the same app-wide activity repository, form
						// repository, configuration repository and purchase manager.
						return (T) new CalendarActivityFormViewModel(appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.activityFormRepositoryProvider.get(), appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.noteBlockProvider.get(), appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.alarmSchedulerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 5:
						return (T) new CalendarSelectViewModel(appComponentImpl.trackingRepositoryProvider.get());
					case 6:
						return (T) new CarouselViewModel(appComponentImpl.carouselDataSourceProvider.get(), appComponentImpl.activityRepositoryProvider.get());
					case 7:
						return (T) new ColorPickerViewModel(appComponentImpl.colorDataSourceProvider.get());
					case 8:
						return (T) new CreateActivityViewModel(appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.preferences(), appComponentImpl.alarmSchedulerProvider.get(), appComponentImpl.activityFormRepositoryProvider.get(), appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.purchaseManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 9:
						return (T) new CurrentActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.preferences(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.activityDataSourceProvider.get());
					case 10:
						// The only view model here that takes both the note block and the
						// retained-scope user repository next to the app-wide activity repository.
						return (T) new DaysActivitiesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.noteBlockProvider.get(), appComponentImpl.dataLayerHelper(), appComponentImpl.preferences(), appComponentImpl.trackingRepositoryProvider.get(), activityRetainedComponentImpl.userRepositoryProvider.get(), appComponentImpl.alarmSchedulerProvider.get());
					case 11:
						return (T) new EditActivityViewModel(appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.noteBlockProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.alarmSchedulerProvider.get(), appComponentImpl.activityFormRepositoryProvider.get(), appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.purchaseManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 12:
						// Gets the application object from tiimoApplication() rather than
						// provideApplication.
						return (T) new FreemiumBannerViewModel(appComponentImpl.tiimoApplication(), appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.trackingRepositoryProvider.get());
					case 13:
						return (T) new GetStartedViewModel(activityRetainedComponentImpl.userRepositoryProvider.get(), appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.alarmSchedulerProvider.get());
					case 14:
						return (T) new IconViewModel(appComponentImpl.iconRepositoryProvider.get());
					case 15:
						return (T) new InsertActivityViewModel(appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.noteBlockProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.activityFormRepositoryProvider.get(), appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.preferences(), appComponentImpl.alarmSchedulerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 16:
						// Runs its repository work with the IO dispatcher passed in here.
						return (T) new LandingViewModel(activityRetainedComponentImpl.landingRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 17:
						// Takes both retained-scope repositories: the user repository and the
						// login repository.
						return (T) new LoginViewModel(viewModelComponentImpl.savedStateHandle, activityRetainedComponentImpl.userRepositoryProvider.get(), activityRetainedComponentImpl.loginRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 18:
						return (T) new MainScreenViewModel(activityRetainedComponentImpl.userRepositoryProvider.get(), appComponentImpl.trackingRepositoryProvider.get());
					case 19:
						// Takes ten inputs, including the retained-scope user repository, a new
						// RefreshRepository and the shared deep-link storage that the main, me,
						// my-day and now fragments also receive.
						return (T) new MainViewModel(appComponentImpl.themeDataSourceProvider.get(), activityRetainedComponentImpl.userRepositoryProvider.get(), viewModelComponentImpl.refreshRepository(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.activityRepositoryProvider.get(), appComponentImpl.dataLayerHelper(), appComponentImpl.preferences(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.deepLinkMemoryStorageProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 20:
						// Receives both user repositories: the app-wide domain type from
						// appComponentImpl and the core.repository type from the retained
						// component.
						return (T) new MeViewModel(appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.userRepositoryProvider.get(), activityRetainedComponentImpl.userRepositoryProvider.get(), appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.dataLayerHelper(), appComponentImpl.preferences(), appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.tiimoApplication());
					case 21:
						return (T) new MessagePreferencesViewModel(appComponentImpl.trackingRepositoryProvider.get());
					case 22:
						// Takes no dependencies.
						return (T) new MyDayViewModel();
					case 23:
						return (T) new NotesViewModel(appComponentImpl.preferences(), appComponentImpl.noteBlockProvider.get(), appComponentImpl.configurationRepositoryProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 24:
						return (T) new NotificationPreferencesViewModel(appComponentImpl.preferences(), appComponentImpl.configurationRepositoryProvider.get());
					case 25:
						// Takes only the app-wide domain ProfileRepository, not the retained one.
						return (T) new ProfileViewModel(appComponentImpl.profileRepositoryProvider.get());
					case 26:
						return (T) new RoutineLibraryViewModel(appComponentImpl.activityRepositoryProvider.get());
					case 27:
						// Shares the cached login repository of the retained component with
						// LoginViewModel.
						return (T) new SignUpViewModel(viewModelComponentImpl.savedStateHandle, activityRetainedComponentImpl.loginRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
					case 28:
						// Takes the paywall terms formatter of id 62, the only view model that
						// uses it.
						return (T) new SubscriptionOfferViewModel(activityRetainedComponentImpl.userRepositoryProvider.get(), appComponentImpl.purchaseManagerProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.paywallTermsFormatterProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 29:
						return (T) new ThemeViewModel(appComponentImpl.themeProviderProvider.get(), appComponentImpl.themeDataSourceProvider.get(), appComponentImpl.trackingRepositoryProvider.get(), appComponentImpl.configurationRepositoryProvider.get());
					case 30:
						return (T) new TiimoAndroidViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));
					case 31:
						// Takes no dependencies.
						return (T) new TiimoViewModel();
					default:
						// Reached only for an id outside 0 to 31; the error carries the id.
						throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * A component per activity. It owns no cached objects; it passes view model and fragment
	 * requests on with the app and retained components it holds.
	 */
	private static final class ActivityComponentImpl extends ActivityComponent {
		private final ActivityComponentImpl activityComponentImpl = this;

		private final AppComponentImpl appComponentImpl;

		private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

		private ActivityComponentImpl(AppComponentImpl appComponentImpl,
		                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
		                              Activity activityParam) {
			this.appComponentImpl = appComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		/**
		 * Each call builds a new key map and a new view-model component builder and hands both to
		 * the library's factory.
		 */
		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
		}

		/**
		 * ImmutableSet.of takes six separate elements and then an array of 26 more, so 32 keys are
		 * listed. The sixth comes from CalendarSelectViewModelKeyProvider; the rest come from the
		 * key factories. ImmutableSet drops a repeated key without error. Maps.asMap with key ->
		 * true maps each key to true, and LazyClassKeyMap.of exposes the result by Class.
		 */
		@Override
		public Map getViewModelKeys() {
			return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of(ActivityLibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddPremadeActivitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CalendarActivityFormViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
					CalendarSelectViewModelKeyProvider.getViewModelKey(),
					new String[]{CarouselViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ColorPickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CurrentActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DaysActivitiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FreemiumBannerViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
					GetStartedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IconViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InsertActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LandingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
					MessagePreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyDayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoutineLibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionOfferViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
					ThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TiimoAndroidViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TiimoViewModel_HiltModules_KeyModule_ProvideFactory.provide()}), key -> true));
		}

		/**
		 * Empty body: these three activities receive no fields from this component.
		 */
		@Override
		public void injectAuthorizationActivity(AuthorizationActivity authorizationActivity) {
		}

		@Override
		public void injectSettingsActivity(SettingsActivity settingsActivity) {
		}

		@Override
		public void injectMainActivity(MainActivity mainActivity) {
		}

		/**
		 * Returns a new builder bound to the same app and retained components on each call.
		 */
		@Override
		public ViewModelComponentBuilder getViewModelComponentBuilder() {
			return new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
		}

		/**
		 * Passes this activity component along, so fragment components can use its view model
		 * factory.
		 */
		@Override
		public FragmentComponentBuilder fragmentComponentBuilder() {
			return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
		}
	}

	/**
	 * A component per fragment. It keeps its three parents and injects fields for only a few
	 * fragment types; the others get empty inject methods.
	 */
	private static final class FragmentComponentImpl extends FragmentComponent {
		private final FragmentComponentImpl fragmentComponentImpl = this;

		private final AppComponentImpl appComponentImpl;

		private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

		private final ActivityComponentImpl activityComponentImpl;

		private FragmentComponentImpl(AppComponentImpl appComponentImpl,
		                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
		                              ActivityComponentImpl activityComponentImpl,
		                              Fragment fragmentParam) {
			this.appComponentImpl = appComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		/**
		 * calendarService() is not cached, so each calendar-select dialog receives the result of
		 * its own module call.
		 */
		private CalendarSelectDialogFragment injectCalendarSelectFragmentFields(CalendarSelectDialogFragment instance) {
			CalendarSelectInjections.injectCalendarService(instance, appComponentImpl.calendarService());
			return instance;
		}

		/**
		 * Each date picker gets a preference wrapper from a separate preferences() call.
		 */
		private DatePickerBottomSheetFragment injectPreferencesFragmentFields(DatePickerBottomSheetFragment instance) {
			DatePickerBottomSheetFragment_MembersInjector.injectPreferenceWrapper(instance, appComponentImpl.preferences());
			return instance;
		}

		/**
		 * The main screen, me, my-day and now fragments all receive the one cached
		 * DeepLinkMemoryStorage, so a value stored by one is there for the others and for
		 * MainViewModel.
		 */
		private MainScreenFragment injectMainScreenFragmentFields(MainScreenFragment instance) {
			MainScreenFragment_MembersInjector.injectDeepLinkMemoryStorage(instance, appComponentImpl.deepLinkMemoryStorageProvider.get());
			return instance;
		}

		private MeFragment injectMeFragmentFields(MeFragment instance) {
			MeFragment_MembersInjector.injectDeepLinkMemoryStorage(instance, appComponentImpl.deepLinkMemoryStorageProvider.get());
			return instance;
		}

		/**
		 * Both values are cached app-wide instances.
		 */
		private MyDayFragment injectMyDayFragmentFields(MyDayFragment instance) {
			MyDayFragment_MembersInjector.injectTrackingRepository(instance, appComponentImpl.trackingRepositoryProvider.get());
			MyDayFragment_MembersInjector.injectDeepLinkMemoryStorage(instance, appComponentImpl.deepLinkMemoryStorageProvider.get());
			return instance;
		}

		/**
		 * The cached Gson and the shared deep-link storage.
		 */
		private NowFragment injectNowFragmentFields(NowFragment instance) {
			NowFragment_MembersInjector.injectGson(instance, appComponentImpl.gsonProvider.get());
			NowFragment_MembersInjector.injectDeepLinkMemoryStorage(instance, appComponentImpl.deepLinkMemoryStorageProvider.get());
			return instance;
		}

		/**
		 * Despite its name, this helper fills a RepeatDialog with the cached theme provider;
		 * injectRepeatDialog below is its only caller.
		 */
		private RepeatDialog injectThemeDialogFields(RepeatDialog instance) {
			RepeatDialog_MembersInjector.injectThemeProvider(instance, appComponentImpl.themeProviderProvider.get());
			return instance;
		}

		/**
		 * Empty: ThemeDialogFragment receives no fields here.
		 */
		@Override
		public void injectThemeDialogFragment(ThemeDialogFragment themeFragment) {
		}

		/**
		 * The parameter type picks this overload; it forwards to the calendar-select helper.
		 */
		@Override
		public void injectFragment(CalendarSelectDialogFragment calendarSelectFragment) {
			injectCalendarSelectFragmentFields(calendarSelectFragment);
		}

		/**
		 * Delegates to the activity component, so every call builds a new factory there with the
		 * activity's view model keys.
		 */
		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
			return activityComponentImpl.getHiltInternalFactoryFactory();
		}

		@Override
		public void injectMeFragment(MeFragment meFragment) {
			injectMeFragmentFields(meFragment);
		}

		/**
		 * Like the other empty overrides in this class, it leaves the fragment unchanged.
		 */
		@Override
		public void injectTimeSelectDialog(TimeSelectDialog timeSelectDialog) {
		}

		@Override
		public void injectSubscriptionOfferDialogFragment(SubscriptionOfferDialogFragment subscriptionOfferDialogFragment) {
		}

		/**
		 * Forwards to injectPreferencesFragmentFields, whose only target type is the date picker.
		 */
		@Override
		public void injectDatePickerBottomSheetFragment(DatePickerBottomSheetFragment preferencesFragment) {
			injectPreferencesFragmentFields(preferencesFragment);
		}

		@Override
		public void injectSubscriptionOptionsFragment(SubscriptionOptionsFragment subscriptionOptionsFragment) {
		}

		@Override
		public void injectIconPickerSheet(IconPickerSheet iconPickerFragment) {
		}

		@Override
		public void injectAddPremadeActivitiesFragment(AddPremadeActivitiesFragment addPremadeActivitiesFragment) {
		}

		@Override
		public void injectColorPickerFragment(ColorPickerFragment colorPickerFragment) {
		}

		@Override
		public void injectActivityPickerFragment(ActivityPickerFragment contentFragment) {
		}

		/**
		 * Forwards to the helper that sets Gson and the deep-link storage.
		 */
		@Override
		public void injectNowFragment(NowFragment nowFragment) {
			injectNowFragmentFields(nowFragment);
		}

		@Override
		public void injectNoteEditorDialog(NoteEditorDialog notesFragment) {
		}

		// No injector names this entry: the current version has no My Day list fragment.
		public void injectMyDayListFragment(Fragment myDayListFragment) {
		}

		/**
		 * The parameter is a RepeatDialog; the forward goes to the helper that sets its theme
		 * provider.
		 */
		@Override
		public void injectRepeatDialog(RepeatDialog themeDialog) {
			injectThemeDialogFields(themeDialog);
		}

		@Override
		public void injectActivityFormDialogFragment(ActivityFormDialogFragment myDayDetailsFragment) {
		}

		@Override
		public void injectNotificationPreferencesFragment(NotificationPreferencesFragment notificationPreferencesFragment) {
		}

		@Override
		public void injectActivityFormFragment(ActivityFormFragment activityFormFragment) {
		}

		@Override
		public void injectSelectProfileDialog(SelectProfileDialog selectProfileDialog) {
		}

		/**
		 * Forwards to the helper that sets the shared deep-link storage.
		 */
		@Override
		public void injectMainScreenFragment(MainScreenFragment mainScreenFragment) {
			injectMainScreenFragmentFields(mainScreenFragment);
		}

		@Override
		public void injectRepetitionDialogFragment(RepetitionDialogFragment activityFormOptionsFragment) {
		}

		@Override
		public void injectSubscriptionOfferTimeLineFragment(SubscriptionOfferTimeLineFragment subscriptionOfferTimeLineFragment) {
		}

		@Override
		public void injectGetStartedFragment(GetStartedFragment getStartedFragment) {
		}

		@Override
		public void injectRoutineLibrarySheet(RoutineLibrarySheet routineLibraryFragment) {
		}

		@Override
		public void injectInsertRoutineDialog(InsertRoutineDialog insertRoutineDialog) {
		}

		@Override
		public void injectMessagePreferencesFragment(MessagePreferencesFragment messagePreferencesFragment) {
		}

		/**
		 * Sets two fields: the tracking repository and the deep-link storage.
		 */
		@Override
		public void injectMyDayFragment(MyDayFragment myDayFragment) {
			injectMyDayFragmentFields(myDayFragment);
		}
	}

	/**
	 * Builds service components for the app component it was made from; the service must be set
	 * before build().
	 */
	private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
		private Service service;

		private final AppComponentImpl appComponentImpl;

		private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}

		@Override
		public ServiceComponent build() {
			// Throws IllegalStateException if service() was not called, so no service component
			// exists without a Service.
			Preconditions.checkBuilderRequirement(service, Service.class);
			return new ServiceComponentImpl(appComponentImpl, service);
		}

		/**
		 * A null service fails here at once with a NullPointerException; a second call replaces
		 * the first.
		 */
		@Override
		public ServiceComponentBuilderImpl service(Service service) {
			this.service = Preconditions.checkNotNull(service);
			return this;
		}
	}

	/**
	 * Builds view-model components and needs both a SavedStateHandle and a ViewModelLifecycle
	 * before build().
	 */
	private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
		private SavedStateHandle savedStateHandle;

		private ViewModelLifecycle viewModelLifecycle;

		private final AppComponentImpl appComponentImpl;

		private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

		private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		@Override
		public ViewModelComponent build() {
			// Both checks throw IllegalStateException when their value is missing, checking the
			// handle first and then the lifecycle.
			Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
			Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
			// Each build() returns a new component, so view models from two builds never share the
			// providers above.
			return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
		}

		@Override
		public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
			// A null handle fails here rather than later inside a view model constructor.
			this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
			return this;
		}

		@Override
		public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
			// A null lifecycle is rejected here in the same way as a null handle.
			this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
			return this;
		}
	}

	/**
	 * Builds fragment components bound to one activity component and its parents; a fragment must
	 * be set first.
	 */
	private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
		private Fragment fragment;

		private final AppComponentImpl appComponentImpl;

		private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

		private final ActivityComponentImpl activityComponentImpl;

		private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
		                                     ActivityRetainedComponentImpl activityRetainedComponentImpl,
		                                     ActivityComponentImpl activityComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
		}

		@Override
		public FragmentComponent build() {
			// Throws IllegalStateException when fragment() was never called.
			Preconditions.checkBuilderRequirement(fragment, Fragment.class);
			return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
		}

		@Override
		public FragmentComponentBuilderImpl fragment(Fragment fragment) {
			// A null fragment is rejected at once; the builder is returned for chaining.
			this.fragment = Preconditions.checkNotNull(fragment);
			return this;
		}
	}

	/**
	 * Builds activity components under one retained component; an activity must be set first.
	 */
	private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
		private Activity activity;

		private final AppComponentImpl appComponentImpl;

		private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

		private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
		                                     ActivityRetainedComponentImpl activityRetainedComponentImpl) {
			this.appComponentImpl = appComponentImpl;
			this.activityRetainedComponentImpl = activityRetainedComponentImpl;
		}

		@Override
		public ActivityComponentBuilderImpl activity(Activity activity) {
			// A null activity is rejected at once; the builder is returned for chaining.
			this.activity = Preconditions.checkNotNull(activity);
			return this;
		}

		@Override
		public ActivityComponent build() {
			// Throws IllegalStateException when activity() was never called.
			Preconditions.checkBuilderRequirement(activity, Activity.class);
			return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
		}
	}

	/**
	 * The only builder here with no required input: build() can be called at any time.
	 */
	private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
		private final AppComponentImpl appComponentImpl;

		private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
			this.appComponentImpl = appComponentImpl;
		}

		@Override
		public ActivityRetainedComponent build() {
			// Each build() makes a new retained component with fresh caches, so two builds never
			// share their user, profile, landing or login repositories.
			return new ActivityRetainedComponentImpl(appComponentImpl);
		}
	}
}
