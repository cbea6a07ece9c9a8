/*
 * Obtains CalendarActivityFormViewModel objects from a ViewmodelModule, feeding it an activity
 * repository, a notes repository and a ThemeViewModel. The module and three a_2 fields are stored
 * by the constructor and by create. Each get() call fetches the three values and hands them, with
 * the module, to the static provideCalendarActivityViewModel. That method calls the module's
 * method of the same name and returns the result passed through c_2.e.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.ActivityRepository;
import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.viewmodel.activityform.CalendarActivityFormViewModel;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideCalendarActivityViewModelFactory implements a_2<CalendarActivityFormViewModel> {
  private final ViewmodelModule module;

  private final a_2<ActivityRepository> activityRepositoryProvider;

  private final a_2<NotesRepository> notesRepositoryProvider;

  /**
   * One of the inputs is itself a view model, so building a calendar form view model also fetches
   * a ThemeViewModel through this a_2 on every get() call.
   */
  private final a_2<ThemeViewModel> themeViewModelProvider;

  public ViewmodelModule_ProvideCalendarActivityViewModelFactory(ViewmodelModule module,
      a_2<ActivityRepository> activityRepositoryProvider,
      a_2<NotesRepository> notesRepositoryProvider,
      a_2<ThemeViewModel> themeViewModelProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.themeViewModelProvider = themeViewModelProvider;
  }

  @Override
  public CalendarActivityFormViewModel get() {
    return provideCalendarActivityViewModel(module, activityRepositoryProvider.get(), notesRepositoryProvider.get(), themeViewModelProvider.get());
  }

  public static ViewmodelModule_ProvideCalendarActivityViewModelFactory create(
      ViewmodelModule module, a_2<ActivityRepository> activityRepositoryProvider,
      a_2<NotesRepository> notesRepositoryProvider,
      a_2<ThemeViewModel> themeViewModelProvider) {
    return new ViewmodelModule_ProvideCalendarActivityViewModelFactory(module, activityRepositoryProvider, notesRepositoryProvider, themeViewModelProvider);
  }

  public static CalendarActivityFormViewModel provideCalendarActivityViewModel(
      ViewmodelModule instance, ActivityRepository activityRepository,
      NotesRepository notesRepository, ThemeViewModel themeViewModel) {
    return c_2.e(instance.provideCalendarActivityViewModel(activityRepository, notesRepository, themeViewModel));
  }
}
