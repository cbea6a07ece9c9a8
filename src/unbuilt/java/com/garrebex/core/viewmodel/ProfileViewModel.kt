/*
 * Loads the profile list as soon as it is created and exposes it together with a loading flag.
 * loadProfiles sets isLoading to true, posts the repository result, then sets the flag back to
 * false. On error the exception is reported, and any data the error carries is still shown, or an
 * empty list if it carries none. The remaining calls pass straight to ProfileRepository.
 */
package com.garrebex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.datastore.profile.TiimoProfile
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileRepository
) : TiimoViewModel() {

    /**
     * Starts as true because init begins loading at once.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    var isConnected = true

    private val _profiles = MutableLiveData<List<TiimoProfile>>()
    val liveProfiles: LiveData<List<TiimoProfile>> = _profiles

    init {
        viewModelScope.launch { loadProfiles() }
    }

    suspend fun clearDataBase() {
        profileRepository.clearDataBase()
    }

    suspend fun loadProfiles() {
        _isLoading.postValue(true)
        when (val result = profileRepository.getProfiles()) {
            is Success -> _profiles.postValue(result.data)
            is Error -> {
                exception.postValue(result.exception)
                // Whatever data the error carries is still shown, so the list is never left unset
                // after a failed load.
                _profiles.postValue(result.data ?: listOf())
            }
        }
        _isLoading.postValue(false)
    }

    suspend fun setSelectedProfile(tiimoProfile: TiimoProfile) =
        profileRepository.setSelectedProfile(tiimoProfile)
}
