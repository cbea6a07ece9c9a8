package subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds a screen's view data as Compose state; subclasses replace it with copies.
 */
abstract class BaseViewModel<VD : LandingState>(initialState: VD) : ViewModel() {
    val uiStateFlow: MutableState<VD> = mutableStateOf(initialState)
}
