/*
 * Backs the routine library screen by holding the user's routines, the premade routines, a loading
 * flag, the list selection and one-shot events, each as a private MutableLiveData exposed
 * read-only. loadLibrary fetches both lists from ActivityRepository in parallel. Deletes go to the
 * same repository, and only their failures surface, through the inherited state.
 */
package com.garrebex.androidapp.ui.myday.routines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.LibraryEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class RoutineLibraryViewModel(private val activityRepository: ActivityRepository) : TiimoViewModel() {

  private val eventSource = MutableLiveData<Event<LibraryEvent>>()
  val events: LiveData<Event<LibraryEvent>> = eventSource

  /**
   * Starts true so the screen shows loading before loadLibrary runs. Either parallel load sets it
   * false, so it can turn false while the other list is still loading.
   */
  private val loadingState = MutableLiveData(true)
  val loading: LiveData<Boolean> = loadingState

  /**
   * Defaults to true, and every loadLibrary call forces it back to true, whatever
   * setUserRoutineSelected set before.
   */
  private val userRoutineSelectedState = MutableLiveData(true)
  val userRoutineSelected: LiveData<Boolean> = userRoutineSelectedState

  private val routinesState = MutableLiveData<List<RoutineInfoDto>>(emptyList())
  val routines: LiveData<List<RoutineInfoDto>> = routinesState

  private val premadeRoutinesState = MutableLiveData<List<RoutineInfoDto>>(emptyList())
  val premadeRoutines: LiveData<List<RoutineInfoDto>> = premadeRoutinesState

  fun requestCreateRoutine() {
    eventSource.value = Event(LibraryEvent.LaunchCreate)
  }

  fun setUserRoutineSelected(isUserRoutineSelected: Boolean) {
    userRoutineSelectedState.value = isUserRoutineSelected
  }

  /**
   * A failed delete is published as its exception on the inherited state. Success changes nothing
   * here, so the lists keep the item until loadLibrary runs again.
   */
  fun deletePremadeRoutine(routineToDelete: RoutineInfoDto) {
    viewModelScope.launch {
      when (val result = activityRepository.deletePremadeRoutine(routineToDelete)) {
        is Error -> state.value = result.exception
        is Resource.Success -> {
        }
      }
    }
  }

  fun deleteRoutine(routineToDelete: RoutineInfoDto) {
    viewModelScope.launch {
      when (val result = activityRepository.deleteRoutine(routineToDelete)) {
        is Error -> state.value = result.exception
        is Resource.Success -> {
        }
      }
    }
  }

  fun loadLibrary() {
    userRoutineSelectedState.value = true
    viewModelScope.launch {
      // viewModelScope runs on the main thread, so each concurrent block can write LiveData.value
      // directly. awaitAll only waits for both blocks to finish.
      awaitAll(
        async {
          // Errors while loading the user's own routines are not reported
          when (val result = activityRepository.getRoutines()) {
            is Error -> {
            }
            is Resource.Success -> {
              // A success carrying null data counts as an empty list.
              routinesState.value = result.data ?: emptyList()
            }
          }
          loadingState.value = false
        },
        async {
          when (val result = activityRepository.getPremadeRoutines()) {
            is Error -> {
              state.value = result.exception
              // Clears the earlier premade list so a failed reload leaves no stale entries.
              premadeRoutinesState.value = emptyList()
            }
            is Resource.Success -> {
              premadeRoutinesState.value = result.data ?: emptyList()
            }
          }
          loadingState.value = false
        }
      )
    }
  }
}
