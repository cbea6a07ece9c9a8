/*
 * Keeps the signed-in user's credentials as JSON in encrypted shared preferences and wraps the
 * auth web service, adding a bearer header built from the stored access token. isLoggedIn reads
 * those credentials, calls refreshAuth when they have expired, then logs the Realm app in with the
 * access token as a JWT if it has no current user. refreshAuth runs one refresh at a time, saves
 * the new session, and wipes the stored credentials on a 400. getUserInfo caches the user info in
 * the same encrypted store, and clearData removes both entries.
 */
package com.garrebex.core.data.webapi.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.edit

import org.threeten.bp.LocalDateTime

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garrebex.core.data.webapi.AuthWebService
import com.garrebex.core.data.webapi.dto.SubscriptionGroupsDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.storage.datastore.user.UserDataSource

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

import dagger.hilt.EntryPoints

import io.realm.kotlin.mongodb.App

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TiimoSessionManager(
    private val context: Context,
    private val app: App,
    private val gson: Gson,
    private val authWebService: AuthWebService,
    private val preferenceWrapper: PreferenceWrapper,
) : SessionManager {

    /**
     * Hilt entry point that supplies the encrypted preferences and the user data source, which
     * this class looks up when it needs them rather than taking them in its constructor.
     */
    interface SessionManagerEntryPoint {
        fun encryptedSharedPreferences(): SharedPreferences
        fun userDataSource(): UserDataSource
    }

    /**
     * Resolved on first access, so building the manager does not touch the entry point; every
     * later read and write uses this one instance.
     */
    private val encryptedPrefs: SharedPreferences by lazy {
        EntryPoints.get(context, SessionManagerEntryPoint::class.java).encryptedSharedPreferences()
    }
    /**
     * Default preferences, written here only to hold the email after a successful password login.
     */
    private val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val refreshLock = Mutex()

    /**
     * Clears only the credentials JSON; the raw token keys and the cached user info are left as
     * they are.
     */
    private fun removeAuth() {
        encryptedPrefs.edit(commit = true) {
            putString(TOKEN_KEY, null)
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON is malformed, so callers
     * treat a corrupt entry as logged out.
     */
    override suspend fun fetchAuthToken(): Credentials? {
        val credentialsString = encryptedPrefs.getString(TOKEN_KEY, null)
            ?: return null

        return try {
            gson.fromJson(credentialsString, Credentials::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * The result comes from the credentials after any refresh, not from the Realm login; an
     * exception from app.login propagates instead of returning false.
     */
    override suspend fun isLoggedIn(): Boolean {
        var authCredentials = fetchAuthToken() ?: return false

        if (authCredentials.isExpired()) {
            authCredentials = refreshAuth() ?: return false
        }

        if (app.currentUser == null) {
            val credentials = io.realm.kotlin.mongodb.Credentials.jwt(authCredentials.accessToken)
            app.login(credentials)
        }
        return !authCredentials.isExpired()
    }

    override suspend fun refreshAuth(): Credentials? {
        // One refresh at a time: a request that waited reads the token the one before it saved,
        // so a rotated refresh token is never sent twice (a 400 would drop the fresh session).
        refreshLock.withLock {
            // Read inside the lock, so a caller that waited sees the credentials the previous
            // holder saved.
            val authCredentials = fetchAuthToken() ?: return null
            val refreshToken = authCredentials.refreshToken ?: return null
            return try {
                val credentials = authWebService.refreshToken(refreshToken)

                // expires_at is computed on the client from expires_in
                val session = credentials.copy(expirationTime = LocalDateTime.now().plusSeconds(credentials.expiresIn.toLong()))
                // saveAuth recomputes expirationTime from expiresIn with its own clock, so the
                // stored value can be slightly later than the one returned here; with expiresIn
                // 3600 at 10:00:00, both land at about 11:00:00.
                saveAuth(session)
                session
            } catch (e: HttpException) {
                // Other HTTP codes, such as 500, keep the stored credentials, so a later call can
                // retry with the same refresh token.
                if (e.code() == 400) {
                    // 400 means the refresh token is invalid
                    FirebaseCrashlytics.getInstance().recordException(Exception("An invalid refresh token was used", e))
                    removeAuth()
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                null
            } catch (e: Exception) {
                // Any other failure, such as a network error, is recorded and logged, and the
                // stored credentials stay in place.
                FirebaseCrashlytics.getInstance().recordException(e)
                Timber.e(e)
                null
            }
        }
    }

    override suspend fun saveAuth(credentials: Credentials) {
        // commit = true writes synchronously before the method returns; only TOKEN_KEY is read
        // back by this class.
        encryptedPrefs.edit(commit = true) {
            // expirationTime is now plus expiresIn; an expiresIn of 3600 expires one hour after saving.
            val saveCredentials = credentials.copy(expirationTime = LocalDateTime.now().plusSeconds(credentials.expiresIn.toLong()))
            putString(TOKEN_KEY, gson.toJson(saveCredentials))

            putString(ACCESS_TOKEN_KEY, credentials.accessToken)
            putString(REFRESH_TOKEN_KEY, credentials.refreshToken)
        }
    }

    override suspend fun clearData() {
        // The raw token keys and the email in the default preferences are left in place.
        encryptedPrefs.edit(commit = true) {
            putString(TOKEN_KEY, null)
            putString(USER_INFO_KEY, null)
        }
    }

    override suspend fun getUserInfo(): UserInfoDto? {
        try {
            // A pending email change skips the cache and fetches fresh info. On success it stores
            // the new email (also as the user's address, which Me shows) and clears the flag, so
            // later calls use the cache. A null result falls through to the cache.
            if (preferenceWrapper.emailChangedTo != null) {
                val userInfo = authWebService.getUserInfo(authToken()).body()
                if (userInfo != null) {
                    encryptedPrefs.edit(commit = true) {
                        putString(USER_INFO_KEY, gson.toJson(userInfo))
                    }
                    preferenceWrapper.email = userInfo.email
                    EntryPoints.get(context, SessionManagerEntryPoint::class.java).userDataSource().updateMailAddress(userInfo.email)
                    preferenceWrapper.emailChangedTo = null
                    return userInfo
                }
            }
            // A cached entry that parses to null falls through to a network fetch; malformed JSON
            // throws, is caught below and returns null without fetching.
            encryptedPrefs.getString(USER_INFO_KEY, null)?.let {
                gson.fromJson(it, UserInfoDto::class.java)?.let { userInfo ->
                    return userInfo
                }
            }

            // if not present, let's fetch
            authWebService.getUserInfo(authToken()).body()?.let { userInfo ->
                encryptedPrefs.edit(commit = true) {
                    // A null body, which Retrofit gives for a non-2xx response, caches nothing and
                    // ends in a null result.
                    putString(USER_INFO_KEY, gson.toJson(userInfo))
                }
                return userInfo
            }
        } catch (e: Exception) {
            // Network, HTTP and parsing failures all end here and yield null.
            Timber.e(e)
        }

        return null
    }

    override suspend fun scheduleDeleteUser(): Response<Unit> {
        return authWebService.scheduleDeleteUser(authToken())
    }

    override suspend fun getEmailSubscriptionGroups(): SubscriptionGroupsDto {
        return authWebService.getEmailSubscriptionGroups(authToken())
    }

    override suspend fun optInForEmailSubscription() {
        authWebService.optInForEmailSubscription(authToken())
    }

    override suspend fun login(username: String, password: String): Response<Credentials> {
        val credentials = authWebService.login(username, password)
        // Only the password path records the email; the login response is returned without calling
        // saveAuth, so the caller must store the credentials.
        if (credentials.isSuccessful) {
            sharedPrefs.edit(commit = true) {
                putString(EMAIL, username)
            }
        }
        return credentials
    }

    override suspend fun signInWithGoogle(googleIdToken: String): Response<Credentials> {
        return authWebService.signInWithGoogle(googleIdToken)
    }

    override suspend fun resetPassword(email: String): Response<Unit> {
        return authWebService.resetPassword(email)
    }

    /**
     * Without stored credentials the header reads "Bearer null"; the token is neither checked for
     * expiry nor refreshed here.
     */
    private suspend fun authToken() = fetchAuthToken().let { "Bearer ${it?.accessToken}" }

    /**
     * TOKEN_KEY holds the full credentials JSON; the access and refresh token keys hold copies of
     * the raw strings.
     */
    companion object {
        private const val ACCESS_TOKEN_KEY = "access_token_key"
        private const val REFRESH_TOKEN_KEY = "refresh_token_key"
        private const val USER_INFO_KEY = "user_info_key"
        private const val TOKEN_KEY = "token_key"
        private const val EMAIL = "email"
    }
}
