/*
 * Runs a sign-up screen. It holds the typed name, email and password, checks them locally, and
 * then either creates an account by email or signs in with a Google ID token. Both paths end in
 * completeSignIn, which stores the credentials, sets the access token on the AuthClient, fetches
 * user info and posts SignedUp. The Google path first looks for existing profiles and creates one
 * when there are none. Results reach the UI only through LiveData: Event values for navigation and
 * failures, two loading flags, and nullable per-field error strings that the setters clear as the
 * user types.
 */
package com.garrebex.androidapp.ui.signup

import android.app.Application
import androidx.core.util.PatternsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AccessToken
import auth.AuthClient
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.util.Credentials
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.domain.repositories.UserRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.SignupEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import validation.PasswordValidator

class SignupViewModel(
    private val app: AuthClient,
    private val userRepository: UserRepository,
    private val activityRepository: ActivityRepository,
    private val purchaseManager: PurchaseManager,
    private val preferenceWrapper: PreferenceWrapper,
    private val sessionManager: SessionManager,
    private val trackingRepository: TrackingRepository,
    private val profileRepository: ProfileRepository,
    application: Application
) : TiimoAndroidViewModel(application) {

    /**
     * Carries navigation and failure signals from both sign-up paths; the UI reads it through the
     * read-only eventsLiveData.
     */
    private val events: MutableLiveData<Event<SignupEvent>> = MutableLiveData()

    private val eventsLiveData: LiveData<Event<SignupEvent>> = events

    /**
     * Loading flag for email sign-up only; the Google path uses signInLoading, so each one can
     * drive its own spinner.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val loadingLiveData: LiveData<Boolean> = loading

    private val signInLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val signInLoadingLiveData: LiveData<Boolean> = signInLoading

    /**
     * Raw field values. The setters are the only writers, and signUp and validateInputs read these
     * directly.
     */
    private var name = ""

    private var password = ""

    private var email = ""

    /**
     * Read only in onUserInfoReceived, so its value when user info arrives decides whether the
     * email subscription is turned on.
     */
    private var subscribeToEmails = false

    private val emailError: MutableLiveData<String?> = MutableLiveData<String?>(null)

    private val emailErrorLiveData: LiveData<String?> = emailError

    private val nameError: MutableLiveData<String?> = MutableLiveData<String?>(null)

    private val nameErrorLiveData: LiveData<String?> = nameError

    private val passwordError: MutableLiveData<String?> = MutableLiveData<String?>(null)

    private val passwordErrorLiveData: LiveData<String?> = passwordError

    /**
     * Runs every check without stopping at the first failure, so all bad fields get a message in
     * one pass. For example, with a valid email, an empty name and a good password, only nameError
     * is posted and the result is false.
     */
    private fun validateInputs(): Boolean {
        var validInputs = true

        val isEmailValid = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
        if (!isEmailValid) {
            emailError.postValue("Invalid Email Address!")
            validInputs = false
        }

        if (name.isEmpty()) {
            nameError.postValue("Can't be empty!")
            validInputs = false
        }

        // The password rules report their message through the error callback
        return if (PasswordValidator(password)
                .notEmpty()
                .minLength(6)
                .mixedCase()
                .digit()
                .symbol()
                .onError { msg ->
                    passwordError.postValue(msg)
                }
                .validate()
        ) validInputs else false
    }

    /**
     * An empty profile list leads to createProfile, and a non-empty list goes straight to
     * completeSignIn. Error posts GetProfilesError; any other Resource type ends here with no
     * event.
     */
    private suspend fun ensureProfile(credentials: Credentials, givenName: String) {
        val result = profileRepository.getProfiles()
        if (result is Resource.Success) {
            val isEmpty = (result.data as List<*>).isEmpty()
            if (isEmpty) {
                createProfile(credentials, givenName)
            } else {
                completeSignIn(credentials)
            }
        } else if (result is Error) {
            events.postValue(Event(SignupEvent.GetProfilesError))
        }
    }

    /**
     * Names the new profile with the Google given name, and continues the sign-in chain only on
     * success.
     */
    private suspend fun createProfile(credentials: Credentials, givenName: String) {
        val result = profileRepository.createProfile(givenName)
        if (result is Resource.Success) {
            completeSignIn(credentials)
        } else if (result is Error) {
            events.postValue(Event(SignupEvent.CreateProfileError))
        }
    }

    /**
     * Returns early when data is null, which skips signup tracking and the purchase user info.
     */
    private suspend fun onUserInfoReceived(result: Resource<UserInfoDto>) {
        val userData = result.data ?: return

        trackingRepository.trackSignup(userData)

        purchaseManager.setUserInfo(
            userData.userId,
            userData.email
        )

        if (subscribeToEmails) {
            // Runs in its own coroutine, so completeSignIn can post SignedUp without waiting for
            // these subscription calls.
            viewModelScope.launch {
                trackingRepository.toggleEmailSubscription(true)
                trackingRepository.enableAllSubscriptionGroups()
            }
        }
    }

    /**
     * Order matters: the credentials are saved and the token is set on the client before
     * getUserInfo, because that request runs under the new session.
     */
    private suspend fun completeSignIn(credentials: Credentials) {
        // Reset the planning flags
        resetPlanningState()
        sessionManager.saveAuth(credentials)
        val accessTokenFactory = AccessToken.AccessTokenFactory.create(credentials.accessToken)
        app.setAccessToken(accessTokenFactory)
        val result = userRepository.getUserInfo()
        if (result is Error) {
            errorLiveData.postValue(result.exception)
        } else if (result is Resource.Success) {
            onUserInfoReceived(result)
        }
        // Posted even when getUserInfo failed, so the screen moves on after the error is reported.
        events.postValue(Event(SignupEvent.SignedUp(credentials)))
    }

    /**
     * Sets the planning preferences so that no weekly plan is marked as created and planning is
     * allowed.
     */
    private fun resetPlanningState() {
        preferenceWrapper.setHasCreatedWeeklyPlan(false)
        preferenceWrapper.setCanPlan(true)
    }

    /**
     * The flag is set synchronously and cleared only after the whole chain finishes, including the
     * profile lookup, profile creation and completeSignIn.
     */
    fun signInWithGoogle(googleIdToken: String, email: String, givenName: String) {
        signInLoading.value = true
        viewModelScope.launch {
            val result = userRepository.signInWithGoogle(googleIdToken, email)
            if (result is Error) {
                events.postValue(Event(SignupEvent.SignInWithGoogleError))
            } else if (result is Resource.Success) {
                ensureProfile(result.data, givenName)
            }
            // Assigns value directly, which works because viewModelScope launches on the main
            // dispatcher.
            signInLoading.value = false
        }
    }

    fun getEmail() = email

    fun getEmailError() = emailErrorLiveData

    fun getName() = name

    fun getNameError() = nameErrorLiveData

    fun getPassword() = password

    fun getPasswordErrorLiveData() = passwordErrorLiveData

    fun getEventsLiveData() = eventsLiveData

    /**
     * Carries the typed email inside the navigation event.
     */
    fun goToLogin(email: String) {
        events.postValue(Event(SignupEvent.GoToLogin(email)))
    }

    fun getLoadingLiveData() = loadingLiveData

    fun getSignInLoadingLiveData() = signInLoadingLiveData

    fun setSubscribeToEmails(isChecked: Boolean) {
        subscribeToEmails = isChecked
    }

    /**
     * Fire-and-forget on the IO dispatcher; the caller never sees whether the event was tracked.
     */
    fun trackSignUpPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.SignUp)
        }
    }

    /**
     * Each setter clears its field's error, so a message only reappears on the next signUp.
     */
    fun setEmail(value: String) {
        email = value
        emailError.postValue(null)
    }

    fun setName(value: String) {
        name = value
        nameError.postValue(null)
    }

    fun setPassword(value: String) {
        password = value
        passwordError.postValue(null)
    }

    /**
     * Invalid input returns before the loading flag is touched, so no spinner appears for local
     * errors.
     */
    fun signUp() {
        if (!validateInputs()) {
            return
        }
        loading.postValue(true)
        // The email is lowercased for account creation, while preferenceWrapper.setEmail later
        // stores it as typed.
        val userCreation = UserForCreationDto(
            name = name,
            email = this.email.lowercase(),
            password = this.password,
            profileName = name
        )
        viewModelScope.launch {
            val result = userRepository.createUser(userCreation)
            when (result) {
                is Error -> {
                    errorLiveData.postValue(result.exception)
                    loading.postValue(false)
                }
                is Resource.Success -> {
                    // The intro routine is created between account creation and completeSignIn. If
                    // it fails, the account exists but completeSignIn is not called, and only
                    // errorLiveData is posted.
                    val activityResult = activityRepository.createIntroRoutine()
                    if (activityResult is Resource.Success) {
                        preferenceWrapper.setEmail(email)
                        completeSignIn(result.data)
                        // Tracked only after completeSignIn returns, which means after SignedUp
                        // has already been posted.
                        trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.CompleteRegistration())
                    } else if (activityResult is Error) {
                        errorLiveData.postValue(activityResult.exception)
                    }
                    loading.postValue(false)
                }
                else -> {
                    loading.postValue(false)
                }
            }
        }
    }
}
