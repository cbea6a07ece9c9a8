/*
 * Decides what becomes of one stored UnsentItem once its request returns: it is either deleted
 * from the repository's unsentItemDao or written back with one more attempt counted.
 */
package com.garrebex.core.repositories

import com.garrebex.core.database.UnsentItem

import kotlinx.coroutines.i1_2
import kotlinx.coroutines.j_2
import kotlinx.coroutines.t0_2

import ok.b_2
import ok.d_2
import ok.t_2

import ug.z_2

 class SyncChecklistItemsCallback(private val repository: ActivityRepositoryImpl, private val item: UnsentItem) : d_2<z_2> {

    override fun onResponse(call: b_2<z_2>, response: t_2<z_2>) {
        if(response.e()) {
            //success, remove from db
            j_2.d(t0_2.a(i1_2.b()), block = {
                repository.unsentItemDao.deleteItem(item)
            })
        } else {
            // Retry cap: an item arriving with attempts 4 is stored with 5, and the next such
            // response finds 5, not below 5, and deletes it; a b() value of 404 deletes it
            // regardless of attempts.
            j_2.d(t0_2.a(i1_2.b()), block = {
                if(item.attempts < 5 && response.b() != 404) {
                    //count the attempt and retry later
                    repository.unsentItemDao.updateItem(item.copy(attempts = item.attempts+1))
                } else {
                    //we shouldn't try again
                    repository.unsentItemDao.deleteItem(item)
                }
            })
        }
    }

    override fun onFailure(call: b_2<z_2>, t: Throwable) {
    }
}
