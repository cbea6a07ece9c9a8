/*
 * Each call returns new mutable state seeded from the captured view data's username, which
 * defaults to empty.
 */
package signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class UsernameStateFactory(private val viewData: SignUpViewData) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(viewData.username)
}
