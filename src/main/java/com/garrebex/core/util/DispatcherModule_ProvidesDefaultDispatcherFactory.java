package com.garrebex.core.util;

import in.a_2;

import nq.j0_2;

/**
 * create always returns the same factory. get still calls DispatcherModule on every invocation.
 */
public final class DispatcherModule_ProvidesDefaultDispatcherFactory implements a_2 {
  @Override
  public j0_2 get() {
    return providesDefaultDispatcher();
  }

  public static DispatcherModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static j0_2 providesDefaultDispatcher() {
    return fk.b_2.c(DispatcherModule.INSTANCE.providesDefaultDispatcher());
  }

  /**
   * The JVM initializes this class lazily and once, so the single INSTANCE needs no locking.
   */
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvidesDefaultDispatcherFactory INSTANCE = new DispatcherModule_ProvidesDefaultDispatcherFactory();

    static DispatcherModule_ProvidesDefaultDispatcherFactory getInstance() {
      return INSTANCE;
    }
  }
}
