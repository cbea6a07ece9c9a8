/*
 * Loads the profile list from ProfileRepository at construction and on each loadProfiles call,
 * publishing it and a loading flag as read-only LiveData. Selecting a profile only forwards it to
 * the repository and leaves the local list unchanged.
 */
package com.garrebex.androidapp.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
) : TiimoViewModel() {
    /**
     * Starts true, so observers see a loading state before the init coroutine has fetched
     * anything.
     */
    private val loading = MutableLiveData(true)
    val loadingState: LiveData<Boolean>
        get() = loading

    private val profiles = MutableLiveData<List<TiimoProfile>>()
    val profileList: LiveData<List<TiimoProfile>>
        get() = profiles

    init {
        loadProfiles()
    }

    fun loadProfiles() {
        viewModelScope.launch {
            loading.value = true
            // On Error the exception goes to the inherited state and any data carried with it is
            // still shown; other resource kinds keep the previous list.
            when (val profileResource = profileRepository.getProfiles()) {
                is Error -> {
                    state.value = profileResource.exception
                    profiles.value = profileResource.data ?: emptyList()
                }
                is Resource.Success -> profiles.value = profileResource.data ?: emptyList()
                else -> Unit
            }

            loading.value = false
        }
    }

    fun selectProfile(tiimoProfile: TiimoProfile) {
        viewModelScope.launch {
            profileRepository.setSelectedProfile(tiimoProfile)
        }
    }
}
