/*
 * Two item actions, each holding a string identical to its constant's name.
 */
package com.garrebex.core.data.webapi.dto

enum class ChecklistActionType(val action: String) {
    Checked("Checked"),
    Unchecked("Unchecked")
}
