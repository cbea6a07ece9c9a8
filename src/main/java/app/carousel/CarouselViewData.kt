/*
 * Holds the carousel state: onboarding cards by default, with notifications off by default.
 */
package app.carousel

import subscription.LandingState

data class CarouselViewData(
    val cards: List<CardItem> = OnboardingItems.items,
    val isNotificationsEnabled: Boolean = false
) : LandingState
