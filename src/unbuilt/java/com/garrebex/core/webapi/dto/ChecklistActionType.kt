/*
 * Two action kinds, and each action string equals its constant's name.
 */
package com.garrebex.core.webapi.dto

enum class ChecklistActionType(val action: String) {
    Checked("Checked"),
    Unchecked("Unchecked")
}
