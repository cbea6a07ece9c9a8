/*
 * Creates MixpanelTracker objects from a Context; get() takes one Context from the stored provider
 * and passes it to newInstance(), which runs the tracker constructor, so each call returns a new
 * tracker.
 */
package com.garrebex.core.util.tracking.trackers;

import android.content.Context;

import tg.Provider;

public final class MixpanelTracker_Factory implements Provider<MixpanelTracker> {
  private final Provider<Context> contextProvider;

  public MixpanelTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelTracker get() {
    return newInstance(contextProvider.get());
  }

  public static MixpanelTracker_Factory create(Provider<Context> contextProvider) {
    return new MixpanelTracker_Factory(contextProvider);
  }

  public static MixpanelTracker newInstance(Context context) {
    return new MixpanelTracker(context);
  }
}
