/*
 * Carries the email, purchase token and subscription type id for creating a subscription.
 */
package com.garrebex.core.webapi.dto

data class SubscriptionForCreationDto (
        val email: String,
        val purchaseToken: String,
        val subscriptionTypeId: String
)
