package subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds a screen's view data and its view state as Compose state; subclasses replace them with
 * copies. [S] names the states the view state moves through.
 */
abstract class StateViewModel<VD : LandingState, VS : ViewState, S>(initialData: VD, initialState: VS) : ViewModel() {
    val uiState: MutableState<VD> = mutableStateOf(initialData)
    val events: MutableState<VS> = mutableStateOf(initialState)
}
