/*
 * Supplies the App from RealmModule.INSTANCE and needs no inputs. create returns one shared
 * factory, yet each get calls the module afresh.
 */
package com.garrebex.core.storage.realm;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealmModule_ProvideAppFactory implements Factory<io.realm.kotlin.mongodb.App> {
  @Override
  public io.realm.kotlin.mongodb.App get() {
    return provideApp();
  }

  public static RealmModule_ProvideAppFactory create() {
    return InstanceHolder.getInstance();
  }

  public static io.realm.kotlin.mongodb.App provideApp() {
    return Preconditions.checkNotNullFromProvides(RealmModule.INSTANCE.provideApp());
  }

  /**
   * Class initialization runs once on the first getInstance, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final RealmModule_ProvideAppFactory INSTANCE = new RealmModule_ProvideAppFactory();

    static RealmModule_ProvideAppFactory getInstance() {
      return INSTANCE;
    }
  }
}
