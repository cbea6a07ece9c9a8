/*
 * Two no-argument callbacks a form host implements for its actions.
 */
package app.myday

interface ActivityFormListener {
    fun onFirstAction()

    fun onSecondAction()
}
