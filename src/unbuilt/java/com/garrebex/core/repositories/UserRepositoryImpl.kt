/*
 * Implements UserRepository by routing account calls through SessionManager and WebService,
 * caching the created profile in ProfileDataStore and wiping TiimoActivityDao on clearData. Each
 * Resource-returning method catches any Exception and turns it into an error through one shared
 * ResponseHandler, so callers receive results instead of throws.
 */
package com.garrebex.core.repositories

import com.garrebex.core.database.TiimoActivityDao
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.dto.UserForCreationDto
import com.garrebex.core.webapi.dto.UserInfoDto
import com.garrebex.core.webapi.util.Credentials
import com.garrebex.core.webapi.util.ResponseHandler
import com.garrebex.core.webapi.util.SessionManager

class UserRepositoryImpl(
    private val webService: WebService,
    private val profileDataStore: ProfileDataStore,
    private val activityDao: TiimoActivityDao,
    private val sessionManager: SessionManager): UserRepository{

    /**
     * One handler instance, shared by all methods, builds every Resource this class returns.
     */
    private val responseHandler = ResponseHandler()

    /**
     * Logs out first, then clears the stored profile and local activities; an exception in any
     * step is not caught here and stops the steps after it.
     */
    override suspend fun clearData() {
        sessionManager.logout()
        profileDataStore.clearData()
        activityDao.clearData()
    }

    override suspend fun createUser(userForCreationDto: UserForCreationDto): Resource<TiimoProfile?> {
        return try{
            val responseBody = webService.createUser(userForCreationDto)
            val prfl = TiimoProfile(responseBody)
            // The profile is stored before login, so if login throws, the profile stays saved
            // while the method still returns an error.
            profileDataStore.setSelectedProfile(prfl)
            sessionManager.login(userForCreationDto.email, userForCreationDto.password)
            responseHandler.handleSuccess(prfl)
        } catch (e: Exception){
            // Any exception from the web call, storage or login lands here.
            responseHandler.handleException<TiimoProfile?>(e, null)
        }
    }

    override suspend fun getUserCredentials(): Resource<Credentials?> {
        return try{
            // A null token makes the check below false, so null is returned as a success.
            val credentials = sessionManager.fetchAuthToken()
            // Only an expired token is refreshed; otherwise the stored one is returned
            if (credentials?.isExpired() == true){
                val newCredentials = sessionManager.refreshAuth()
                responseHandler.handleSuccess(newCredentials)
            } else {
                responseHandler.handleSuccess(credentials)
            }
        } catch (e: Exception){
            responseHandler.handleException<Credentials?>(e)
        }
    }

    override suspend fun getUserInfo(email: String): Resource<UserInfoDto?> {
        return try{
            val userInfoDto = sessionManager.getUserInfo()
            responseHandler.handleSuccess(userInfoDto)
        } catch (e: Exception){
            responseHandler.handleException<UserInfoDto?>(e)
        }
    }

    override suspend fun loginUser(username: String, password: String) : Resource<Credentials?> {
        return try{
            val loginJson = sessionManager.login(username, password)
            if (loginJson.isSuccessful) {
                // A successful response with an empty body makes !! throw, which the catch turns
                // into an error Resource.
                responseHandler.handleSuccess(loginJson.body()!!)
            }else{
                // Unsuccessful responses go to handleBadResponse instead of the exception path.
                responseHandler.handleBadResponse(loginJson)
            }
        } catch (e: Exception){
            responseHandler.handleException<Credentials?>(e)
        }
    }

    override suspend fun resetPassword(email: String): Resource<Unit> {
        return try{
            val response = sessionManager.resetPassword(email)
            if (response.isSuccessful){
                // Only the status matters here; any response body is ignored.
                responseHandler.handleSuccess(Unit)
            }else{
                responseHandler.handleBadResponse(response)
            }
        }catch (e: Exception){
            responseHandler.handleException<Unit>(e)
        }
    }
}
