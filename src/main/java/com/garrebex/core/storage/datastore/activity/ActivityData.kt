/*
 * Read-side model of the selected activity, holding only its identifier.
 */
package com.garrebex.core.storage.datastore.activity

class ActivityData(
    val id: String = ""
) {
}
