/*
 * Drives the sign-up screen. Its UI state is seeded with the saved "username" entry or an empty
 * string. Account creation and Google sign-in are delegated to the login repository on the
 * injected dispatcher, and the results are mapped into loading, error and offline fields. The
 * marketing opt-in is kept in the same state.
 */
package com.garrebex.androidapp.ui.authorization.signup

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import subscription.BaseViewModel
import signup.SignUpViewData
import com.garrebex.core.NoConnectionException
import com.garrebex.core.Result
import com.garrebex.core.repository.LoginRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<SignUpViewData>(
    SignUpViewData(
        username = savedStateHandle["username"] ?: ""
    )
) {

    fun signUp(username: String, password: String, name: String) {
        viewModelScope.launch(dispatcher) {
            uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)

            // On failure, isOffline is set only when the cause is a NoConnectionException, and the
            // message is shown.
            when (val result = loginRepository.create(username, password, name)) {
                is Result.Failure -> {
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isOffline = result.cause is NoConnectionException,
                        error = result.message,
                        isLoading = false
                    )
                }
                is Result.Success -> {
                    // On success, the error and offline flags left over from an earlier failed
                    // attempt are reset.
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, error = "", isOffline = false)
                }
            }
        }
    }

    /**
     * Despite its name, this only stores the marketing opt-in and leaves isLoading untouched.
     */
    fun setLoading(enableMarketing: Boolean) {
        viewModelScope.launch {
            uiStateFlow.value = uiStateFlow.value.copy(
                enableMarketing = enableMarketing
            )
        }
    }

    fun signInWithGoogle(activity: Activity, onError: (String?) -> Unit) {
        viewModelScope.launch(dispatcher) {
            // Any failure is passed to onError rather than written into the UI state.
            loginRepository.signInWithGoogle(activity, onError)
        }
    }
}
