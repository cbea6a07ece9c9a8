/*
 * Maps JSON with an overall status string and a list of groups through Gson's SerializedName keys,
 * each group holding an id, a name, a status and a subscribed flag.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName

class SubscriptionGroupsDto(
        @SerializedName("subscriptionStatus") val subscriptionStatus: String,
        @SerializedName("subscriptionGroups") val subscriptionGroups: List<SubscriptionGroupDto>
) {

    class SubscriptionGroupDto(
            @SerializedName("id") val id: String,
            @SerializedName("name") val name: String,
            @SerializedName("status") val status: String,
            @SerializedName("subscribed") val subscribed: Boolean
    )
}
