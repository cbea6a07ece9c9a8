package blog

/**
 * A blog post given by hand (the Me screen's preview).
 */
data class BlogPost(
    val id: Int,
    val postImageUrl: String,
    val title: String,
    val postLink: String,
) : CarouselItem {
    override fun imageUrl() = postImageUrl
    override fun title() = title
    override fun link() = postLink
}
