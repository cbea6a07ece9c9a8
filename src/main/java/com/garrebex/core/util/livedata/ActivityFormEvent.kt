/*
 * Closed set of data-free signals for the activity form; each case is a singleton object, so
 * receivers can match them with an exhaustive when.
 */
package com.garrebex.core.util.livedata

sealed class ActivityFormEvent {

    object OpenTimeSelect : ActivityFormEvent()

    object OpenDateSelect : ActivityFormEvent()

    object OpenIconSelect : ActivityFormEvent()

    object OpenColorSelect : ActivityFormEvent()

    object OpenRepetitionSelect : ActivityFormEvent()

    object OpenCreateChecklistItem : ActivityFormEvent()

    object Dismiss : ActivityFormEvent()

    object SaveActivity : ActivityFormEvent()

    object ClickedAI : ActivityFormEvent()

}
