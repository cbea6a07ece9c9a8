/*
 * Supplies a SharedPreferences object by passing an Android Context to
 * SessionManagerModule.provideEncryptedSharedPreferences. The factory stores no instance, so each
 * get() fetches a Context and calls the module again.
 */
package com.garrebex.core.data.webapi.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final SessionManagerModule module;

    private final Provider<Context> contextProvider;

    public SessionManagerModule_ProvideEncryptedSharedPreferencesFactory(
            SessionManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideEncryptedSharedPreferences(module, contextProvider.get());
    }

    public static SessionManagerModule_ProvideEncryptedSharedPreferencesFactory create(
            SessionManagerModule module, Provider<Context> contextProvider) {
        return new SessionManagerModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider);
    }

    /**
     * Static path for callers that already hold a Context. A null SharedPreferences from the
     * module causes a NullPointerException rather than a null return.
     */
    public static SharedPreferences provideEncryptedSharedPreferences(
            SessionManagerModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(context));
    }
}
