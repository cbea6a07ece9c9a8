/*
 * Library signals; LaunchCreate is the only case and carries no data.
 */
package com.garrebex.core.util.livedata

sealed class LibraryEvent {

    object LaunchCreate : LibraryEvent()

}
