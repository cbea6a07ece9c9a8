package blog

/**
 * A card of the Me screen's blog carousel: its image, title and the page it opens.
 */
interface CarouselItem {
    fun imageUrl(): String
    fun title(): String
    fun link(): String
}
