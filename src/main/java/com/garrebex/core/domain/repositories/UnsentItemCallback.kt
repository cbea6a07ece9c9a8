/*
 * Handles the server reply for one queued unsent item. A successful response deletes the item from
 * the unsent-item table. A failed response deletes it once it has five or more recorded attempts,
 * or when the server answered 404. Otherwise it stores a copy with the attempt count raised by
 * one. Database writes run in a coroutine on the IO dispatcher.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.UnsentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UnsentItemCallback(
    private val repository: ActivityRepositoryImpl,
    private val item: UnsentItem
) : Callback<Unit> {
    override fun onFailure(call: Call<Unit>, t: Throwable) {

    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (response.isSuccessful) {
            CoroutineScope(Dispatchers.IO).launch {
                repository.unsentItemDao.deleteItem(item)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // An item at 4 attempts that gets a 500 is saved with 5. On its next failed
                // response it is deleted.
                if (item.attempts >= 5 || response.code() == 404) {
                    repository.unsentItemDao.deleteItem(item)
                } else {
                    repository.unsentItemDao.updateItem(item.copy(attempts = item.attempts + 1))
                }
            }
        }
    }

}
