/*
 * A closed set of events; all but one are stateless singletons, so each can be shared and compared
 * by identity.
 */
package com.garrebex.core.util.livedata

import com.garrebex.core.util.datastore.profile.TiimoProfile

/**
 * Sealed, so an exhaustive when expression over MeEvent must cover every subtype declared here.
 */
sealed class MeEvent {
    object OpenNotificationSettings : MeEvent()
    object ChangeProfile : MeEvent()
    object CalendarImport : MeEvent()
    object ChangeLightDarkMode : MeEvent()
    object GoToHelpChat : MeEvent()
    object OpenSupport : MeEvent()
    object ChangeColorTheme : MeEvent()
    object OpenBlogs : MeEvent()
    object Share : MeEvent()
    object OpenPrivacyPolicy : MeEvent()
    object OpenTermsAndPrivacy : MeEvent()
    object OpenInstagram : MeEvent()
    object OpenFacebook : MeEvent()
    object SignOut : MeEvent()
    object OpenSuggestionCenter : MeEvent()
    object LaunchAddProfile : MeEvent()
    /**
     * A class because each instance carries a TiimoProfile; without data or equals overrides, two
     * instances compare by identity.
     */
    class LaunchDeleteProfile(val profile: TiimoProfile) : MeEvent()
    object LaunchEditProfileName : MeEvent()
    object StartSetFirstDayOfWeek : MeEvent()
}
