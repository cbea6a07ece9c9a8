/*
 * Qualifier that marks the Dispatchers.IO provider in DispatcherModule.
 */
package com.garrebex.core.util

@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
