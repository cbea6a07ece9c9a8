// Stand-in for Glide's GlideUrl (Glide is not served here): a URL model with an overridable cache key.
package com.bumptech.glide.load.model

open class GlideUrl(private val url: String) {
    open fun getCacheKey(): String = url

    fun toStringUrl(): String = url

    override fun toString(): String = getCacheKey()

    override fun equals(other: Any?): Boolean = other is GlideUrl && getCacheKey() == other.getCacheKey()

    override fun hashCode(): Int = getCacheKey().hashCode()
}
