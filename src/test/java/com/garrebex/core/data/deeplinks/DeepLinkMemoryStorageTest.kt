/*
 * Checks how DeepLinkMemoryStorage turns links into DeepLink targets. A full URL and a bare path
 * are both accepted, each setDeepLink replaces what was stored, and consumeDeeplink leaves
 * nothing.
 */
package com.garrebex.core.data.deeplinks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkMemoryStorageTest {
    private val storage = DeepLinkMemoryStorage()

    @Test
    fun pathsMapToScreensUntilConsumed() {
        storage.setDeepLink("https://app.link/activitiesLibrary/42")
        assertEquals(DeepLink.MyDay(activityId = "42", openActivityLibrary = true), storage.deepLink)
        storage.setDeepLink("/paymentWall")
        assertEquals(DeepLink.CurrentActivity(showPaywall = true), storage.deepLink)
        storage.setDeepLink("/notifications")
        assertEquals(DeepLink.Me(openNotificationSettings = true), storage.deepLink)
        storage.consumeDeeplink()
        assertNull(storage.deepLink)
    }

    @Test
    fun unknownOrMissingPathClearsTheLink() {
        storage.setDeepLink("/myDay")
        // A path with no known screen leaves null rather than keeping the earlier MyDay link.
        storage.setDeepLink("/elsewhere")
        assertNull(storage.deepLink)
    }
}
