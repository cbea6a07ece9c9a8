/*
 * Drives a login screen: it holds the typed email and password, checks them, signs the user in
 * through the user repository and reports outcomes as one-shot events on LiveData. login clears
 * repository data, calls loginUser, and maps authentication failures to reset-password or
 * invalid-credential events. On success it stores the email and a planning flag in default shared
 * preferences, registers tracking and purchase identity, then emits LogIn. isLoading turns true
 * before the coroutine starts and false in every result branch. resetPassword and
 * getProfilesForUser send failures to the exception LiveData.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.R
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.repositories.UserRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.TrackedEvent
import com.garrebex.core.util.UserTrackingManager
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.LoginEvent
import com.garrebex.core.util.payments.PurchaseManager
import com.garrebex.core.webapi.util.InvalidPasswordOrEmailException
import com.garrebex.core.webapi.util.RequiresPasswordResetException
import kotlinx.coroutines.launch

class LoginViewModel(
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val userTrackingManager: UserTrackingManager,
    private val purchaseManager: PurchaseManager,
    application: Application
) : TiimoAndroidViewModel(application) {
    val loginEvent: LiveData<Event<LoginEvent>> get() = _loginEvent
    private val _loginEvent = MutableLiveData<Event<LoginEvent>>()

    val isLoading: LiveData<Boolean> get() = _isLoading
    private val _isLoading = MutableLiveData(false)

    // Changing the input clears its validation error
    var email: String = ""
        set(value) {
            field = value
            _emailError.postValue(null)
        }
    var password: String = ""
        set(value) {
            field = value
            _passwordError.postValue(null)
        }
    /**
     * Saved inverted as CAN_PLAN on a successful login and passed to the login tracking event.
     */
    var viewOnly: Boolean = false

    private val _emailError = MutableLiveData<Int?>(null)
    var emailError: LiveData<Int?> = _emailError

    private val _passwordError = MutableLiveData<Int?>(null)
    var passwordError: LiveData<Int?> = _passwordError

    /**
     * Checks email first and stops there, so only one field error is posted at a time: with both
     * fields blank, only the email error appears.
     */
    private fun isValid(): Boolean {
        return when {
            email.isBlank() -> {
                _emailError.postValue(R.string.You_need_to_enter_your_e_mail)
                false
            }
            password.isBlank() -> {
                _passwordError.postValue(R.string.You_need_to_enter_a_password)
                false
            }
            else -> true
        }
    }

    /**
     * A failure yields an empty list, so callers can tell an error from having no profiles only
     * through the exception LiveData.
     */
    suspend fun getProfilesForUser(): List<TiimoProfile> {
        return when (val result = profileRepository.getProfiles()) {
            is Resource.Success -> {
                result.data
            }
            is Error -> {
                exception.postValue(result.exception)
                listOf()
            }
        }
    }

    fun login() {
        // Returning here, before isLoading is set, means a validation failure never shows the
        // loading state.
        if (!isValid()) return
        _isLoading.postValue(true)
        viewModelScope.launch {
            // Runs before the login request whatever its result.
            userRepository.clearData()
            val loginResult = userRepository.loginUser(email, password)
            when (loginResult) {
                is Error.Auth -> {
                    // Any authentication exception other than a required password reset is also
                    // reported as invalid credentials.
                    when (val exception = loginResult.exception) {
                        is RequiresPasswordResetException -> {
                            _loginEvent.postValue(Event(LoginEvent.RequiresPasswordReset))
                        }
                        is InvalidPasswordOrEmailException -> {
                            _loginEvent.postValue(Event(LoginEvent.InvalidPasswordOrEmail))
                        }
                        else -> {
                            _loginEvent.postValue(Event(LoginEvent.InvalidPasswordOrEmail))
                        }
                    }

                    _isLoading.postValue(false)
                }
                is Error -> {
                    // For other errors, the invalid-credentials event is added only when the
                    // server description matches this exact text; the exception is posted either
                    // way.
                    if (loginResult.errorDto?.errorDescription == "The username/password couple is invalid.") {
                        _loginEvent.postValue(Event(LoginEvent.InvalidPasswordOrEmail))
                    }
                    exception.postValue(loginResult.exception)
                    _isLoading.postValue(false)
                }
                is Resource.Success -> {
                    // commit writes the email and CAN_PLAN before user info is fetched and before
                    // LogIn is emitted.
                    PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()).edit().apply {
                        putString("email", email)
                        putBoolean("CAN_PLAN", !viewOnly)
                        commit()
                    }
                    // If no user info comes back, tracking and purchase identity are skipped, but
                    // the login still succeeds below.
                    val userInfo = userRepository.getUserInfo(email = email).data
                    if (userInfo != null) {
                        userTrackingManager.registerUserTracking(userInfo)
                        purchaseManager.setUserInfo(userInfo.userId, userInfo.email, null)
                        userTrackingManager.logEvent(TrackedEvent.TrackedLoginEvent.Login(viewOnly))
                    }

                    _loginEvent.postValue(Event(LoginEvent.LogIn))

                    _isLoading.postValue(false)
                }
            }
        }
    }

    fun resetPassword(email: String) {
        // Logged before the request, so it is recorded even when the reset fails.
        userTrackingManager.logEvent(TrackedEvent.TrackedLoginEvent.LoginForgotPassword)
        viewModelScope.launch {
            when (val resetResult = userRepository.resetPassword(email)) {
                is Error -> {
                    exception.postValue(resetResult.exception)
                }
                is Resource.Success -> {
                    _loginEvent.postValue(Event(LoginEvent.ResetPassword))
                }
            }
        }
    }
}
