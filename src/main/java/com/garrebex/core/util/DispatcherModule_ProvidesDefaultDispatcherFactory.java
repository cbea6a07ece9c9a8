/*
 * Hands out the default CoroutineDispatcher from DispatcherModule.INSTANCE. The factory has no
 * inputs, so create returns a single shared instance. Both get and the static method pass the
 * module's value through a null check.
 */
package com.garrebex.core.util;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static DispatcherModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    // A null dispatcher from the module throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.providesDefaultDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatcherModule_ProvidesDefaultDispatcherFactory INSTANCE = new DispatcherModule_ProvidesDefaultDispatcherFactory();

    static DispatcherModule_ProvidesDefaultDispatcherFactory getInstance() {
      return INSTANCE;
    }
  }
}
