package ui.me

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


/**
 * All three targets come from buttonRef; bottom is unset and the parent is never read.
 */
class ImageConstraints(private val buttonRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(buttonRef.bottom)
        constrainAs.start.linkTo(buttonRef.start)
        constrainAs.end.linkTo(buttonRef.end)
    }
}
