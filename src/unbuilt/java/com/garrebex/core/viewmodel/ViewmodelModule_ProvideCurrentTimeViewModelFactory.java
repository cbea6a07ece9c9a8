/*
 * Obtains CurrentTimeViewModel objects from a ViewmodelModule alone: no a_2 inputs are held. Each
 * get() call just asks the stored module for a view model through provideCurrentTimeViewModel and
 * returns the result passed through c_2.e.
 */
package com.garrebex.core.viewmodel;

import tg.a_2;

import zf.c_2;

public final class ViewmodelModule_ProvideCurrentTimeViewModelFactory implements a_2<CurrentTimeViewModel> {
  private final ViewmodelModule module;

  public ViewmodelModule_ProvideCurrentTimeViewModelFactory(ViewmodelModule module) {
    this.module = module;
  }

  @Override
  public CurrentTimeViewModel get() {
    return provideCurrentTimeViewModel(module);
  }

  public static ViewmodelModule_ProvideCurrentTimeViewModelFactory create(ViewmodelModule module) {
    return new ViewmodelModule_ProvideCurrentTimeViewModelFactory(module);
  }

  public static CurrentTimeViewModel provideCurrentTimeViewModel(ViewmodelModule instance) {
    return c_2.e(instance.provideCurrentTimeViewModel());
  }
}
