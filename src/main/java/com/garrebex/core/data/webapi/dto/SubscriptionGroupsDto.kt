package com.garrebex.core.data.webapi.dto

import ah.c_2

/**
 * Not a data class, so equality is by identity. Both fields are non-null, but the group list may
 * be empty.
 */
class SubscriptionGroupsDto(
        @c_2("subscriptionStatus") val subscriptionStatus: String,
        @c_2("subscriptionGroups") val subscriptionGroups: List<SubscriptionGroupDto>
) {

    class SubscriptionGroupDto(
            @c_2("id") val id: String,
            @c_2("name") val name: String,
            @c_2("status") val status: String,
            @c_2("subscribed") val subscribed: Boolean
    )
}
