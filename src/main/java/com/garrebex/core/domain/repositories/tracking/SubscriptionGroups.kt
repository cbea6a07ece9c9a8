/*
 * Keeps a user's overall subscription status with a list of per-group flags. It answers whether
 * the user is subscribed to three particular groups by looking up fixed group ids in that list.
 */
package com.garrebex.core.domain.repositories.tracking

import android.content.Context

class SubscriptionGroups(
    val subscriptionStatus: SubscriptionStatus,
    val subscriptionGroupList: List<SubscriptionGroup>,
    val context: Context
) {
    companion object {
        const val SUBSCRIBED = "subscribed"
        const val UNSUBSCRIBED = "unsubscribed"
        const val OPTED_IN = "opted_in"

    }

    class SubscriptionGroup(
        val id: String,
        val subscribed: Boolean
    )

    /**
     * Each status object gives its own label through toString, so formatting a status yields that
     * text rather than the default object name.
     */
    sealed class SubscriptionStatus {
        object Subscribed : SubscriptionStatus() {
            override fun toString(): String = "subscribed"
        }

        object Unsubscribed : SubscriptionStatus() {
            override fun toString(): String = "unsubscribed"
        }

        object OptedIn : SubscriptionStatus() {
            override fun toString(): String = "opted-in"
        }
    }

    /**
     * Returns true when any entry has this fixed id and subscribed set. An empty list or an absent
     * id gives false, and a duplicate entry marked false doesn't hide one marked true.
     */
    fun isSubscribedToNewsletter(): Boolean {
        val newsletterGroupId = "ac320c35-8a19-4278-ad33-3d46c3f37d79"
        return subscriptionGroupList.any { it.id == newsletterGroupId && it.subscribed }
    }

    fun isSubscribedToOffers(): Boolean {
        val offersGroupId = "87b85045-0060-4e9d-800a-3c19369adc4e"
        return subscriptionGroupList.any { it.id == offersGroupId && it.subscribed }
    }

    fun isSubscribedToAppUpdates(): Boolean {
        val appUpdatesGroupId = "87b2412a-1b24-4b85-a69d-b7d042e0a5ed"
        return subscriptionGroupList.any { it.id == appUpdatesGroupId && it.subscribed }
    }
}
