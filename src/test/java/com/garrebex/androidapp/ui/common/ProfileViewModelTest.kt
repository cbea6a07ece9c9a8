/*
 * Exercises profile creation and selection through ProfileViewModel and host.profiles. The host
 * already has a profile named Ada, so after Bo is created the list is awaited at size 2. The first
 * test selects Bo through the view model and polls getSelectedProfile until it reports Bo. The
 * second test sets Bo directly and checks that building the view model, which loads the list,
 * leaves that selection in place.
 */
package com.garrebex.androidapp.ui.common

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ProfileViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun createdProfileIsListedAndCanBeSwitchedTo() = runBlocking {
        // The cast and !! make a failed creation fail the test at this line.
        val created = (host.profiles.createProfile("Bo") as Resource.Success).data!!
        assertEquals("Bo", created.name)

        val viewModel = ProfileViewModel(host.profiles)
        val listed = host.await({ viewModel.profileList.value.orEmpty() }) { it.size == 2 }
        assertEquals(setOf("Ada", "Bo"), listed.map { it.name }.toSet())

        viewModel.selectProfile(listed.single { it.name == "Bo" })
        // Each poll calls getSelectedProfile afresh inside runBlocking, because selectProfile does
        // not make the change visible at once.
        val selected = host.await({ runBlocking { host.profiles.getSelectedProfile() } }) {
            it is Resource.Success && it.data?.name == "Bo"
        }
        assertEquals(created.id, (selected as Resource.Success).data!!.id)
    }

    @Test
    fun openingTheProfileListAgainKeepsTheChosenProfile() = runBlocking {
        val bo = (host.profiles.createProfile("Bo") as Resource.Success).data!!
        host.profiles.setSelectedProfile(bo)

        // the list (and the Me screen) fetches the profiles each time it opens
        val viewModel = ProfileViewModel(host.profiles)
        // Waiting for both profiles ensures the list load has finished before the selection is
        // checked.
        host.await({ viewModel.profileList.value.orEmpty() }) { it.size == 2 }
        assertEquals(bo.id, (host.profiles.getSelectedProfile() as Resource.Success).data!!.id)
    }
}
