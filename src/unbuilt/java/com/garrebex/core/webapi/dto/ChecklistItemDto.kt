/*
 * Checklist item state where only checklistItemId and isChecked are non-null, so consumers must
 * null-check the icon, title, color and type fields. Each property passes its own name to c_2.
 */
package com.garrebex.core.webapi.dto

import com.garrebex.core.database.IconType

import jd.a_2
import jd.c_2

data class ChecklistItemDto(
    @a_2
    @c_2("checklistItemId")
    val checklistItemId: String,

    @a_2
    @c_2("iconId")
    val iconId: String?,

    @a_2
    @c_2("title")
    val title: String?,

    @a_2
    @c_2("backgroundColor")
    val backgroundColor: String?,

    @a_2
    @c_2("isChecked")
    val isChecked: Boolean,

    @a_2
    @c_2("iconUrl")
    val iconUrl: String?,

    @a_2
    @c_2("iconType")
    val iconType: IconType?,
)
