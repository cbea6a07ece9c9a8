/*
 * Plain model of one checklist item; any item built without an explicit id gets a fresh random
 * UUID string.
 */
package com.garrebex.core.data.model

import java.util.UUID

data class ChecklistItem(
    var id: String = UUID.randomUUID().toString(),
    var title: String = "",
    var iconId: String? = null,
    var iconType: String? = null,
    var iconUrl: String? = null,
    var color: Int = 0,
    var isChecked: Boolean = false
)
