package com.garrebex.core.util;

import in.a_2;

import nq.j0_2;

/**
 * create always returns the same factory. get still calls DispatcherModule on every invocation.
 */
public final class DispatcherModule_ProvidesIoDispatcherFactory implements a_2 {
  @Override
  public j0_2 get() {
    return providesIoDispatcher();
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static j0_2 providesIoDispatcher() {
    return fk.b_2.c(DispatcherModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * The JVM initializes this class lazily and once, so INSTANCE needs no locking.
   */
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvidesIoDispatcherFactory INSTANCE = new DispatcherModule_ProvidesIoDispatcherFactory();

    static DispatcherModule_ProvidesIoDispatcherFactory getInstance() {
      return INSTANCE;
    }
  }
}
