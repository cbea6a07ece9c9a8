package app.compose

/**
 * Clicks of the freemium banner's two buttons: the offer (outlined) and the subscribe (filled) one.
 */
interface BannerActions {
    fun onOfferButtonClick()

    fun onSubscribeButtonClick()
}
