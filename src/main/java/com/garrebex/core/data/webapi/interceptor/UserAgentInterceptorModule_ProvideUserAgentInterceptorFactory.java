package com.garrebex.core.data.webapi.interceptor;

import fk.b_2;

import in.a_2;

/**
 * Holds no state, and the module is reached through its static INSTANCE rather than a field.
 */
public final class UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory implements a_2<UserAgentInterceptor> {

    @Override
    public UserAgentInterceptor get() {
        return provideUserAgentInterceptor();
    }

    public static UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserAgentInterceptor provideUserAgentInterceptor() {
        return b_2.c(UserAgentInterceptorModule.INSTANCE.provideUserAgentInterceptor());
    }

    /**
     * The JVM initialises this holder on first use, so create() always returns the same instance,
     * built lazily.
     */
    private static final class InstanceHolder {
        private static final UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory INSTANCE = new UserAgentInterceptorModule_ProvideUserAgentInterceptorFactory();
    }
}
