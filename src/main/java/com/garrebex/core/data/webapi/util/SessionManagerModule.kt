/*
 * Factory functions that build the session's dependencies: an encrypted SharedPreferences, a
 * TiimoSessionManager exposed as the SessionManager, and the current credentials read from it. The
 * functions keep no state, so callers wire the results together. provideCredentials suspends
 * because fetchAuthToken does.
 */
package com.garrebex.core.data.webapi.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.garrebex.core.R
import com.garrebex.core.data.webapi.AuthWebService
import com.garrebex.core.domain.PreferenceWrapper
import io.realm.kotlin.mongodb.App

class SessionManagerModule {

    fun provideEncryptedSharedPreferences(
        context: Context
    ): SharedPreferences {
        // The key alias comes from resources. MasterKey reuses an Android Keystore key under that
        // alias or creates one, so changing the alias orphans previously stored data.
        val masterKey = MasterKey.Builder(context, context.getString(R.string.master_key_alias))
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Preference names are encrypted deterministically with AES256-SIV, so lookups by key
        // still work, while values use AES256-GCM. The file name also comes from resources.
        return EncryptedSharedPreferences.create(
            context.applicationContext,
            context.getString(R.string.shared_preferences),
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun provideSessionManager(
        context: Context,
        app: App,
        gson: Gson,
        authWebService: AuthWebService,
        preferenceWrapper: PreferenceWrapper,
    ): SessionManager {
        return TiimoSessionManager(context, app, gson, authWebService, preferenceWrapper)
    }

    /**
     * Returns whatever fetchAuthToken yields at call time, possibly null. The value is a snapshot
     * and is not updated after a later refresh.
     */
    suspend fun provideCredentials(sessionManager: SessionManager): Credentials? =
        sessionManager.fetchAuthToken()
}
