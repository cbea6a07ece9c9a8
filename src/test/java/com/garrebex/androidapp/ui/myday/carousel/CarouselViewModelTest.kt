/*
 * Builds the carousel view model on a repository backed by a DataStore made through
 * CarouselModule. It checks that the carousel first offers a card for every OnboardingPage value,
 * and that selecting Plan removes exactly that card type.
 */
package com.garrebex.androidapp.ui.myday.carousel

import app.carousel.OnboardingPage
import carousel.CarouselModule
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class CarouselViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun aSelectedCardTypeIsHiddenFromTheCarousel() {
        val module = CarouselModule()
        val carousel = CarouselViewModel(
            module.createRepository(module.createDataStore(host.app, Dispatchers.IO)), host.app.activities
        )
        val all = OnboardingPage.values().toSet()
        // The types are compared as sets, so card order and repeats don't matter; the wait ends
        // once as many distinct types as pages are shown.
        assertEquals(all, host.await({ carousel.uiStateFlow.value.cards.map { it.type }.toSet() }) { it.size == all.size })

        carousel.selectType(OnboardingPage.Plan)
        val left = host.await({ carousel.uiStateFlow.value.cards.map { it.type } }) { OnboardingPage.Plan !in it }
        // all - Plan must be what remains, so selecting one type hides no other.
        assertEquals(all - OnboardingPage.Plan, left.toSet())
    }
}
