/*
 * Drives a loading screen: once parameters are set, it publishes an animation state and may run a
 * boot sequence. It then publishes which screen to continue to. The boot sequence fetches
 * configuration, checks login, sends the auth token to the data layer and then loads user info
 * into the purchase manager. setLoadingScreenParams must run before start, because both read the
 * lateinit parameters. A continue request made while boot runs is held back by two flags and
 * emitted when boot finishes.
 */
package com.garrebex.androidapp.ui.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.launch
import loadingscreen.ContinueTarget
import loadingscreen.LoadingAnimation

class LoadingViewModel (
    private val sessionManager: SessionManager,
    private val configurationRepository: ConfigurationRepository,
    private val dataLayerHelper: DataLayerHelper,
    private val purchaseManager: PurchaseManager
) : TiimoViewModel() {

    private val continueToMutable = MutableLiveData<ContinueDestination>()
    val continueTo: LiveData<ContinueDestination>
        get() = continueToMutable

    private val animationStateMutable = MutableLiveData<LoadingAnimationState>()
    val animationState: LiveData<LoadingAnimationState>
        get() = animationStateMutable

    /**
     * While bootInProgress is true, requestContinue only sets continueRequested, and
     * onBootFinished emits the destination later.
     */
    private var bootInProgress = false
    private var continueRequested = false

    private fun loadUserInfo() {
        viewModelScope.launch {
            try {
                // A null user info saves nothing, and an exception from fetching or saving is
                // posted to errorEvents instead of being thrown.
                sessionManager.getUserInfo()?.let { userInfo ->
                    saveUserInfo(userInfo)
                }
            } catch (e: Exception) {
                errorEvents.postValue(e)
            }
        }
    }

    private fun onBootFinished() {
        bootInProgress = false
        if (continueRequested) {
            emitContinueDestination()
        }
    }

    private fun runBootSequence() {
        bootInProgress = true

        // onBootFinished is reached both when logged out and after sending credentials. If a call
        // above it throws, it is skipped and bootInProgress stays true.
        viewModelScope.launch {
            configurationRepository.fetchConfiguration()

            val sessionManagerLoggedIn = sessionManager.isLoggedIn()

            if (!sessionManagerLoggedIn) {
                onBootFinished()
                return@launch
            }

            val credentials = sessionManager.fetchAuthToken()

            // Send the latest credentials to the Data Layer
            if (credentials != null) {
                dataLayerHelper.sendCredentialsToDataLayer(credentials)
            }

            onBootFinished()
        }.invokeOnCompletion {
            // Load user info once the boot job has completed, without waiting for it
            loadUserInfo()
        }

    }

    /**
     * Reading this before setLoadingScreenParams throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingScreenParams: LoadingScreenParams

    /**
     * The circle states carry hideText, while None ignores it.
     */
    private fun updateAnimationState() {
        when (loadingScreenParams.animation) {
            LoadingAnimation.TwoCircles -> {
                animationStateMutable.value = LoadingAnimationState.TwoCirclesState(loadingScreenParams.hideText)
            }
            LoadingAnimation.FourCircles -> {
                animationStateMutable.value = LoadingAnimationState.FourCirclesState(loadingScreenParams.hideText)
            }
            LoadingAnimation.None -> {
                animationStateMutable.value = LoadingAnimationState.NoAnimationState
            }
        }
    }

    private suspend fun saveUserInfo(userInfo: UserInfoDto) {
        purchaseManager.setUserInfo(userInfo.userId, userInfo.email)
    }

    /**
     * For example, with boot still running the call only records the request, and after boot it
     * emits at once.
     */
    private fun requestContinue () {
        if (bootInProgress) {
            continueRequested = true
        } else {
            emitContinueDestination()
        }
    }

    private fun emitContinueDestination() {
        val destination = when(loadingScreenParams.continueTo) {
            ContinueTarget.GoToOnboarding -> ContinueDestination.OnboardingDestination
            ContinueTarget.GoToSignup -> ContinueDestination.SignupDestination
            ContinueTarget.GoToOffers -> ContinueDestination.OffersDestination
            ContinueTarget.GoToMainScreen -> ContinueDestination.MainScreenDestination
        }

        continueToMutable.value = destination
    }

    /**
     * Without a boot sequence there is nothing to wait for, so the destination is emitted
     * directly.
     */
    fun start() {
        if (loadingScreenParams.runAppBootSequence) {
            requestContinue()
        } else {
            emitContinueDestination()
        }
    }

    fun setLoadingScreenParams(params: LoadingScreenParams) {
        // Parameters are stored first because updateAnimationState and emitContinueDestination
        // read them. With animation None, continue is requested immediately; if boot also runs,
        // that request waits until boot finishes.
        loadingScreenParams = params
        updateAnimationState()
        if (params.runAppBootSequence) {
            runBootSequence()
        }
        if (params.animation == LoadingAnimation.None) {
            requestContinue()
        }
    }

    sealed class ContinueDestination {
        object OnboardingDestination : ContinueDestination()
        object SignupDestination : ContinueDestination()
        object OffersDestination : ContinueDestination()
        object MainScreenDestination : ContinueDestination()
    }

    sealed class LoadingAnimationState {
        class TwoCirclesState(val hideText: Boolean): LoadingAnimationState()
        class FourCirclesState(val hideText: Boolean): LoadingAnimationState()
        object NoAnimationState: LoadingAnimationState()
    }
}
