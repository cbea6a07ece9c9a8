/*
 * Supplies PreferenceWrapper objects on demand: get() pulls a Context from the held provider and
 * passes it to newInstance, which calls the constructor, so each call yields a new wrapper and
 * nothing is kept between calls.
 */
package com.garrebex.core.domain;

import android.content.Context;

import javax.inject.Provider;

public final class PreferenceWrapper_Factory implements Provider<PreferenceWrapper> {
  private final Provider<Context> contextProvider;

  public PreferenceWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceWrapper_Factory create(Provider<Context> contextProvider) {
    return new PreferenceWrapper_Factory(contextProvider);
  }

  public static PreferenceWrapper newInstance(Context context) {
    return new PreferenceWrapper(context);
  }
}
