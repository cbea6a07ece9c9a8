/*
 * Obtains ActivityLibraryViewModel objects by delegating to a ViewmodelModule rather than calling
 * a constructor. The module and two a_2 fields, one for each activity data source factory type,
 * are stored at construction. Each get() call fetches both data source factories and hands them,
 * with the module, to the static provideActivityLibrarySheetViewModel. That method calls the
 * module's method of the same name and returns the result of passing it through c_2.e.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.util.activitydatasource.RecentTiimoActivityDataSourceFactory;
import com.garrebex.core.util.activitydatasource.RecentUserActivityDataSourceFactory;
import com.garrebex.core.viewmodel.libraryviewmodels.ActivityLibraryViewModel;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideActivityLibrarySheetViewModelFactory implements a_2<ActivityLibraryViewModel> {
  private final ViewmodelModule module;

  private final a_2<RecentUserActivityDataSourceFactory> recentUserActivityDataSourceFactoryProvider;

  private final a_2<RecentTiimoActivityDataSourceFactory> tiimoActivityDataSourceFactoryProvider;

  public ViewmodelModule_ProvideActivityLibrarySheetViewModelFactory(ViewmodelModule module,
      a_2<RecentUserActivityDataSourceFactory> recentUserActivityDataSourceFactoryProvider,
      a_2<RecentTiimoActivityDataSourceFactory> tiimoActivityDataSourceFactoryProvider) {
    this.module = module;
    this.recentUserActivityDataSourceFactoryProvider = recentUserActivityDataSourceFactoryProvider;
    this.tiimoActivityDataSourceFactoryProvider = tiimoActivityDataSourceFactoryProvider;
  }

  @Override
  public ActivityLibraryViewModel get() {
    return provideActivityLibrarySheetViewModel(module, recentUserActivityDataSourceFactoryProvider.get(), tiimoActivityDataSourceFactoryProvider.get());
  }

  public static ViewmodelModule_ProvideActivityLibrarySheetViewModelFactory create(
      ViewmodelModule module,
      a_2<RecentUserActivityDataSourceFactory> recentUserActivityDataSourceFactoryProvider,
      a_2<RecentTiimoActivityDataSourceFactory> tiimoActivityDataSourceFactoryProvider) {
    return new ViewmodelModule_ProvideActivityLibrarySheetViewModelFactory(module, recentUserActivityDataSourceFactoryProvider, tiimoActivityDataSourceFactoryProvider);
  }

  public static ActivityLibraryViewModel provideActivityLibrarySheetViewModel(
      ViewmodelModule instance, RecentUserActivityDataSourceFactory recentUserActivityDataSourceProvider,
      RecentTiimoActivityDataSourceFactory tiimoActivityDataSourceFactory) {
    // Whether the module returns a new view model on each call is up to ViewmodelModule. This
    // method only forwards both factories to it and returns what c_2.e gives back for that result.
    return c_2.e(instance.provideActivityLibrarySheetViewModel(recentUserActivityDataSourceProvider, tiimoActivityDataSourceFactory));
  }
}
