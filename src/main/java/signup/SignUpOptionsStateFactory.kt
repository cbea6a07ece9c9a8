/*
 * Each call returns new mutable state seeded from the captured view data's sign-up options flag.
 */
package signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class SignUpOptionsStateFactory(private val viewData: SignUpViewData) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(viewData.isShowingSignUpOptions)
}
