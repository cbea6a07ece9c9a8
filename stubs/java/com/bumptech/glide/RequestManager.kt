// Stand-in for Glide's RequestManager (Glide is not served here); loads go through Coil.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget

class RequestManager(private val context: Context) {
    fun asBitmap(): RequestBuilder<Bitmap> = RequestBuilder(context, Bitmap::class.java)

    fun asDrawable(): RequestBuilder<Drawable> = RequestBuilder(context, Drawable::class.java)

    fun load(model: Any?): RequestBuilder<Drawable> = asDrawable().load(model)

    fun clear(target: FutureTarget<*>) {
        target.cancel(true)
    }
}
