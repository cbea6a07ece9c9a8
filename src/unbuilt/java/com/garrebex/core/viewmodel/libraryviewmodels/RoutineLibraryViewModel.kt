/*
 * Backs a routine library sheet. It loads the user's own routines and the premade routines at the
 * same time, and exposes them through LiveData together with a loading flag and which tab is
 * selected. It also sends a one-time create event and passes delete requests to
 * ActivityRepository. The lists stay empty until init() is called, and failures are posted to the
 * exception LiveData that TiimoViewModel provides.
 */
package com.garrebex.core.viewmodel.libraryviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.LibraryEvent
import com.garrebex.core.viewmodel.TiimoViewModel
import com.garrebex.core.webapi.dto.RoutineInfoDto
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class RoutineLibraryViewModel(private val activityRepo: ActivityRepository) : TiimoViewModel() {
    private val _librarySheetEvents = MutableLiveData<Event<LibraryEvent>>()
    val librarySheetEvents: LiveData<Event<LibraryEvent>> = _librarySheetEvents

    /**
     * Starts true, and either load sets it to false when it ends, so it turns false as soon as the
     * first of the two loads finishes.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isUserRoutinesSelected = MutableLiveData(true)
    val isUserRoutinesSelected: LiveData<Boolean> = _isUserRoutinesSelected

    private val _userRoutines = MutableLiveData<List<RoutineInfoDto>>(listOf())
    private val _tiimoRoutines = MutableLiveData<List<RoutineInfoDto>>(listOf())

    val userRoutines: LiveData<List<RoutineInfoDto>> = _userRoutines
    val tiimoRoutines: LiveData<List<RoutineInfoDto>> = _tiimoRoutines

    fun init() {
        // Every init() call selects the user's tab again, whatever tab was selected before.
        _isUserRoutinesSelected.postValue(true)
        viewModelScope.launch {
            // Both child jobs run at the same time inside viewModelScope, and joinAll suspends
            // until both have finished.
            joinAll(
                launch {
                    // Errors while loading the user's own routines are not reported
                    when (val result = activityRepo.getRoutines()) {
                        is Resource.Success -> _userRoutines.postValue(result.data ?: listOf())
                    }

                    _isLoading.postValue(false)
                },
                launch {
                    when (val result = activityRepo.getPremadeRoutines()) {
                        is Error -> {
                            // On failure the premade list is reset to empty.
                            exception.postValue(result.exception)
                            _tiimoRoutines.postValue(listOf())
                        }
                        is Resource.Success -> _tiimoRoutines.postValue(result.data ?: listOf())
                    }

                    _isLoading.postValue(false)
                }
            )
        }
    }

    fun setUserRoutineSelected(isSelected: Boolean) {
        _isUserRoutinesSelected.postValue(isSelected)
    }

    fun launchCreateNewRoutine() {
        // Each call posts a new Event, so asking twice gives two separate values.
        _librarySheetEvents.postValue(Event(LibraryEvent.LaunchCreate))
    }

    /**
     * A successful delete changes nothing here, so userRoutines keeps the deleted item until
     * init() loads the lists again.
     */
    fun deleteUserRoutine(routineToDelete: RoutineInfoDto) {
        viewModelScope.launch {
            when (val result = activityRepo.deleteRoutine(routineToDelete)) {
                is Error -> exception.postValue(result.exception)
                is Resource.Success -> {}
            }
        }
    }

    /**
     * Works like deleteUserRoutine but goes through deletePremadeRoutine, and tiimoRoutines is not
     * updated either.
     */
    fun deleteTiimoRoutine(routineToDelete: RoutineInfoDto) {
        viewModelScope.launch {
            when (val result = activityRepo.deletePremadeRoutine(routineToDelete)) {
                is Error -> exception.postValue(result.exception)
                is Resource.Success -> {}
            }
        }
    }
}
