package app.common;

import authorization.AuthorizationActivityInjector;
import com.garrebex.androidapp.ui.SettingsActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import main.MainActivityInjector;

/**
 * One per activity: injects the activities and hands out the view model factory and the fragment
 * component builder.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    AuthorizationActivityInjector,
    MainActivityInjector,
    SettingsActivityInjector {
}
