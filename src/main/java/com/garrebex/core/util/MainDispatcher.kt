/*
 * Qualifier that marks the Dispatchers.Main provider in DispatcherModule.
 */
package com.garrebex.core.util

@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
