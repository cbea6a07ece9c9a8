/*
 * Holds a fixed list of onboarding cards, each pairing a title and description string resource
 * with a solid background, black text, an optional drawable and the OnboardingPage it stands for.
 */
package app.carousel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.garrebex.core.R

/**
 * One card per OnboardingPage, in the order the carousel shows them.
 */
object OnboardingItems {
    /**
     * Built once on first access of OnboardingItems. Each colour literal is ARGB with alpha FF, so
     * every background is fully opaque. The Notification card passes no image, so it gets whatever
     * CardItem uses when image is omitted.
     */
    val items: List<CardItem> = listOf(
        CardItem(
            title = R.string.Nothing_planned_yet,
            description = R.string.Add_activities_to_your_schedule_by_clicking_on_the,
            backgroundColor = SolidColor(Color(0xFFFFE0B2)),
            textColor = Color.Black,
            image = R.drawable.ic_planned_clock,
            type = OnboardingPage.Activity
        ),
        CardItem(
            title = R.string.paywall_feature_calendar_import,
            description = R.string.paywall_feature_calendar_import_description,
            backgroundColor = SolidColor(Color(0xFFC8E6C9)),
            textColor = Color.Black,
            image = R.drawable.ic_calendar_date,
            type = OnboardingPage.Calendar
        ),
        CardItem(
            title = R.string.enable_notifications,
            description = R.string.notifications_ask_for_permission,
            backgroundColor = SolidColor(Color(0xFFBBDEFB)),
            textColor = Color.Black,
            type = OnboardingPage.Notification
        ),
        CardItem(
            title = R.string.add_weekly_plans_title,
            description = R.string.add_weekly_plans_description,
            backgroundColor = SolidColor(Color(0xFFEEEEEE)),
            textColor = Color.Black,
            image = R.drawable.onboarding,
            type = OnboardingPage.Plan
        ),
        CardItem(
            title = R.string.widget_title_on_right_now_widget_for_empty_state_w,
            description = R.string.widget_description_on_right_now_widget_for_empty_s,
            backgroundColor = SolidColor(Color(0xFFDDDDDD)),
            textColor = Color.Black,
            image = R.drawable.ic_widget_checkbox_checked_black,
            type = OnboardingPage.Widgets
        ),
    )
}
