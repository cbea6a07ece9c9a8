/*
 * Drives a login screen: it validates the typed email and password, calls the user repository for
 * password or Google sign-in, and reports each outcome as a LoginEvent through events, with
 * separate loading flags for the two paths. Both successful paths end in completeSignIn, which
 * writes preferences, passes user info to tracking and purchases, hands the token to the auth
 * client and then posts LogIn. Google sign-in first loads profiles and creates one from the given
 * name when the list is empty. setPlanLocked has to be called before sign-in completes, because
 * completeSignIn reads the flag.
 */
package com.garrebex.androidapp.ui.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AccessToken
import auth.AuthClient
import autherrors.MalformedTokenException
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.data.webapi.util.InvalidPasswordOrEmailException
import com.garrebex.core.data.webapi.util.RequiresPasswordResetException
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.domain.repositories.UserRepository
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.LoginEvent
import errorreporting.recordException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoginViewModel(private val app: AuthClient,
                     private val userRepository: UserRepository,
                     private val trackingRepository: TrackingRepository,
                     private val purchaseManager: PurchaseManager,
                     private val preferenceWrapper: PreferenceWrapper,
                     private val profileRepository: ProfileRepository,
                     application: Application) : TiimoAndroidViewModel(application) {

    /**
     * Only this class writes events; the screen reads them through the read-only LiveData below.
     */
    private val mutableEvents = MutableLiveData<Event<LoginEvent>>()
    val events: LiveData<Event<LoginEvent>> = mutableEvents

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableGoogleLoading = MutableLiveData(false)
    val googleLoading: LiveData<Boolean> = mutableGoogleLoading

    /**
     * Each new value posts null to the matching error, so a stale message clears as soon as the
     * user edits the field.
     */
    var email = ""
        set(value) {
            field = value
            mutableEmailError.postValue(null)
        }

    var password = ""
        set(value) {
            field = value
            mutablePasswordError.postValue(null)
        }

    private val mutableEmailError = MutableLiveData<Int?>(null)
    /**
     * The setter is private, so the screen reads the error through this LiveData and cannot swap
     * it out.
     */
    var emailError: LiveData<Int?> = mutableEmailError
        private set

    private val mutablePasswordError = MutableLiveData<Int?>(null)
    var passwordError: LiveData<Int?> = mutablePasswordError
        private set

    /**
     * The value is read once, inside completeSignIn, where its inverse is stored as the can-plan
     * preference.
     */
    private var isPlanLocked = false

    fun getIsPlanLocked() = isPlanLocked

    fun setPlanLocked(planLocked: Boolean) {
        isPlanLocked = planLocked
    }

    /**
     * Only the first failing check posts an error: with both fields blank, only the email message
     * appears and password is not checked.
     */
    private fun validateInput(): Boolean {
        when {
            email.isBlank() -> {
                mutableEmailError.postValue(R.string.You_need_to_enter_your_e_mail)
            }
            password.isBlank() -> {
                mutablePasswordError.postValue(R.string.You_need_to_enter_a_password)
            }
            else -> return true
        }

        return false
    }

    fun login() {
        // Invalid input returns before the loading flag is set, so no spinner is shown for a field
        // error.
        if (!validateInput()) return

        mutableLoading.postValue(true)

        viewModelScope.launch {
            when (val result = userRepository.loginUser(email, password)) {
                is Error.Auth -> {
                    when (result.exception) {
                        is RequiresPasswordResetException -> {
                            mutableEvents.postValue(Event(LoginEvent.RequiresPasswordReset))
                        }
                        is InvalidPasswordOrEmailException -> {
                            mutableEvents.postValue(Event(LoginEvent.InvalidPasswordOrEmail))
                        }
                        else -> {
                            mutableEvents.postValue(Event(LoginEvent.InvalidPasswordOrEmail))
                        }
                    }

                    mutableLoading.postValue(false)
                }
                is Error -> {
                    // A response carrying exactly this description is shown as invalid
                    // credentials. Any other error goes to the shared errors LiveData and is
                    // recorded.
                    if (result.errorDto?.errorDescription == "The username/password couple is invalid.") {
                        mutableEvents.postValue(Event(LoginEvent.InvalidPasswordOrEmail))
                    } else {
                        errors.postValue(result.exception)
                        result.exception.recordException()
                    }

                    mutableLoading.postValue(false)
                }

                is Resource.Success -> {
                    // The email is saved only after a successful login, and before the token is
                    // applied.
                    preferenceWrapper.setEmail(email)
                    // On success, loading stays true here and is cleared at the end of
                    // completeSignIn.
                    val accessToken = result.data!!.accessToken

                    completeSignIn(accessToken)
                }
            }
        }
    }

    fun openCreateAccount() {
        mutableEvents.postValue(Event(LoginEvent.CreateNewAccount))
    }

    fun openResetPassword() {
        mutableEvents.postValue(Event(LoginEvent.OpenResetPassword))
    }

    fun requestPasswordReset(email: String) {
        viewModelScope.launch {
            when (val result = userRepository.resetPassword(email)) {
                is Error -> {
                    errors.postValue(result.exception)
                }
                is Resource.Success -> {
                    mutableEvents.postValue(Event(LoginEvent.ResetPassword))
                }
            }
        }
    }

    // region Google Login
    fun signInWithGoogle(googleIdToken: String, email: String, givenName: String) {
        // This uses value rather than postValue, so the flag updates at once on the main thread
        // that viewModelScope runs on.
        mutableGoogleLoading.value = true

        viewModelScope.launch {
            when (val result = userRepository.signInWithGoogle(googleIdToken, email)) {
                is Error -> {
                    mutableEvents.postValue(Event(LoginEvent.SignInWithGoogleError))
                }
                is Resource.Success -> {
                    val accessToken = result.data!!.accessToken

                    fetchProfilesAndSignIn(accessToken, givenName)
                }
            }

            // This runs when fetchProfilesAndSignIn returns. completeSignIn works in its own
            // launched coroutine, so the flag can clear before LogIn is posted.
            mutableGoogleLoading.value = false
        }
    }

    private suspend fun fetchProfilesAndSignIn(accessToken: String, givenName: String) {
        // An empty profile list leads to profile creation. A failure to load profiles stops the
        // sign-in and posts GetProfilesError.
        when (val profilesResource = profileRepository.getProfiles()) {
            is Resource.Success -> {
                if (profilesResource.data.isEmpty()) {
                    // No profiles yet — create one before signing in
                    createProfileAndSignIn(accessToken, givenName)
                } else {
                    // Profiles exist — just sign in
                    completeSignIn(accessToken)
                }
            }
            is Error -> {
                mutableEvents.postValue(Event(LoginEvent.GetProfilesError))
            }
        }
    }

    private suspend fun createProfileAndSignIn(accessToken: String, givenName: String) {
        // The given name from the Google account becomes the new profile's name. If creation
        // fails, completeSignIn is never reached.
        when (val createResource = profileRepository.createProfile(givenName)) {
            is Resource.Success -> {
                completeSignIn(accessToken)
            }
            is Error -> {
                mutableEvents.postValue(Event(LoginEvent.CreateProfileError))
            }
        }
    }

    private suspend fun completeSignIn(accessToken: String) {
        // A new child coroutine does the work, so the suspending caller returns without waiting
        // for it.
        viewModelScope.launch {
            preferenceWrapper.setHasCreatedWeeklyPlan(true)
            preferenceWrapper.setCanPlan(!isPlanLocked)

            purchaseManager.isSubscribed()

            // When no user info comes back, tracking and the purchase user setup are skipped, but
            // the token and the LogIn event still follow.
            val userInfo = userRepository.getUserInfo().data

            userInfo?.let {
                trackingRepository.trackLogin(userInfo)

                // The purchase manager update runs concurrently and is not awaited before the
                // token is set.
                async {
                    purchaseManager.setUserInfo(it.userId, it.email)
                }
            }

            try {
                // AccessToken.create can throw MalformedTokenException. It is caught so that LogIn
                // is still posted and loading is cleared.
                this@LoginViewModel.app.setAccessToken(AccessToken.create(accessToken))
            } catch (e: MalformedTokenException) {
                // a malformed token is ignored; the login still completes
            }

            mutableEvents.postValue(Event(LoginEvent.LogIn))
            mutableLoading.postValue(false)
        }
    }
    // endregion Google Login

}
