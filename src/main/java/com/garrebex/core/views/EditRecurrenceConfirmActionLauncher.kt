package com.garrebex.core.views

/**
 * Bound to the dialog layout as actionLauncher so its views can trigger either save.
 */
interface EditRecurrenceConfirmActionLauncher {

    /** Save this activity only*/
    fun saveThisInstance()

    /** Save all activities of the recurrence*/
    fun saveAllInstance()
}
