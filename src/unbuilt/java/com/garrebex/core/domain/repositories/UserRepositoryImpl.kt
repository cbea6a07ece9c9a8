package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.webapi.AuthWebService
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.dto.UserUpdateEmailDto
import com.garrebex.core.data.webapi.util.Credentials
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.NotificationUtilities
import com.garrebex.core.util.Resource
import timber.log.Timber

/**
 * Every public call catches any Exception and turns it into a Resource through responseHandler, so
 * callers get an error result instead of a throw.
 */
class UserRepositoryImpl(
    private val webService: WebService,
    private val authWebService: AuthWebService,
    private val profileDataSource: ProfileDataSource,
    private val sessionManager: SessionManager,
    private val preferenceWrapper: PreferenceWrapper,
    private val profileRepository: ProfileRepository,
    private val activityRepository: ActivityRepository,
    private val context: Context
) : UserRepository {

    private val responseHandler = ResponseHandler()

    override suspend fun createUser(userForCreationDto: UserForCreationDto): Resource<Credentials> {
        return try {
            // The profile is created and selected before login. If login then fails, the new
            // profile stays selected while an error is returned.
            val profile = TiimoProfile(webService.createUser(userForCreationDto))
            profileDataSource.setSelectedProfile(profile)
            val response =
                sessionManager.login(userForCreationDto.email, userForCreationDto.password)
            // A null credential from login makes !! throw, and the catch reports that as an
            // exception result.
            responseHandler.handleSuccess(data = response.body()!!)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, null)
        }
    }

    override suspend fun getUserCredentials(): Resource<Credentials?> {
        return try {
            val credentials = sessionManager.fetchAuthToken()
            // Only stored credentials that have expired are refreshed
            val ret = when {
                credentials != null && credentials.isExpired() -> sessionManager.refreshAuth()
                else -> credentials
            }
            // With nothing stored, this is a success carrying null, not an error.
            responseHandler.handleSuccess(data = ret)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getUserInfo(): Resource<UserInfoDto?> {
        return try {
            responseHandler.handleSuccess(data = sessionManager.getUserInfo())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun loginUser(username: String, password: String): Resource<Credentials> {
        return try {
            val response = sessionManager.login(username, password)
            if (response.isSuccessful) {
                // body() is trusted to be non-null on success. A null here throws and ends in
                // handleException.
                val credentials = response.body()!!
                sessionManager.saveAuth(credentials)
                responseHandler.handleSuccess(data = credentials)
            } else {
                responseHandler.handleBadLoginResponse(response)
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun resetPassword(email: String): Resource<Unit> {
        return try {
            val response = sessionManager.resetPassword(email)
            if (response.isSuccessful) {
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleBadLoginResponse(response)
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun scheduleUserForDeletion(): Resource<Unit> {
        return try {
            val response = sessionManager.scheduleDeleteUser()
            if (response.isSuccessful) {
                responseHandler.handleSuccess(Unit)
            } else {
                responseHandler.handleBadLoginResponse(response)
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun signInWithGoogle(
        googleIdToken: String,
        email: String
    ): Resource<Credentials> {
        return try {
            val response = sessionManager.signInWithGoogle(googleIdToken)
            val credentials = response.body()
            // Unlike loginUser, null credentials here take the bad-response path instead of
            // throwing.
            if (response.isSuccessful && credentials != null) {
                sessionManager.saveAuth(credentials)
                // The email is stored only after the credentials are saved.
                preferenceWrapper.email = email
                responseHandler.handleSuccess(data = credentials)
            } else {
                responseHandler.handleBadLoginResponse(response)
            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun signOut(onSignOutComplete: () -> Unit) {
        try {
            profileRepository.clearProfileSelection()
            activityRepository.clearActivities()
            preferenceWrapper.clearShouldNotShowStartNotification()
            NotificationUtilities.dismissOngoingNotification(context)
            // clearData runs last, and it runs again in the catch, so the session is cleared even
            // when an earlier step fails. Any steps after the failing one are skipped.
            sessionManager.clearData()
        } catch (e: Exception) {
            Timber.e(e)
            sessionManager.clearData()
        } finally {
            // The callback runs even if clearData in the catch throws.
            onSignOutComplete.invoke()
        }

    }

    override suspend fun updateUserEmail(newEmail: String): Resource<Unit> {
        return try {
            // With no stored token, !! throws and an exception result is returned.
            val auth = "Bearer ${sessionManager.fetchAuthToken()!!.accessToken}"
            val userUpdateEmailDto = UserUpdateEmailDto(newEmail)
            authWebService.updateEmail(auth, userUpdateEmailDto)
            // The new email is recorded only after updateEmail returns without throwing.
            preferenceWrapper.emailChangedTo = newEmail
            responseHandler.handleSuccess(Unit)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
