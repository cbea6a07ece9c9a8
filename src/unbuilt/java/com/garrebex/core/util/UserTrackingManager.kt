/*
 * Sends each TrackedEvent in turn to Firebase Analytics, AppsFlyer, m_2.w(context) and Crisp, and
 * links those services to the current user when the first event arrives. hasRegistered is the
 * shared state: logEvent reads it, and registerUserTracking sets it.
 */
package com.garrebex.core.util

import android.content.Context
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.garrebex.core.webapi.dto.UserInfoDto
import com.garrebex.core.webapi.util.SessionManager
import im.crisp.client.Crisp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import re.m_2
import re.q_2
import timber.log.Timber

class UserTrackingManager(
    private val context: Context,
    private val sessionManager: SessionManager
) {
    /**
     * This flag is never reset, so once it is true, logEvent does not register again.
     */
    private var hasRegistered = false

    fun logEvent(event: TrackedEvent) {
        if (hasRegistered.not()) {
            // logEvent does not wait for this coroutine, so the event below goes out before the
            // user id is set. If getUserInfo yields null, the flag stays false and the next event
            // tries again.
            MainScope().launch {
                sessionManager.getUserInfo()?.let {
                    registerUserTracking(it)
                }
            }
        }

        try {
            // bundleOf throws for value types a Bundle can't hold. The catch then logs the error
            // and skips the later trackers for this event.
            Firebase.analytics.logEvent(event.key, bundleOf(*event.params.toList().toTypedArray()))
            AppsFlyerLib.getInstance().logEvent(context, event.key, event.params)
            m_2.w(context).c(
                event.key,
                q_2().apply { putAll(event.params) }
            )

            m_2.w(context).h()
            Crisp.pushSessionEvent(event.toCrispSessionEvent())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The email serves as the user id for Crisp, AppsFlyer and Crashlytics. Firebase Analytics
     * gets userId as its id and the email as a user property.
     */
    fun registerUserTracking(userInfoDto: UserInfoDto) {
        Crisp.setUserEmail(userInfoDto.email)
        AppsFlyerLib.getInstance().setCustomerUserId(userInfoDto.email)
        FirebaseCrashlytics.getInstance().setUserId(userInfoDto.email)
        Firebase.analytics.apply {
            setUserId(userInfoDto.userId)
            setUserProperty("email", userInfoDto.email)
            setAnalyticsCollectionEnabled(true)

            m_2.w(context).l(userInfoDto.userId, q_2().apply { p("email", userInfoDto.email) })
            hasRegistered = true
        }
    }
}
