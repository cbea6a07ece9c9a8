/*
 * Positions ArticleCardContent's title to the right of the image, above the surface and before the
 * read-now label.
 */
package ui.me

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


class ContentConstraints(private val titleRef: ConstrainedLayoutReference, private val subtitleRef: ConstrainedLayoutReference, private val footerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    /**
     * Links top, start, bottom and end, as the sibling blocks do.
     */
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleRef.top)
        constrainAs.start.linkTo(titleRef.end)
        constrainAs.bottom.linkTo(subtitleRef.top)
        constrainAs.end.linkTo(footerRef.start)
        // fillToConstraints spans the width exactly from the image's end to the label's start, so
        // long titles stop there instead of overlapping the label.
        constrainAs.width = Dimension.fillToConstraints
    }
}
