/*
 * Holds the fixed web addresses the app opens: the legal pages at top level, and the blog, social,
 * help, suggestion and store pages grouped under Urls.
 */
package com.garrebex.core.util

object Constants {
    const val PRIVACY_POLICY_URL = "https://www.exampleapp.example/privacy-policy"
    const val TERMS_OF_USE_URL = "https://www.exampleapp.example/terms-of-use"

    object Urls {
        const val SUGGESTION_CENTER = "https://suggestions.exampleapp.example/"
        const val BLOG = "https://www.exampleapp.example/blog"
        const val INSTAGRAM = "http://instagram.com/exampleapp"
        const val TIKTOK = "https://www.tiktok.com/@exampleapp"
        const val ZENDESK = "https://help.exampleapp.example"
        const val PLAY_STORE_PAGE = "https://play.google.com/store/apps/details?id=com.exampleapp.android"
        /**
         * This is the store's general subscription page and does not carry the app id that
         * PLAY_STORE_PAGE does.
         */
        const val PLAY_STORE_MANAGE_SUBSCRIPTION_PAGE = "https://play.google.com/store/account/subscriptions"
    }
}
