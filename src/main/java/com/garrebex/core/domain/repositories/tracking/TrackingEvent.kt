/*
 * Models analytics events as a sealed hierarchy, so a consumer can match exhaustively on three
 * branches. Page views share one name and differ only by a value paired with a fixed key. Feature
 * interactions share one name and carry a title, an interaction type and optional extra data. The
 * third branch gives each subclass its own name and, for purchases, payment details carried as
 * properties.
 */
package com.garrebex.core.domain.repositories.tracking

import com.garrebex.core.data.webapi.dto.UserInfoDto

sealed class TrackingEvent {
    /**
     * Inside PageViewedEvent and FeatureInteractedEvent every subclass inherits its parent's name,
     * while each AppsFlyerEvent subclass sets its own.
     */
    abstract val name: String

    sealed class PageViewedEvent : TrackingEvent() {
        override val name: String = "page_viewed"

        /**
         * Identical for every page view, so a consumer can emit a pair such as title to landing
         * for Landing.
         */
        val key: String = "title"

        abstract val value: String

        object Landing : PageViewedEvent() {
            override val value: String = "landing"
        }

        object SignUp : PageViewedEvent() {
            override val value: String = "sign_up"
        }

        object QuestionRelate : PageViewedEvent() {
            override val value: String = "question_relate"
        }

        object QuestionGoal : PageViewedEvent() {
            override val value: String = "question_goal"
        }

        object MyDay : PageViewedEvent() {
            override val value: String = "my_day"
        }

        object Notes : PageViewedEvent() {
            override val value: String = "notes"
        }

        object RightNow : PageViewedEvent() {
            override val value: String = "right_now"
        }

        object Theme : PageViewedEvent() {
            override val value: String = "theme"
        }

        object Me : PageViewedEvent() {
            override val value: String = "me"
        }

        object Paywall : PageViewedEvent() {
            override val value: String = "paywall"
        }

        object CalendarImport : PageViewedEvent() {
            override val value: String = "calendar_import"
        }

        object Notifications : PageViewedEvent() {
            override val value: String = "notifications"
        }
    }

    sealed class FeatureInteractedEvent : TrackingEvent() {
        override val name: String = "feature_interacted"

        abstract val title: String
        abstract val interactionType: String
        /**
         * The out-projection lets subclasses narrow this to Map<String, String>, Map<String,
         * List<String>> or Map<String, Long>. Events without a payload narrow it to Nothing?,
         * which can only be null, so consumers must handle null.
         */
        abstract val data: Map<out String, Any>?

        object BreakdownButtonPressed : FeatureInteractedEvent() {
            override val title: String = "checklist"
            override val interactionType: String = "ai_generate"
            override val data: Nothing? = null
        }

        /**
         * The flag isn't stored; it only picks the interaction type at construction, so
         * ChecklistItemToggled(true) reports toggleOn and false reports toggleOff.
         */
        class ChecklistItemToggled(isChecked: Boolean) : FeatureInteractedEvent() {
            override val title: String = "checklist"
            override val interactionType: String = if (isChecked) "toggleOn" else "toggleOff"
            override val data: Nothing? = null
        }

        object ChecklistItemCreated : FeatureInteractedEvent() {
            override val title: String = "checklist"
            override val interactionType: String = "create"
            override val data: Nothing? = null
        }

        object NoteCreated : FeatureInteractedEvent() {
            override val title: String = "note"
            override val interactionType: String = "create"
            override val data: Nothing? = null
        }

        object HelpCenterClicked : FeatureInteractedEvent() {
            override val title: String = "help_center"
            override val interactionType: String = "click"
            override val data: Nothing? = null
        }

        object CustomerSupportClicked : FeatureInteractedEvent() {
            override val title: String = "customer_support"
            override val interactionType: String = "click"
            override val data: Nothing? = null
        }

        class ThemeClicked(hexColor: String) : FeatureInteractedEvent() {
            override val title: String = "theme"
            override val interactionType: String = "click"
            /**
             * Each instance builds its own single-entry map from the constructor argument, so
             * clicks with different colours give separate payloads.
             */
            override val data: Map<String, String> = mapOf("color" to hexColor)
        }

        /**
         * The whole list goes in as one value under answer_ids, not flattened; an empty list still
         * yields the key with an empty list.
         */
        class OnboardingComplete(answerIds: List<String>) : FeatureInteractedEvent() {
            override val title: String = "onboarding"
            override val interactionType: String = "complete"
            override val data: Map<String, List<String>> = mapOf("answer_ids" to answerIds)
        }

        object ProfileCreated : FeatureInteractedEvent() {
            override val title: String = "profile"
            override val interactionType: String = "create"
            override val data: Nothing? = null
        }

        /**
         * Unlike the other events, the user is kept as a public property while data stays null, so
         * a consumer needs this concrete type to reach it.
         */
        class UserSignedUp(val user: UserInfoDto) : FeatureInteractedEvent() {
            override val title: String = "onboarding"
            override val interactionType: String = "create"
            override val data: Nothing? = null
        }

        class ArticleClicked(
            url: String,
            pageTitle: String
        ) : FeatureInteractedEvent() {
            override val title: String = "article"
            override val interactionType: String = "click"
            /**
             * The title key here holds the page title and is separate from the event's own title
             * field, which is always article.
             */
            override val data: Map<String, String> = mapOf(
                "title" to pageTitle,
                "url" to url
            )
        }

        class ActivityCreated(
            activityId: String
        ) : FeatureInteractedEvent() {
            override val title: String = "activity"
            override val interactionType: String = "create"
            override val data: Map<String, String> = mapOf("activity_id" to activityId)
        }

        class ActivityUpdated(
            activityId: String
        ) : FeatureInteractedEvent() {
            override val title: String = "activity"
            override val interactionType: String = "update"
            override val data: Map<String, String> = mapOf("activity_id" to activityId)
        }

        /**
         * Start and pause aren't told apart: both report title start_pause with interaction click,
         * differing only by activity id.
         */
        class ActivityStartPause(
            activityId: String
        ) : FeatureInteractedEvent() {
            override val title: String = "start_pause"
            override val interactionType: String = "click"
            override val data: Map<String, String> = mapOf("activity_id" to activityId)
        }

        class WidgetCreated(
            widgetType: String,
            widgetSize: String
        ) : FeatureInteractedEvent() {
            override val title: String = "widget"
            override val interactionType: String = "create"
            override val data: Map<String, String> = mapOf(
                "widget_type" to widgetType,
                "widget_size" to widgetSize
            )
        }

        class GetStartedScreenVideo(
            seconds: Long
        ) : FeatureInteractedEvent() {
            override val title: String = "onboarding_video"
            override val interactionType: String = "view"
            /**
             * The value is a Long, so a consumer writing data must accept non-string values as
             * well as strings.
             */
            override val data: Map<String, Long> = mapOf("seconds" to seconds)
        }

        class GetStartedScreenNavigated(
            page: String
        ) : FeatureInteractedEvent() {
            override val title: String = "onboarding_getstarted"
            override val interactionType: String = "click"
            override val data: Map<String, String> = mapOf("page" to page)
        }

    }

    /**
     * No shared name is declared here, so each subclass must override the abstract name itself.
     */
    sealed class AppsFlyerEvent : TrackingEvent() {
        /**
         * Declared as stateless classes rather than objects, so each construction makes a distinct
         * instance and equality is by reference.
         */
        class CompleteRegistration : AppsFlyerEvent() {
            override val name: String = "af_complete_registration"
        }

        class ActivityCreated : AppsFlyerEvent() {
            override val name: String = "feature_interacted_activity_create"
        }

        /**
         * The name is af_start_trial whatever isFreeTrial holds; the flag, the price and currency
         * strings, the signature and the purchase data all travel only as properties for the
         * consumer to read.
         */
        class Purchase(
            val signature: String,
            val purchaseData: String,
            val price: String,
            val currency: String,
            val isFreeTrial: Boolean
        ) : AppsFlyerEvent() {
            override val name: String = "af_start_trial"
        }
    }
}
