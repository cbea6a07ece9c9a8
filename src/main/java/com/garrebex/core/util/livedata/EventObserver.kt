/*
 * Forwards an Event's content to the callback only when getContentIfNotHandled returns non-null.
 */
package com.garrebex.core.util.livedata

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventChanged: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEventChanged(it)
        }
    }
}
