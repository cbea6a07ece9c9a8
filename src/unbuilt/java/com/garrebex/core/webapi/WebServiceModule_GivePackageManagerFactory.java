/*
 * Adapts WebServiceModule.givePackageManager into a Provider of PackageManager. The factory keeps
 * only the module. Each get() calls the static givePackageManager helper, which asks the module
 * again and wraps the value in Preconditions.checkNotNull.
 */
package com.garrebex.core.webapi;

import android.content.pm.PackageManager;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_GivePackageManagerFactory implements Provider<PackageManager> {
  private final WebServiceModule module;

  public WebServiceModule_GivePackageManagerFactory(WebServiceModule module) {
    this.module = module;
  }

  public static WebServiceModule_GivePackageManagerFactory create(WebServiceModule module) {
    return new WebServiceModule_GivePackageManagerFactory(module);
  }

  public static PackageManager givePackageManager(WebServiceModule instance) {
    return Preconditions.checkNotNull(instance.givePackageManager());
  }

  @Override
  public PackageManager get() {
    return givePackageManager(module);
  }
}
