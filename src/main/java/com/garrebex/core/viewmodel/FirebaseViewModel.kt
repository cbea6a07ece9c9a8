/*
 * Reads and writes the motivational-notification flag in the preference wrapper, and registers a
 * device with the web service for the selected profile. Registration looks up the selected profile
 * first. Only a successful result with a non-null id leads to a request. The request body carries
 * the device id, the fixed platform string "Android", the locale string and the time-zone name.
 * Every failure is logged through Timber and none is rethrown.
 */
package com.garrebex.core.viewmodel

import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.util.Error
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.getLocaleString
import com.garrebex.core.util.getTimeZoneTzName
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.DeviceRegistrationDto

import timber.log.Timber

class FirebaseViewModel(
    private val webService: WebService,
    private val profileRepo: ProfileRepository,
    private val sharedPreferenceWrapper: PreferenceWrapper
) : TiimoViewModel() {
    fun isMotivationalNotificationEnabled(): Boolean {
        return sharedPreferenceWrapper.areMotivationalNotificationsEnabled
    }

    suspend fun registerDevice(deviceId: String) {
        val selectedProfile = profileRepo.getSelectedProfile()
        when (selectedProfile) {
            is Error -> Timber.e(selectedProfile.exception)
            is Resource.Success -> {
                // A successful lookup that has no profile data ends registration silently, with no
                // request and no log.
                val userId = selectedProfile.data?.id ?: return
                val dto = DeviceRegistrationDto(
                    deviceId,
                    "Android",
                    getLocaleString(),
                    getTimeZoneTzName()
                )

                try {
                    // A non-2xx status, for example 404, only logs its code, while any exception
                    // thrown by the call is caught and logged below.
                    val response = webService.registerDevice(userId, dto).execute()
                    if (!response.isSuccessful) {
                        Timber.e("Device registration returned HTTP %d", response.code())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                return
            }
            else -> {
            }
        }
    }

    fun setMotivationalNotificationEnabled(value: Boolean) {
        sharedPreferenceWrapper.areMotivationalNotificationsEnabled = value
    }
}
