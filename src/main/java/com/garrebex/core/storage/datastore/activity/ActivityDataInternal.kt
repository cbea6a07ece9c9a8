/*
 * JSON-serializable form of the selected activity as it is stored on disk.
 */
package com.garrebex.core.storage.datastore.activity

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDataInternal(
    val id: String = ""
)
