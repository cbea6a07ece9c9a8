/*
 * Supplies UserAgentInterceptor through the module's static INSTANCE, so the factory needs no
 * fields or dependencies and one shared factory suffices.
 */
package com.garrebex.core.data.webapi.interceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {

    @Override
    public UserAgentInterceptor get() {
        return provideUserAgentInterceptor();
    }

    public static UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserAgentInterceptor provideUserAgentInterceptor() {
        return Preconditions.checkNotNullFromProvides(UserAgentInterceptorModule.INSTANCE.provideUserAgentInterceptor());
    }

    /**
     * The JVM initializes INSTANCE once, when create() first touches this holder class, so every
     * create() returns the same factory without locking.
     */
    private static final class InstanceHolder {
        private static final UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory INSTANCE = new UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory();
    }
}
