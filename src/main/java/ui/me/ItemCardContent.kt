package ui.me

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import blog.CarouselItem
import app.compose.ThemeColors

/**
 * One card per article, with a spacer before the first and after the last. Throws if an element
 * is null or is not a CarouselItem.
 */
fun LazyListScope.ItemCardContent(items: List<*>) {
    itemsIndexed(items) { index, element ->
        val article = element as CarouselItem
        // Spacer before the first item
        if (index == 0) {
            Spacer(Modifier.padding(start = ThemeColors.listPadding()))
        }
        blogPostCard(article)
        // Spacer after the last item
        if (index == items.size - 1) {
            Spacer(Modifier.padding(end = ThemeColors.listPadding()))
        }
    }
}
