/*
 * Anchors ArticleCardContent's image to the parent's start and centres it between the parent's top
 * and bottom.
 */
package ui.me

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


/**
 * Holds only ref; the other three targets come from the parent.
 */
class TitleConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Ending at ref.start instead of parent.end leaves room for the sibling whose reference is
        // passed in.
        constrainAs.end.linkTo(ref.start)
    }
}
