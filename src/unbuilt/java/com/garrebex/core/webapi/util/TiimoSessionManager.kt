/*
 * Keeps the app's sign-in session: credentials are stored as JSON in encrypted preferences, while
 * the cached user profile and login email sit in plain default preferences. login and refreshAuth
 * call the auth web service, stamp an absolute expiration time and store the result through
 * saveAuth. fetchAuthToken reads the credentials back for isLoggedIn, getUserInfo and refreshAuth.
 * Expired credentials are refreshed on demand, and logout or a rejected refresh token clears the
 * stored token.
 */
package com.garrebex.core.webapi.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garrebex.core.R
import com.garrebex.core.webapi.AuthWebService
import com.garrebex.core.webapi.dto.UserInfoDto
import retrofit2.HttpException
import retrofit2.Response
import java.time.Instant

class TiimoSessionManager(
  context: Context,
  private val gson: Gson,
  private val webservice: AuthWebService,
) : SessionManager {

  var masterKey: MasterKey =
    MasterKey.Builder(context, context.getString(R.string.master_key_alias))
      .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
      .build()

  /**
   * Both keys and values are encrypted here; the token JSON is the only entry this class writes to
   * this store.
   */
  private val encryptedPrefs: SharedPreferences = EncryptedSharedPreferences.create(
    context.applicationContext,
    context.getString(R.string.shared_preferences),
    masterKey,
    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
  )

  /**
   * Unencrypted store for the cached user profile and the login email.
   */
  private val sharedPrefs: SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context)

  private fun removeAuth() {
    encryptedPrefs.edit().apply {
      putString(TOKEN_KEY, null)
      commit()
    }
  }

  override fun fetchAuthToken(): Credentials? {
    // A missing key gives a null string, which Gson turns into null credentials.
    return encryptedPrefs.getString(TOKEN_KEY, null).let {
      try {
        gson.fromJson(it, Credentials::class.java)
      } catch (t: JsonSyntaxException) {
        // Stored data that can no longer be parsed counts as no credentials
        null
      }
    }
  }

  override suspend fun getUserInfo(): UserInfoDto? = try {
    // The cached profile wins. The network is used only when nothing is cached and credentials
    // exist, and a non-null body is cached for later calls.
    sharedPrefs.getString(
      USER_INFO_KEY,
      null
    )?.let { gson.fromJson(it, UserInfoDto::class.java) }
      ?: fetchAuthToken()?.let { credentials ->
        webservice.getUserInfo("Bearer ${credentials.accessToken}")
          .body()
          ?.also { userInfo ->
            sharedPrefs.edit().apply {
              putString(USER_INFO_KEY, gson.toJson(userInfo))
              commit()
            }
          }
      }
  } catch (e: Exception) {
    // Any failure, whether parsing or network, yields null instead of propagating.
    ErrorLogger.log(e)
    null
  }

  override suspend fun isLoggedIn(): Boolean {
    return fetchAuthToken()?.let { credentials ->
      if (credentials.isExpired()) {
        // Expired credentials count as logged in only if the refresh returns credentials whose
        // isExpired() is false; a failed refresh gives false.
        refreshAuth()?.let { updatedCredentials ->
          updatedCredentials.isExpired().not()
        } ?: false
      } else {
        true
      }
    } ?: false
  }

  override suspend fun login(username: String, password: String): Response<Credentials> =
    webservice.login(username, password).also { response ->
      if (response.isSuccessful) {
        // Turns the relative expiresIn into an absolute time, e.g. expiresIn 3600 gives now plus
        // 3600 seconds; the returned response itself is left unchanged.
        response.body()?.let { credentials ->
          credentials.copy(
            expirationTime = Instant.now().plusSeconds(credentials.expiresIn.toLong())
          )
        }?.run {
          saveAuth(this)
          // The email is kept in plain preferences and is not removed by logout.
          sharedPrefs.edit().putString(EMAIL, username).commit()
        }
      }
    }

  override fun logout() {
    encryptedPrefs
      .edit()
      .putString(TOKEN_KEY, null)
      .commit()
    // Dropping the cached profile makes getUserInfo fetch it again after the next login.
    sharedPrefs
      .edit()
      .putString(USER_INFO_KEY, null)
      .commit()
  }

  override suspend fun refreshAuth(): Credentials? {
    // Without stored credentials there is nothing to refresh.
    val refreshToken = fetchAuthToken()?.refreshToken ?: return null

    return try {
      val credentials = webservice.refreshToken(refreshToken)
      credentials.copy(
        expirationTime = Instant.now().plusSeconds(credentials.expiresIn.toLong())
      )
        .also(::saveAuth)
    } catch (badRequest: HttpException) {
      // HTTP 400 is treated as a rejected refresh token, so the stored token is dropped and later
      // calls see no credentials; other HTTP errors keep it.
      if (badRequest.code() == 400) {
        FirebaseCrashlytics.getInstance().recordException(
          Exception("An invalid refresh token was used", badRequest)
        )
        removeAuth()
      } else {
        FirebaseCrashlytics.getInstance().recordException(badRequest)
      }
      null
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
      ErrorLogger.log(e)
      null
    }
  }

  override suspend fun resetPassword(
    email: String,
  ): Response<Unit> = webservice.resetPassword(email)

  override fun saveAuth(credentials: Credentials) {
    // Recomputes the expiration from expiresIn at save time, replacing any expirationTime the
    // caller set; commit writes synchronously.
    encryptedPrefs.edit(commit = true) {
      putString(
        TOKEN_KEY,
        gson.toJson(
          credentials.copy(
            expirationTime = Instant.now().plusSeconds(credentials.expiresIn.toLong())
          )
        )
      )
    }
  }

  companion object {
    private const val TOKEN_KEY = "token_key"
    private const val EMAIL = "email"
    private const val USER_INFO_KEY = "user_info_key"
  }
}
