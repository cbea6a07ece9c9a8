package com.garrebex.core.util;

import in.a_2;

import nq.j0_2;

/**
 * create always returns the same factory. get still calls DispatcherModule on every invocation.
 */
public final class DispatcherModule_ProvidesMainDispatcherFactory implements a_2 {
  @Override
  public j0_2 get() {
    return providesMainDispatcher();
  }

  public static DispatcherModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static j0_2 providesMainDispatcher() {
    return fk.b_2.c(DispatcherModule.INSTANCE.providesMainDispatcher());
  }

  /**
   * The JVM initializes this class lazily and once, so INSTANCE needs no locking.
   */
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvidesMainDispatcherFactory INSTANCE = new DispatcherModule_ProvidesMainDispatcherFactory();

    static DispatcherModule_ProvidesMainDispatcherFactory getInstance() {
      return INSTANCE;
    }
  }
}
