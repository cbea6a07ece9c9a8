package com.garrebex.core.util.livedata

/** Events for LiveData */
sealed class NotificationNavigationEvent {
    /**
     * A singleton with no payload, so every emission is the same instance.
     */
    object GoBack : NotificationNavigationEvent()
}
