package com.garrebex.core.viewmodel

import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.getLocaleString
import com.garrebex.core.util.getTimeZoneTzName
import com.garrebex.core.webapi.WebService
import com.garrebex.core.webapi.dto.DeviceRegistrationDto

import rk.a_2 as ErrorReporter

class FirebaseViewModel(
    private val webService: WebService,
    private val profileRepo: ProfileRepository,
    private val sharedPreferenceWrapper: PreferenceWrapper
) : TiimoViewModel() {
    fun isMotivationalNotificationEnabled(): Boolean {
        return sharedPreferenceWrapper.isMotivationalNotificationEnabled()
    }

    /**
     * Errors are reported rather than thrown. A successful result with no selected profile sends
     * nothing.
     */
    suspend fun registerDevice(deviceId: String) {
        val selectedProfile = profileRepo.getSelectedProfile()
        when (selectedProfile) {
            is Error -> ErrorReporter.c(selectedProfile.exception)
            is Resource.Success -> {
                val userId = selectedProfile.data?.id ?: return
                // The platform is sent as a fixed string, together with the device locale and time
                // zone name.
                val dto = DeviceRegistrationDto(
                    deviceId,
                    "Android",
                    getLocaleString(),
                    getTimeZoneTzName()
                )

                webService.registerDevice(userId, dto)
                return
            }
            else -> {
            }
        }
    }

    fun setMotivationalNotificationEnabled(value: Boolean) {
        sharedPreferenceWrapper.setMotivationalNotificationEnabled(value)
    }
}
