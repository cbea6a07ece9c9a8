/*
 * Hands out IconViewModel objects by passing the IconRepository from one provider to
 * ViewmodelModule.provideIconViewModel, through Preconditions.checkNotNull, on every get() call.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.IconRepository;

import tg.Provider;

import zf.Preconditions;

public final class ViewmodelModule_ProvideIconViewModelFactory implements Provider<IconViewModel> {
  private final ViewmodelModule module;

  private final Provider<IconRepository> iconRepositoryProvider;

  /**
   * Keeps the module and the repository provider; the repository itself is not requested until
   * get().
   */
  public ViewmodelModule_ProvideIconViewModelFactory(ViewmodelModule module,
      Provider<IconRepository> iconRepositoryProvider) {
    this.module = module;
    this.iconRepositoryProvider = iconRepositoryProvider;
  }

  public static ViewmodelModule_ProvideIconViewModelFactory create(ViewmodelModule module,
      Provider<IconRepository> iconRepositoryProvider) {
    return new ViewmodelModule_ProvideIconViewModelFactory(module, iconRepositoryProvider);
  }

  public static IconViewModel provideIconViewModel(ViewmodelModule instance,
      IconRepository iconRepository) {
    return Preconditions.checkNotNull(instance.provideIconViewModel(iconRepository));
  }

  @Override
  public IconViewModel get() {
    // Makes one provider call and one module call per get(); nothing is cached in this class.
    return provideIconViewModel(module, iconRepositoryProvider.get());
  }
}
