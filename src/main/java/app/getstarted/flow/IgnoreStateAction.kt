/*
 * Default onStateChange for EnableNotificationContent; it accepts any GetStartedState and discards
 * it.
 */
package app.getstarted.flow

import com.garrebex.androidapp.ui.getstarted.GetStartedState

object IgnoreStateAction : Function1<GetStartedState, Unit> {
    override fun invoke(state: GetStartedState) {
        /* do nothing*/
    }
}
