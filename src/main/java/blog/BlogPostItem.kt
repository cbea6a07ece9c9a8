package blog

/**
 * A blog post as the Me screen shows it, built from the server's blog list.
 */
data class BlogPostItem(
    val imageId: Int,
    val imageUrl: String,
    val blogTitle: String,
    val blogUrl: String,
) : CarouselItem {
    override fun imageUrl() = imageUrl
    override fun title() = blogTitle
    override fun link() = blogUrl
}
