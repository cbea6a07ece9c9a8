/*
 * Lists gateable features, each with its string id. Gson maps JSON strings to constants through
 * @SerializedName, and ConfigurationRepositoryImpl uses value as the preferences key for each
 * feature's usage counter.
 */
package com.garrebex.core.domain.repositories.configuration

import com.google.gson.annotations.SerializedName

enum class FeatureTypeId(val value: String) {
    None("none"),

    @SerializedName("feature_add_new_notes")
    AddNotes("feature_add_new_notes"),

    @SerializedName("feature_integrate_calendars")
    IntegrateCalendars("feature_integrate_calendars"),

    @SerializedName("feature_add_new_checklists")
    AddChecklistItem("feature_add_new_checklists"),

    @SerializedName("feature_add_new_profiles")
    AddNewProfile("feature_add_new_profiles"),

    @SerializedName("feature_select_popular_theme")
    SelectPopularTheme("feature_select_popular_theme"),

    @SerializedName("feature_upload_icon")
    UploadIcon("feature_upload_icon"),

    @SerializedName("feature_select_color")
    SelectColor("feature_select_color"),

    @SerializedName("feature_custom_repetition")
    CustomRepetition("feature_custom_repetition"),

    @SerializedName("feature_widgets")
    Widget("feature_widgets"),

    @SerializedName("feature_notifications")
    Notification("feature_notifications"),

    @SerializedName("feature_autobreakdown_checklist_free_tries")
    AIBreakdownItems("feature_autobreakdown_checklist_free_tries");

    private var paramaters: Map<String, Any> = emptyMap()

    /**
     * Looks up the constant with this value, which is always this constant itself because the
     * values are distinct. It then stores params on that shared enum instance, so they stay
     * visible through the constant everywhere until replaced.
     */
    fun withParameters(params: Map<String, Any>): FeatureTypeId {
        val featureTypeId = fromFeatureId(value)
        featureTypeId!!.paramaters = params
        return featureTypeId
    }

    companion object {
        fun fromFeatureId(id: String): FeatureTypeId? {
            // Returns null for an unknown id.
            return values().singleOrNull { it.value == id }
        }
    }
}
