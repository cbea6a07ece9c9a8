/*
 * Drives one log-in and My Day visit through the real screens against the server the rule runs.
 * The account and one activity are created over HTTP first. The launcher's Compose log-in form is
 * then filled through semantics actions, and the next activity is awaited as MainActivity. Finally
 * the My Day tab is selected until its fragment's view lists the activity's title. Each step waits
 * through LauncherHost.idleUntil, so it proceeds only once the previous screen has settled.
 */
package com.garrebex.androidapp

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.myday.MyDayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox (AppStartTest's leaves the app's static state behind): the stand-in server's
// package is instrumented too, which makes the configuration differ.
@Config(instrumentedPackages = ["stubs.host", "stubs.server"])
class MyDayTabTest {
    @get:Rule
    val host = StandInServerRule()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun loggedInUserSeesTodaysActivityOnMyDay() {
        // The account and today's activity are made on the server, as another device would.
        val profileId = post("/api/users/tiimo", """{"firstName":"Ada","email":"ada@example.org","password":"secret1","profileName":"Ada","platform":"Android","language":"en"}""")["profileId"].asString
        // The token is needed because the activities endpoint below is called with it, and the
        // credentials match the account just created.
        val token = post("/connect/token", "grant_type=password&username=ada%40example.org&password=secret1", form = true)["access_token"].asString
        post(
            "/api/profiles/$profileId/activities",
            """{"title":"Water the plants","description":"","startTime":"${LocalDate.now()}T12:00:00","duration":1800,"type":"Scheduled","backgroundColor":"#8ECAE6","recurrenceType":"noRepeat","allowEarlyStart":true,"allowEarlyEnd":true}""",
            token = token,
        )

        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(launcher, string(R.string.already_got_an_account_log_in)) })
        // At least two editable nodes must appear, because the destructuring below takes the first
        // two in tree order as email and then password.
        assertTrue(LauncherHost.idleUntil { editable(launcher).size >= 2 })
        val (email, password) = editable(launcher)
        // The email field starts empty, so no address is filled in before any log-in has stored
        // one.
        assertEquals("", email.config.getOrNull(SemanticsProperties.EditableText)?.text)
        email.config[SemanticsActions.SetText].action!!(AnnotatedString("ada@example.org"))
        password.config[SemanticsActions.SetText].action!!(AnnotatedString("secret1"))
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(launcher, "Log in") })

        var main: Activity? = null
        // startNext is called only until it returns something: `main ?:` keeps the first result so
        // that later polls don't start another activity.
        assertTrue(LauncherHost.idleUntil { main = main ?: LauncherHost.startNext(launcher); main is MainActivity })
        LauncherHost.bottomNavigation(main!!)!!.selectedItemId = R.id.action_my_day
        assertTrue(LauncherHost.idleUntil {
            // The view may still be null while the fragment is being created; that case counts as
            // false and polling goes on.
            LauncherHost.fragments(main!!).filterIsInstance<MyDayFragment>().any { it.view?.let { view -> "Water the plants" in LauncherHost.texts(view) } == true }
        })
    }

    private fun post(path: String, body: String, form: Boolean = false, token: String? = null) =
        host.send("POST", path, body, form, token).asJsonObject

    /**
     * Editable fields are the semantics nodes that offer SetText, gathered across every Compose
     * root of the window.
     */
    private fun editable(activity: Activity) = MyDayTab.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
}
