package app.getstarted.flow

import com.garrebex.androidapp.ui.getstarted.GetStartedState
import com.garrebex.androidapp.ui.getstarted.GetStartedViewState

/**
 * Dismiss handler of the dialog; unlike its buttons, it never reaches onStateChange.
 */
object StateUpdateAction : Function0<Unit> {
    override fun invoke() {
        // Only references the state object; no state change is reported.
        GetStartedViewState.GoalsState
    }
}
