/*
 * Exposes the Context returned by WebServiceModule.giveContext as a Provider. get() delegates to
 * the static giveContext helper, which calls the module again on every use and passes its result
 * through Preconditions.checkNotNull.
 */
package com.garrebex.core.webapi;

import android.content.Context;

import tg.Provider;

import zf.Preconditions;

public final class WebServiceModule_GiveContextFactory implements Provider<Context> {
  private final WebServiceModule module;

  public WebServiceModule_GiveContextFactory(WebServiceModule module) {
    this.module = module;
  }

  public static WebServiceModule_GiveContextFactory create(WebServiceModule module) {
    return new WebServiceModule_GiveContextFactory(module);
  }

  public static Context giveContext(WebServiceModule instance) {
    return Preconditions.checkNotNull(instance.giveContext());
  }

  @Override
  public Context get() {
    return giveContext(module);
  }
}
