/*
 * Carries profile, account and settings values for display; each field has a default, so
 * MeViewData() works before loading, with both lock flags starting true.
 */
package ui.me

import com.garrebex.core.storage.datastore.profile.TiimoProfile

data class MeViewData(
    val profile: TiimoProfile = TiimoProfile(),
    val email: String = "",
    val currentStartWeekday: String = "",
    val currentAppearance: String = "",
    val blogPost: List<Any> = listOf(),
    val version: String = "2.14.5",
    val hasMultipleProfiles: Boolean = false,
    val isCalendarImportLocked: Boolean = true,
    val isAddProfileLocked: Boolean = true,
)
