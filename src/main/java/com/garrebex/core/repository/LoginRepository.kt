/*
 * Signs users in or up against the backend, then sets up the session in local storage, the Realm
 * app and the purchase service. Password login, account creation and Google sign-in each run a
 * backend request. The credentials from that request go through setupUser, which decodes the
 * access token, saves the auth, logs into Realm and stores the user. Google sign-in starts in
 * signInWithGoogle, which asks the Credential Manager for an ID token and passes it to
 * loginWithGoogle through handleGetGoogleCredentialsSuccess. Errors on that path reach the caller
 * only through the onError callback, while the other methods return a Result.
 */
package com.garrebex.core.repository

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrebex.core.Result
import com.garrebex.core.chain
import com.garrebex.core.map
import com.garrebex.core.onSuccess
import com.garrebex.core.then
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.payments.PurchaseNotAllowedException
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.request.requests.auth.login.LoginRequest
import com.garrebex.core.request.requests.auth.login.google.GoogleSignInRequest
import com.garrebex.core.request.requests.auth.recover.RecoverRequest
import com.garrebex.core.request.requests.user.create.CreateRequest
import com.garrebex.core.storage.datastore.user.UserData
import com.garrebex.core.storage.datastore.user.UserDataSource
import java.nio.charset.Charset
import kotlinx.serialization.json.Json
import dagger.hilt.EntryPoints
import io.realm.kotlin.mongodb.App
import timber.log.Timber
import io.realm.kotlin.mongodb.Credentials as RealmCredentials

class LoginRepository(
    private val create: CreateRequest,
    private val login: LoginRequest,
    private val restore: RecoverRequest,
    private val realmApp: App,
    internal val storage: UserDataSource,
    internal val track: TrackingRepository,
    internal val purchaseManager: PurchaseManager,
    private val credentialManager: CredentialManager,
    private val googleSignInRequest: GoogleSignInRequest,
    private val context: Context
) {
    /**
     * Hilt entry point used to fetch the SessionManager from the context rather than through the
     * constructor.
     */
    interface LoginRepositoryEntryPoint {
        fun sessionManager(): SessionManager
    }

    /**
     * Resolved on first use, so the entry point lookup runs only when setupUser first saves auth.
     */
    private val sessionManager: SessionManager by lazy {
        EntryPoints.get(
            context,
            LoginRepositoryEntryPoint::class.java
        ).sessionManager()
    }

    /**
     * Needs an access token with at least two dot-separated parts, where the second is base64url
     * JSON holding the claims UserId reads. The stored email is the given email when it is not
     * null, otherwise the email claim from the token.
     */
    internal suspend fun setupUser(
        username: String? = null,
        email: String? = null,
        credentials: Credentials
    ): UserData {
        // The access token is a JWT; its payload carries the user id claims
        val userId = json.decodeFromString(
            deserializer = UserId.serializer(),
            string = credentials.accessToken.split(".")[1]
                .run { String(Base64.decode(this, Base64.URL_SAFE), Charset.forName("UTF-8")) }
        )

        // Auth is saved before the Realm login, so it stays saved even if realmApp.login throws.
        sessionManager.saveAuth(credentials.toCredentials())
        val jwtUser = RealmCredentials.jwt(credentials.accessToken)

        // Realm logs in with the same backend access token, used as a JWT credential.
        realmApp.login(jwtUser)

        // The sub claim from the token becomes the stored user id.
        return storage.setupUser(
            userId.sub,
            username,
            email ?: userId.email,
            credentials
        )
    }


    /**
     * Each step gets a 10000 timeout. After the create request, the stored user is marked as new,
     * the same username and password go through login, and the resulting user is tracked as a
     * sign-up.
     */
    suspend fun create(
        username: String,
        password: String,
        name: String
    ): Result<Unit> = with(create) {
        // Fields of the injected request object are set just before doRequest reads them.
        this.username = username
        this.password = password
        this.name = name
        doRequest()
    }.then(timeout = 10000) {
        storage.setupUserAsNewUser()
    }.chain(10000) {
        login(username, password)
    }.map(timeout = 10000) {
        track.signUp(it)
    }

    /**
     * Returns the stored UserData. The purchase login runs after setupUser, so a purchase failure
     * can arrive after the local session and Realm login are already in place.
     */
    suspend fun login(username: String, password: String): Result<UserData> = with(login) {
        this.username = username
        this.password = password
        doRequest()
    }.map(timeout = 10000) { credentials ->
        setupUser(
            username = username,
            credentials = credentials
        )
    }.then(10000) {
        purchaseManager.login(it.id, it.mailAddress)
    }.let { result ->
        if (result is Result.Failure) {
            // Any failure along the chain records its cause message under this key, not only
            // purchase failures.
            FirebaseCrashlytics.getInstance()
                .setCustomKey("RevenueCatLogin", result.cause.message.toString())
            // A refused purchase login still lets the user in when the user data is there
            if (result.root?.cause !is PurchaseNotAllowedException) return result.transform()
            // For example, a PurchaseNotAllowedException with user data present yields Success
            // with that data. The same exception without data, or any other root cause, stays a
            // failure.
            if (result.data == null) return result.transform()
            Result.Success(result.data)
        } else {
            result
        }
    }.onSuccess {
        // Tracking runs only on success, including the recovered case above.
        track.login(it)
    }

    /**
     * Returns Unit, so the UserData is not passed back to the caller. fromSignUp set to true skips
     * login tracking.
     */
    suspend fun loginWithGoogle(
        credential: GoogleIdTokenCredential,
        fromSignUp: Boolean = false
    ): Result<Unit> {
        // A null ID token returns a failure with code 2 at once, before any request is sent.
        return (credential.idToken?.let {
        googleSignInRequest.token = it
        googleSignInRequest.doRequest()
    } ?: return Result.Failure(2, NullPointerException("Id token is null")))
        .map(timeout = 10000) { credentials ->
            return@map setupUser(
                username = credential.displayName,
                email = credential.id,
                credentials = credentials
            ) as UserData
        }
        .then(timeout = 10000) {
            purchaseManager.login(it.id, it.mailAddress)
        }.let { result ->
            if (result is Result.Failure) {
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("RevenueCatLogin", result.cause.message.toString())
                // A refused purchase login still lets the user in when the user data is there
                if (result.root?.cause !is PurchaseNotAllowedException) return result.transform()
                if (result.data == null) return result.transform()
                Result.Success(result.data)
            } else {
                result
            }
        }.map(timeout = 10000) {
            // Runs after the same purchase-failure recovery as in login.
            if (!fromSignUp) track.login(it)
        }
    }

    /**
     * Restore password request
     * @return Result<Unit>
     */
    suspend fun restore(address: String) = restore.run {
        this.address = address
        doRequest()
    }


    suspend fun signInWithGoogle(activity: Activity, onError: (String?) -> Unit) {
        // Only accounts already authorized for this app are offered, so a device with only other
        // accounts gets no credential.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        try {
            val result = credentialManager.getCredential(
                context = activity,
                request = request
            )
            handleGetGoogleCredentialsSuccess(result, onError)
        } catch (e: GetCredentialException) {
            // The no-credential type gets a fixed message. Any other type passes on the exception
            // message, which may be null.
            val errorMessage = when (e.type) {
                "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" -> {
                    "No Google account on device"
                }

                else -> {
                    e.message
                }
            }

            onError(errorMessage)
        }

    }

    private suspend fun handleGetGoogleCredentialsSuccess(
        credentialResponse: GetCredentialResponse,
        onError: (String?) -> Unit
    ) {
        val credential = credentialResponse.credential
        // Only a Google ID token credential is accepted. Any other credential kind reports
        // Unexpected credential.
        if (credential is CustomCredential && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            try {
                val googleId = GoogleIdTokenCredential.createFrom(credential.data)
                val result = loginWithGoogle(googleId)
                // Success is silent: the caller hears only about failures.
                if (result is Result.Failure) onError(result.message)
            } catch (e: GoogleIdTokenParsingException) {
                Timber.e(e, "Received an invalid google id token response")
                onError(e.message)
            }
        } else {
            Timber.e("Unexpected credential")
            onError("Unexpected credential")
        }
    }

    companion object {
        /**
         * With explicitNulls off, absent nullable fields decode as null. Payload keys that UserId
         * does not declare (such as exp) are ignored.
         */
        private val json = Json {
            explicitNulls = false
            // This instance is used only for decoding in setupUser, so this setting does not
            // change any result here.
            encodeDefaults = false
            ignoreUnknownKeys = true
        }
    }


}
