/*
 * Supplies the Braze SDK object through BrazeTrackerModule, giving it a Context fetched on each
 * get(). A null from the module is turned into a NullPointerException.
 */
package com.garrebex.core.data.tracking;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeTrackerModule_ProvideBrazeFactory implements Provider<Braze> {
  private final BrazeTrackerModule module;

  private final Provider<Context> contextProvider;

  public BrazeTrackerModule_ProvideBrazeFactory(BrazeTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Braze get() {
    // No instance is kept here, so any reuse of one Braze object must come from the module's
    // method.
    return provideBraze(module, contextProvider.get());
  }

  public static BrazeTrackerModule_ProvideBrazeFactory create(BrazeTrackerModule module,
      Provider<Context> contextProvider) {
    return new BrazeTrackerModule_ProvideBrazeFactory(module, contextProvider);
  }

  public static Braze provideBraze(BrazeTrackerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBraze(context));
  }
}
