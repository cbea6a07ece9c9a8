/*
 * Signals about the current activity: the four Begin cases carry a nullable serverId, while the
 * other three cases are singletons with no data.
 */
package com.garrebex.core.util.livedata

sealed class CurrentActivityEvent {

    class BeginStartActivity(val serverId: String?) : CurrentActivityEvent()

    class BeginPauseActivity(val serverId: String?) : CurrentActivityEvent()

    class BeginResume(val serverId: String?) : CurrentActivityEvent()

    class BeginEndActivity(val serverId: String?) : CurrentActivityEvent()

    object ActionCompleted : CurrentActivityEvent()

    object CancelAction : CurrentActivityEvent()

    object ChecklistCompleted : CurrentActivityEvent()

}
