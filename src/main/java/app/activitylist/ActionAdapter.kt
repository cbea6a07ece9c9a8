package app.activitylist

/**
 * A library row's swipe action: deletes the item the row shows.
 */
interface ActionAdapter {
    fun delete()
}
