package paywall

import com.garrebex.androidapp.R

/**
 * The paywall's feature rows: HEADER labels the free and premium columns, every other entry is one
 * feature with its emoji, title and description, and the icons shown in the free and premium columns.
 */
enum class FeatureRowModel(
    val icon: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val freemiumIcon: Int,
    val premiumIcon: Int,
) {
    HEADER("", R.string.Feature, R.string.Feature, R.drawable.ic_checkmark, R.drawable.ic_checkmark),
    CALENDAR_IMPORT("\uD83D\uDCC5", R.string.paywall_feature_calendar_import, R.string.paywall_feature_calendar_import_description, R.drawable.ic_lock, R.drawable.ic_checkmark),
    CHECKLISTS("\u2705", R.string.paywall_feature_checklists, R.string.paywall_feature_checklists_description, R.drawable.ic_lock, R.drawable.ic_checkmark),
    TAKE_NOTES("\uD83D\uDCDD", R.string.paywall_feature_take_notes, R.string.paywall_feature_take_notes_description, R.drawable.ic_lock, R.drawable.ic_checkmark),
}
