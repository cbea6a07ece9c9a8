/*
 * Declares a suspending contract for reporting sign-up, login, sign-out, app-destroyed and custom
 * events, and for reading and switching subscription groups, email subscription and notification
 * preferences; every member must be called from a coroutine.
 */
package com.garrebex.core.domain.repositories.tracking

import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.storage.datastore.user.UserData
import com.garrebex.core.util.Resource

interface TrackingRepository {
    suspend fun signUp(user: UserData)
    suspend fun login(user: UserData)
    suspend fun appDestroyed()
    suspend fun trackEvent(event: TrackingEvent)
    /**
     * Takes the web API's user info DTO, whereas login takes stored UserData.
     */
    suspend fun trackLogin(userInfo: UserInfoDto)
    suspend fun trackSignup(userInfo: UserInfoDto)
    suspend fun trackSignOut()
    suspend fun enableAllSubscriptionGroups()
    suspend fun disableAllSubscriptionGroups()
    suspend fun toggleEmailSubscription(isEnabled: Boolean)
    suspend fun toggleSubscriptionGroup(id: String, enabled: Boolean)
    suspend fun toggleNotificationPreference(notificationId: String, enabled: Boolean)
    /**
     * The only member that returns data, wrapped in Resource.
     */
    suspend fun getSubscriptionGroups(): Resource<SubscriptionGroups>
}
