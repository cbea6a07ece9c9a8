/*
 * Hands the signed-in user's id and mail address to the purchase manager, bounded by a timeout.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.withTimeout

private suspend fun LoginRepository.loginWithGooglePurchase(result: Result.Success<*>) {
    val user = result.data as UserData

    purchaseManager.login(user.id, user.mailAddress)
}

/** Передаёт данные пользователя менеджеру покупок с ограничением по времени. */
suspend fun LoginRepository.loginWithGoogleThen(result: Result.Success<*>, timeout: Long) {
    // Timeout is in milliseconds; on expiry, TimeoutCancellationException reaches the caller.
    withTimeout(timeout) { loginWithGooglePurchase(result) }
}
