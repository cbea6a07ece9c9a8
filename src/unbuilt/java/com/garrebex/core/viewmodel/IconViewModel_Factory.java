/*
 * Supplies IconViewModel objects built from an IconRepository; get() takes one repository from the
 * stored provider and hands it to newInstance(), which constructs the view model, so every call
 * returns a new instance.
 */
package com.garrebex.core.viewmodel;

import com.garrebex.core.repositories.IconRepository;

import tg.Provider;

public final class IconViewModel_Factory implements Provider<IconViewModel> {
  private final Provider<IconRepository> iconRepositoryProvider;

  public IconViewModel_Factory(Provider<IconRepository> iconRepositoryProvider) {
    this.iconRepositoryProvider = iconRepositoryProvider;
  }

  @Override
  public IconViewModel get() {
    return newInstance(iconRepositoryProvider.get());
  }

  public static IconViewModel_Factory create(Provider<IconRepository> iconRepositoryProvider) {
    return new IconViewModel_Factory(iconRepositoryProvider);
  }

  public static IconViewModel newInstance(IconRepository iconRepository) {
    return new IconViewModel(iconRepository);
  }
}
