// Stand-in for Glide's RequestBuilder (Glide is not served here): the options the app sets, handed
// on to a Coil ImageRequest. A GlideUrl model is loaded from its URL under its cache key.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.executeBlocking
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.FutureTarget
import java.util.concurrent.ExecutionException

class RequestBuilder<T>(private val context: Context, private val type: Class<T>) {
    private var model: Any? = null
    private var diskCache = true
    private var circle = false
    private var placeholderDrawable: Drawable? = null
    private var placeholderId = 0
    private var errorId = 0

    fun load(model: Any?): RequestBuilder<T> = apply { this.model = model }

    fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestBuilder<T> =
        apply { diskCache = strategy != DiskCacheStrategy.NONE }

    fun circleCrop(): RequestBuilder<T> = apply { circle = true }

    /** No cross-fade is drawn here, so this keeps the request as it is. */
    fun dontAnimate(): RequestBuilder<T> = this

    fun placeholder(drawable: Drawable?): RequestBuilder<T> = apply { placeholderDrawable = drawable }

    fun placeholder(resourceId: Int): RequestBuilder<T> = apply { placeholderId = resourceId }

    fun error(resourceId: Int): RequestBuilder<T> = apply { errorId = resourceId }

    private fun request(): ImageRequest.Builder {
        val builder = ImageRequest.Builder(context).allowHardware(false)
        when (val m = model) {
            is GlideUrl -> builder.data(m.toStringUrl()).memoryCacheKey(m.getCacheKey()).diskCacheKey(m.getCacheKey())
            else -> builder.data(m)
        }
        if (!diskCache) builder.diskCachePolicy(CachePolicy.DISABLED)
        if (circle) builder.transformations(CircleCropTransformation())
        placeholderDrawable?.let { builder.placeholder(it) }
        if (placeholderId != 0) builder.placeholder(placeholderId)
        if (errorId != 0) builder.error(errorId)
        return builder
    }

    /** Starts the load into the view; the placeholder shows until it arrives. */
    fun into(view: ImageView) {
        context.imageLoader.enqueue(request().target(view).build())
    }

    /** A future whose get() loads on the calling thread, which must not be the main thread. */
    fun submit(): FutureTarget<T> = FutureTarget {
        when (val result = context.imageLoader.executeBlocking(request().build())) {
            is SuccessResult -> convert(result.drawable)
            is ErrorResult -> throw ExecutionException(result.throwable)
        }
    }

    private fun convert(drawable: Drawable): T {
        val value: Any = if (type == Bitmap::class.java) {
            (drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap()
        } else drawable
        return type.cast(value)!!
    }
}
