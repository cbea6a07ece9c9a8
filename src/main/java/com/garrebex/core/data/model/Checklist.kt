/*
 * Holds a checklist's collapsed state and its items; a new checklist starts collapsed and empty.
 */
package com.garrebex.core.data.model

data class Checklist(var isCollapsed: Boolean = true, var items: List<ChecklistItem> = listOf())
