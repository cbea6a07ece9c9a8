/*
 * Signs a successful result's user into the purchase manager, with the user's mail address as the
 * display name.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loginPurchase(
    it: Result.Success<*>,
    repository: LoginRepository
) {
    // Throws ClassCastException unless data is a UserData.
    val user = it.data as UserData
    repository.purchaseManager.login(
        userId = user.id,
        displayName = user.mailAddress
    )
}
