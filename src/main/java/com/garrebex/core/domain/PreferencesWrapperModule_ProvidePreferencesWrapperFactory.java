/*
 * Builds PreferenceWrapper through a module method rather than its constructor. get() fetches a
 * Context and hands it, with the stored module, to the static providePreferencesWrapper, which
 * runs the result through Dagger's non-null check.
 */
package com.garrebex.core.domain;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesWrapperModule_ProvidePreferencesWrapperFactory implements Provider<PreferenceWrapper> {
  private final PreferencesWrapperModule module;

  private final Provider<Context> contextProvider;

  public PreferencesWrapperModule_ProvidePreferencesWrapperFactory(PreferencesWrapperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceWrapper get() {
    return providePreferencesWrapper(module, contextProvider.get());
  }

  public static PreferencesWrapperModule_ProvidePreferencesWrapperFactory create(
      PreferencesWrapperModule module, Provider<Context> contextProvider) {
    return new PreferencesWrapperModule_ProvidePreferencesWrapperFactory(module, contextProvider);
  }

  public static PreferenceWrapper providePreferencesWrapper(PreferencesWrapperModule instance,
      Context context) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so a null never reaches whoever called get().
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesWrapper(context));
  }
}
