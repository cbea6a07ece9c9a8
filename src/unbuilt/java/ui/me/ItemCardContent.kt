package ui.me

import a0.c_2
import blog.CarouselItem
import q0.n_2
import app.compose.ThemeColors
import z.i0_2

public class ItemCardContent(private val items: List<*>) : (c_2, kotlin.Int, q0.l_2, kotlin.Int) -> kotlin.Unit {
    public override fun invoke(item: c_2, index: kotlin.Int, composer: q0.l_2, changed: kotlin.Int) {
        itemContent(item, index, composer, changed)
    }

    public fun itemContent(item: c_2, index: kotlin.Int, composer: q0.l_2, changed: kotlin.Int) {
        // Bits 0xe: 4 when S(item) is true, 2 otherwise, set only when the caller left them zero.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.S(item)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            // Bits 0x70 likewise: 32 or 16 from composer.j(index).
            dirty = dirty or (if (composer.j(index)) 32 else 16)
        }
        // 146 is 128 + 16 + 2, the value that reaches the D() branch.
        if ((dirty and 0x2db) == 146 && composer.v()) {
            composer.D()
        } else {
            if (n_2.D()) {
                n_2.P(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)")
            }
            val element = items[index]
            val itemChanged = (dirty and 0x70) or (dirty and 0xe)
            // Throws if an element is null or is not a CarouselItem.
            val article = element as CarouselItem
            composer.e(-1783061951)
            // Spacer before the first item
            if (index == 0) {
                i0_2.a(
                    androidx.compose.foundation.layout.m_2.m(androidx.compose.ui.e_2.a_5, ThemeColors.listPadding(), 0.0f, 0.0f, 0.0f, 14, null),
                    composer, 6
                )
            }
            composer.P()
            // Evaluates to 0 for every dirty value: at most 0x7e shr 6 is 1, and 1 and 0xe is 0.
            blogPostCard(article, composer, (itemChanged shr 6) and 0xe)
            // Spacer after the last item
            if (index == article.articleCount() - 1) {
                i0_2.a(
                    androidx.compose.foundation.layout.m_2.m(androidx.compose.ui.e_2.a_5, 0.0f, 0.0f, ThemeColors.listPadding(), 0.0f, 11, null),
                    composer, 6
                )
            }
            if (n_2.D()) {
                n_2.O()
            }
        }
    }
}
