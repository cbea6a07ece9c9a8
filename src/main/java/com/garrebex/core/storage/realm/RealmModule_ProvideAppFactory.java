package com.garrebex.core.storage.realm;

import fk.b_2;

import in.a_2;

public final class RealmModule_ProvideAppFactory implements a_2 {
  @Override
  public mm.a_2 get() {
    return provideApp();
  }

  public static RealmModule_ProvideAppFactory create() {
    return InstanceHolder.getInstance();
  }

  public static mm.a_2 provideApp() {
    return b_2.c(RealmModule.INSTANCE.provideApp());
  }

  /**
   * The shared factory is created the first time getInstance runs, because the JVM initializes
   * this nested class lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RealmModule_ProvideAppFactory INSTANCE = new RealmModule_ProvideAppFactory();

    static RealmModule_ProvideAppFactory getInstance() {
      return INSTANCE;
    }
  }
}
