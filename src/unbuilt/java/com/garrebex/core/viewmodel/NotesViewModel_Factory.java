/*
 * Builds NotesViewModel objects from three stored a_2 fields for the preference wrapper, the notes
 * repository and the Application. The constructor and create only store the references. Each get()
 * call fetches all three values and passes them, in that order, through newInstance to the
 * NotesViewModel constructor, giving a new NotesViewModel per call.
 */
package com.garrebex.core.viewmodel;

import android.app.Application;

import com.garrebex.core.repositories.NotesRepository;
import com.garrebex.core.util.PreferenceWrapper;

import tg.a_2;

public final class NotesViewModel_Factory implements a_2<NotesViewModel> {
  private final a_2<PreferenceWrapper> preferenceWrapperProvider;

  private final a_2<NotesRepository> notesRepositoryProvider;

  private final a_2<Application> applicationProvider;

  public NotesViewModel_Factory(a_2<PreferenceWrapper> preferenceWrapperProvider,
      a_2<NotesRepository> notesRepositoryProvider, a_2<Application> applicationProvider) {
    this.preferenceWrapperProvider = preferenceWrapperProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotesViewModel get() {
    // Values are fetched left to right, so the Application is read last. If an earlier get()
    // throws, the later ones are not called.
    return newInstance(preferenceWrapperProvider.get(), notesRepositoryProvider.get(), applicationProvider.get());
  }

  public static NotesViewModel_Factory create(a_2<PreferenceWrapper> preferenceWrapperProvider,
      a_2<NotesRepository> notesRepositoryProvider, a_2<Application> applicationProvider) {
    return new NotesViewModel_Factory(preferenceWrapperProvider, notesRepositoryProvider, applicationProvider);
  }

  public static NotesViewModel newInstance(PreferenceWrapper preferenceWrapper,
      NotesRepository notesRepository, Application application) {
    return new NotesViewModel(preferenceWrapper, notesRepository, application);
  }
}
