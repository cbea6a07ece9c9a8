/*
 * Implements BannerActions with both click handlers doing nothing, for callers that need an inert
 * actions object.
 */
package ui.me

import app.compose.BannerActions

internal class EmptyCallbacks : BannerActions {
    override fun onOfferButtonClick() {}
    override fun onSubscribeButtonClick() {}
}
