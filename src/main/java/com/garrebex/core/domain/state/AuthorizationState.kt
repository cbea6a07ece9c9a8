/*
 * Sealed set of states for the authorization flow, so a when over it must cover each case. Only
 * UnAuthorized, Authorizing and Error carry data.
 */
package com.garrebex.core.domain.state

import com.garrebex.core.data.model.Profile

sealed class AuthorizationState {

    class Loading : AuthorizationState()

    class Screening : AuthorizationState()

    class Authorized : AuthorizationState()

    class UnAuthorized(
        val previousUsername: String = "",
    ) : AuthorizationState()

    class Authorizing(
        val profiles: List<Profile>
    ) : AuthorizationState()

    class Error(
        val message: String,
        private val doClear: () -> Unit
    ) : AuthorizationState() {
        /**
         * Runs the cleanup lambda supplied by whoever created this error. The lambda is private,
         * so this call is the only way to reach it.
         */
        fun clear() {
            doClear()
        }
    }

}
