/*
 * Qualifier that marks the Dispatchers.Default provider in DispatcherModule.
 */
package com.garrebex.core.util

@Retention(AnnotationRetention.BINARY)
internal annotation class DefaultDispatcher
