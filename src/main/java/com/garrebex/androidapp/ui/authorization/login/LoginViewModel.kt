/*
 * Backs the login screen with a single UI state that is seeded from the saved "username" entry or,
 * failing that, an empty string. It then fills the username from stored user data while the field
 * is still blank. Email login, password restore and Google sign-in each hand off to the login
 * repository on the injected dispatcher. Their results are folded back into that state as loading,
 * error, offline and toast flags.
 */
package com.garrebex.androidapp.ui.authorization.login

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import subscription.BaseViewModel
import authorization.login.LoginViewData
import com.garrebex.core.NoConnectionException
import com.garrebex.core.Result
import com.garrebex.core.repository.LoginRepository
import com.garrebex.core.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    user: UserRepository,
    private val loginRepository: LoginRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<LoginViewData>(
    LoginViewData(
        username = savedStateHandle["username"] ?: ""
    )
) {

    init {
        // Prefill the username from the stored user data while the field is still blank
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, but each emission is applied only
            // while the username is blank, so a saved or already prefilled name is never
            // overwritten.
            user.data.collect { userModel ->
                if (uiStateFlow.value.username.isBlank()) {
                    uiStateFlow.value = uiStateFlow.value.copy(username = userModel.mailAddress)
                }
            }
        }
    }

    fun login(username: String, password: String) {
        viewModelScope.launch(dispatcher) {
            // This clears the previous error before the request, so a stale message is not shown
            // during or after a new attempt.
            uiStateFlow.value = uiStateFlow.value.copy(error = "", isLoading = true)
            when (val result = loginRepository.login(username, password)) {
                is Result.Failure -> {
                    // The offline flag is recomputed on every failure: it is true only for a
                    // NoConnectionException cause and false for any other failure.
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isOffline = result.cause is NoConnectionException,
                        error = result.message,
                        isLoading = false
                    )
                }
                is Result.Success -> {
                    // The error was already cleared when the request started, so success only has
                    // to end the loading state.
                    uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                }
            }
        }
    }

    fun restorePassword(address: String) {
        viewModelScope.launch(dispatcher) {
            // Restore never touches isLoading.
            when (val result = loginRepository.restore(address)) {
                is Result.Failure -> {
                    uiStateFlow.value = uiStateFlow.value.copy(error = result.message)
                }
                is Result.Success -> {
                    // The flag stays true until passwordResetToastShown resets it, which lets the
                    // UI show the toast once per successful restore.
                    uiStateFlow.value = uiStateFlow.value.copy(showPasswordResetToast = true)
                }
            }
        }
    }

    fun passwordResetToastShown() {
        uiStateFlow.value = uiStateFlow.value.copy(showPasswordResetToast = false)
    }

    fun signInWithGoogle(activity: Activity, onError: (String?) -> Unit) {
        viewModelScope.launch(dispatcher) {
            // Errors reach the caller only through onError, not through the UI state.
            loginRepository.signInWithGoogle(activity, onError)
        }
    }
}
