/*
 * Backs a sign-up form: the UI writes name, email and password, and signupUser checks them,
 * creates the user through the repository and reports the outcome. Check failures go to the
 * per-field error LiveData, while repository failures go to the exception LiveData. On success it
 * saves preferences, hands the new user's id, email and name to the purchase manager and posts a
 * one-shot SignedUp event. isLoading turns true before the request and false on every result the
 * repository returns. createIntroActivities stands apart and only reports a failure.
 */
package com.garrebex.core.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrebex.core.R
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.UserRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.SignupEvent
import com.garrebex.core.util.payments.PurchaseManager
import com.garrebex.core.webapi.dto.UserForCreationDto

import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.launch

import wf.a_2 as Validator

class CreateUserViewModel(
    private val userRepository: UserRepository,
    private val activityRepository: ActivityRepository,
    private val purchaseManager: PurchaseManager,
    private val preferenceWrapper: PreferenceWrapper,
    application: Application
) :
    TiimoAndroidViewModel(application) {

    private val _signupEvent = MutableLiveData<Event<SignupEvent>>()
    val signupEvent: LiveData<Event<SignupEvent>> = _signupEvent

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    val policyLinks: List<Pair<String, String>> = listOf(
        Pair(
            getString(R.string.Privacy_policy), "https://www.company.example/privacy-policy"
        ),
        Pair(getString(R.string.Terms_of_Use), "https://www.company.example/terms-of-use")
    )

    /**
     * Each assignment clears that field's error, so a stale message disappears as soon as the user
     * edits; the observable callback fires on every set, even when the new value equals the old
     * one.
     */
    var name: String by Delegates.observable<String>("") { _, _, _ -> _nameError.postValue(null) }
    var password: String by Delegates.observable<String>("") { _, _, _ -> _passwordError.postValue(null)}
    var email: String by Delegates.observable<String>("") { _,_,_ -> _emailError.postValue(null) }

    private val _emailError = MutableLiveData<String?>(null)
    val emailError: LiveData<String?> = _emailError
    private val _nameError = MutableLiveData<String?>(null)
    val nameError: LiveData<String?> = _nameError
    
    private val _passwordError = MutableLiveData<String?>(null)
    val passwordError: LiveData<String?> = _passwordError


    private fun areFieldsValid(): Boolean {
        // The three chains are joined with &&, so they run in order and stop at the first false
        // result: with a failing email chain, the name and password chains never run and their
        // errors keep their previous values.
        return Validator(email).k().a { _emailError.postValue(it) }.f() &&
                Validator(name).h().a { _nameError.postValue(it) }.f() &&
                Validator(password).h().g(6).c().e().d().a { _passwordError.postValue(it) }.f()
    }

    private fun savePrefs() {
        preferenceWrapper.setEmail(email)
        preferenceWrapper.setCanPlan(true)
    }

    suspend fun createIntroActivities() {
        when (val result = activityRepository.createIntroRoutine()) {
            is Error -> {
                // Failures are posted to exception; success and any other result are ignored.
                exception.postValue(result.exception)
            }
            is Resource.Success -> {
            }
            else -> {
            }
        }
    }

    fun signupUser() {
        if (!areFieldsValid()) {
            return
        }
        // postValue is used throughout, so observers get each change later on the main thread, not
        // at once.
        _isLoading.postValue(true)

        // The email is lowercased with the root locale before sending. The name is passed twice
        // to the DTO.
        val dto = UserForCreationDto(name, email.toLowerCase(Locale.ROOT), password, name)
        viewModelScope.launch {
            when (val result = userRepository.createUser(dto)) {
                is Error -> {
                    exception.postValue(result.exception)
                    _isLoading.postValue(false)
                }
                is Resource.Success -> {
                    // savePrefs stores the email as typed, not the lowercased copy sent in the
                    // DTO.
                    savePrefs()
                    // The id and name come from the server's result, while the email is this view
                    // model's own field.
                    purchaseManager.setUserInfo(result.data.id, email, result.data.name)
                    _signupEvent.postValue(Event(SignupEvent.SignedUp(result.data.id)))
                    _isLoading.postValue(false)
                }
                else -> {
                    _isLoading.postValue(false)

                }
            }
        }

    }
}
