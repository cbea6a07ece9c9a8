package app.myday

/**
 * The three delete choices of the delete-activity sheet, in the order of its rows.
 */
interface BottomSheetHost {
    fun onDeleteActivitySeries()

    fun onDeleteThisInstance()

    fun onDeleteThisAndFutureInstances()
}
