package com.garrebex.core.data.webapi.util;

import android.content.Context;
import android.content.SharedPreferences;

import fk.b_2;

import in.a_2;

/**
 * Gets the SharedPreferences from the module using a Context from contextProvider. Each get()
 * calls the module again, so reuse of one preferences instance depends on the module, not this
 * class.
 */
public final class SessionManagerModule_ProvideEncryptedSharedPreferencesFactory implements a_2<SharedPreferences> {
    private final SessionManagerModule module;

    private final a_2<Context> contextProvider;

    public SessionManagerModule_ProvideEncryptedSharedPreferencesFactory(
            SessionManagerModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideEncryptedSharedPreferences(module, contextProvider.get());
    }

    public static SessionManagerModule_ProvideEncryptedSharedPreferencesFactory create(
            SessionManagerModule module, a_2<Context> contextProvider) {
        return new SessionManagerModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideEncryptedSharedPreferences(
            SessionManagerModule instance, Context context) {
        return b_2.c(instance.provideEncryptedSharedPreferences(context));
    }
}
