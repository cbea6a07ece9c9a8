/*
 * Serializable record of the selected profile plus a flag marking whether it was migrated to
 * Realm.
 */
package com.garrebex.core.storage.datastore.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileData(
    val name: String = "",
    val id: String = "",
    val isMigratedToRealm: Boolean = false
) {
    /**
     * A whitespace-only id or name counts as unregistered.
     */
    val isRegistered: Boolean get() = (id.isNotBlank() && name.isNotBlank())
}
