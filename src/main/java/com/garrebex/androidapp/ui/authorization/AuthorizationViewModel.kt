/*
 * Drives the authorization screen by writing an AuthorizationState into uiStateFlow, each time
 * through withAuthorizationState on the current value. On creation it starts a configuration fetch
 * and, alongside it, collects user and profile data together. Each emitted pair picks a branch:
 * screening or sign-in for unregistered users, profile setup for a missing profile, or a
 * credential refresh or hand-off for a complete account. Profile and refresh calls report failures
 * as Error or UnAuthorized states. Error states carry a callback that resets the state to
 * UnAuthorized.
 */
package com.garrebex.androidapp.ui.authorization

import androidx.lifecycle.viewModelScope
import carousel.CarouselViewData
import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.model.Profile
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.state.AuthorizationState
import com.garrebex.core.repository.ProfileRepository
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.repository.UserRepository
import com.garrebex.core.util.datalayer.DataLayerHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import subscription.BaseViewModel

class AuthorizationViewModel(
    private val refreshRepository: RefreshRepository,
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val dataLayerHelper: DataLayerHelper,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel<CarouselViewData>(CarouselViewData()) {

    init {
        viewModelScope.launch {
            // The two child coroutines run concurrently, so collecting user and profile data does
            // not wait for the configuration fetch to finish.
            launch {
                configurationRepository.fetchConfiguration()
            }
            launch {
                // Derives the authorization state from the stored user and profile data
                userRepository.data.combine(profileRepository.data) { userData, profileData ->
                    userData to profileData
                }.collect { (userData, profileData) ->
                    when {
                        // An unregistered user with a non-blank mail address goes to UnAuthorized
                        // carrying that address. A blank or whitespace-only address goes to
                        // Screening.
                        !userData.isRegistered -> when {
                            userData.mailAddress.isNotBlank() -> {
                                uiStateFlow.value = uiStateFlow.value.withAuthorizationState(
                                    AuthorizationState.UnAuthorized(userData.mailAddress)
                                )
                            }
                            else -> uiStateFlow.value = uiStateFlow.value.withAuthorizationState(
                                AuthorizationState.Screening()
                            )
                        }
                        // require(false) always throws IllegalArgumentException, so a registered
                        // user without credentials ends the collecting coroutine.
                        userData.credentials == null -> require(false) {
                            "The user is registered without credentials"
                        }
                        // Reached only when credentials are present. The user's name is passed on
                        // in case a new profile must be created.
                        !profileData.isRegistered -> ensureProfile(userData.name)
                        else -> when (val credentials = userData.credentials) {
                            null -> uiStateFlow.value = uiStateFlow.value.withAuthorizationState(
                                AuthorizationState.UnAuthorized(userData.mailAddress)
                            )
                            else -> when {
                                // Expired credentials are refreshed. The mail address is kept so a
                                // failed refresh falls back to UnAuthorized with that address.
                                credentials.isExpired -> requestAccess(userData.mailAddress)
                                else -> storeCredentials(credentials)
                            }
                        }
                    }
                }
            }
        }
    }

    // Creates a profile when none exists, selects a single one, or lets the user choose among several
    private suspend fun ensureProfile(newProfileName: String) {
        val profilesResult = profileRepository.profiles()
        // A failure becomes an Error state. Any other non-Success result returns without changing
        // the state.
        if (profilesResult is Result.Failure) {
            uiStateFlow.value = uiStateFlow.value.withAuthorizationState(profilesResult.toError())
            return
        }
        if (profilesResult !is Result.Success) return
        when (profilesResult.data.size) {
            // A blank name falls back to the literal default; for example, a name of "  " creates
            // "Profile".
            0 -> profileRepository.createProfile(newProfileName.ifBlank { "Profile" })
            // updateProfile launches its own coroutine, so ensureProfile returns before the update
            // completes.
            1 -> updateProfile(profilesResult.data.first())
            else -> uiStateFlow.value = uiStateFlow.value.withAuthorizationState(
                AuthorizationState.Authorizing(profilesResult.data)
            )
        }
    }

    private fun storeCredentials(credentials: Credentials) {
        // The credentials are converted and sent to the data layer before the state is set to
        // Authorized.
        dataLayerHelper.sendCredentialsToDataLayer(credentials.toCredentials())
        uiStateFlow.value =
            uiStateFlow.value.withAuthorizationState(AuthorizationState.Authorized())
    }

    private suspend fun requestAccess(email: String) {
        when (val response = refreshRepository.access()) {
            is Result.Failure -> uiStateFlow.value =
                uiStateFlow.value.withAuthorizationState(AuthorizationState.UnAuthorized(email))
            is Result.Success -> storeCredentials(response.data)
        }
    }

    private fun Result.Failure<*>.toError(): AuthorizationState.Error {
        // The Error carries the failure's message. Its callback resets the state to UnAuthorized
        // without a mail address.
        return AuthorizationState.Error(message) {
            uiStateFlow.value = uiStateFlow.value.withAuthorizationState(
                AuthorizationState.UnAuthorized()
            )
        }
    }

    fun updateProfile(profile: Profile) {
        // Runs in viewModelScope, so the update is cancelled if the view model is cleared. Only a
        // failure changes the UI state here.
        viewModelScope.launch {
            val result = profileRepository.updateProfile(profile)
            if (result is Result.Failure) {
                uiStateFlow.value = uiStateFlow.value.withAuthorizationState(result.toError())
            } else if (result is Result.Success) {
                // Nothing to do on success
            }
        }
    }
}
