/*
 * Models a Gson-parsed response as a list of users, each with optional custom attributes that hold
 * an optional onboarding_profile string list.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName

class UserDataResponseDto (
        @SerializedName("users") val users: List<User>
) {

    class User(
            @SerializedName("custom_attributes") val customAttributes: CustomAttributes?
    ) {

        class CustomAttributes(
                @SerializedName("onboarding_profile") val onboardingProfile: List<String>?
        )
    }
}
