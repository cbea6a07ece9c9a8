/*
 * Asks the service to reset a password for the address held in the mutable field. service() reads
 * the field when it builds the call, so the field must be set first.
 */
package com.garrebex.core.request.requests.auth.recover

import com.garrebex.core.request.Request
import com.garrebex.core.request.requests.auth.AuthorizationServices

class RecoverRequest(
    private val service: AuthorizationServices
) : Request<Unit>() {

    var address: String = ""

    override fun service() = service.resetPassword(address)
}
