/*
 * Defines a closed set of analytics events, each made of a fixed key and an optional map of
 * parameters, grouped into nested sealed classes. Objects carry no parameters, while classes build
 * their map from constructor arguments. toCrispSessionEvent turns any event into a blue Crisp
 * SessionEvent, so the same value that UserTrackingManager logs can also be pushed to Crisp.
 */
package com.garrebex.core.util

import im.crisp.client.data.SessionEvent

@Suppress("ClassName")
sealed class TrackedEvent(val key: String, val params: Map<String, Any> = mapOf()) {

    /**
     * Builds the session event from key, then copies each parameter in through the typed setter
     * that matches its runtime type.
     */
    fun toCrispSessionEvent() = SessionEvent(
        key,
        SessionEvent.Color.BLUE
    ).apply {
        // Only String, Int and Boolean values are copied. A parameter of any other type, such as a
        // Long or Double, is left out of the Crisp event without error.
        params.forEach { (key, value) ->
            when (value) {
                is String -> setString(key, value)
                is Int -> setInt(key, value)
                is Boolean -> setBool(key, value)
            }
        }
    }

    sealed class TrackedSignupEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        object SignupUser : TrackedSignupEvent("sign_up_user")
        /**
         * The same productId is sent under both product_id and sub_id. The price stays a String,
         * so it reaches Crisp through setString.
         */
        class CreateSubscription(productId: String, priceString: String) : TrackedSignupEvent(
            "subscription_bought",
            mapOf("product_id" to productId, "sub_id" to productId, "price" to priceString)
        )
    }

    sealed class TrackedLoginEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        /**
         * For example, Login(viewOnly = true) yields type=plan_and_use, and Login(false) yields
         * type=use.
         */
        class Login(viewOnly: Boolean) : TrackedLoginEvent("login_button", mapOf("type" to if (viewOnly) "plan_and_use" else "use"))
        object LoginForgotPassword : TrackedLoginEvent("Login: forgot password")
    }

    sealed class TrackedMeEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        /**
         * The url becomes the only parameter, so OpenBlogPost and ShareBlogPost differ only by
         * key.
         */
        class OpenBlogPost(url: String) : TrackedMeEvent("open_blog_post", mapOf("url" to url))
        object ReadMoreBlogs : TrackedMeEvent("read_more_blog_posts")
        class ShareBlogPost(url: String) : TrackedMeEvent("share_blog_post", mapOf("url" to url))
        object LogOut : TrackedMeEvent("log_out")
        object OpenSupportCenter : TrackedMeEvent("open_support_center")
        object OpenSupportChat : TrackedMeEvent("open_tiimo_support")
        object ShareApp : TrackedMeEvent("open_share_app")
        object RateApp : TrackedMeEvent("open_rate_app")
        object OpenInstagram : TrackedMeEvent("open_tiimo_instagram")
        object OpenFacebook : TrackedMeEvent("open_tiimo_facebook")
    }

    sealed class TrackedMyDayEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        object CreateRoutine : TrackedMyDayEvent("create_routine")
    }

    sealed class TrackedActivityFormEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        object CreateActivity : TrackedActivityFormEvent("created_activity")
        object EditActivity : TrackedActivityFormEvent("edited_activity")
    }

    sealed class TrackedActivityEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        object StartActivityEarly : TrackedActivityEvent("started_activity_before")
        object EndActivityEarly : TrackedActivityEvent("finished_activity_before")
        object CreatedFromActivityList : TrackedActivityEvent("created_activity_my_activity_list")
        object MoveActivityToToday: TrackedActivityEvent("")
    }

    sealed class TrackedIconPickerEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        object DeleteUserIcon: TrackedEvent("delete-user-icon")
    }

    sealed class TrackedRoutineEvent(key: String, params: Map<String, Any> = mapOf()) : TrackedEvent(key, params) {
        object InsertRoutine: TrackedRoutineEvent("inserted_routine")
        object DeleteRoutine: TrackedRoutineEvent("deleted_routine")
    }

    sealed class TrackedCalendarEvent(key: String, params: Map<String, Any> = mapOf())
}
