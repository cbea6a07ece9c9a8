/*
 * Note signals; OpenAddNote is the only case and holds no data.
 */
package com.garrebex.core.util.livedata

sealed class NoteEvent {

    object OpenAddNote : NoteEvent()

}
