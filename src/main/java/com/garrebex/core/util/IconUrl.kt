package com.garrebex.core.util

import com.garrebex.core.data.database.Icon
import com.bumptech.glide.load.model.GlideUrl

class IconUrl(private val icon: Icon) : GlideUrl(icon.url) {
    /**
     * Non-PNG icons with the same id share a cache entry even if their URLs differ.
     */
    override fun getCacheKey(): String {
        return if (icon.url.endsWith(".png")) {
            // PNG icons are cached by their URL
            icon.url
        } else {
            // Other icons are cached by icon id; blank URLs share one fixed key
            val defaultUuid = "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17"
            if (icon.url.isBlank()) defaultUuid else icon.iconId
        }
    }
}
