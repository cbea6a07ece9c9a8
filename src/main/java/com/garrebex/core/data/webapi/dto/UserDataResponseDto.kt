package com.garrebex.core.data.webapi.dto

import ah.c_2

class UserDataResponseDto (
        @c_2("users") val users: List<User>
) {

    /**
     * Each level may be null: customAttributes and the onboardingProfile list inside it.
     */
    class User(
            @c_2("custom_attributes") val customAttributes: CustomAttributes?
    ) {

        class CustomAttributes(
                @c_2("onboarding_profile") val onboardingProfile: List<String>?
        )
    }
}
