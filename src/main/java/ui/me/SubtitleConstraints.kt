package ui.me

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


/**
 * bottom is left unset here, unlike TitleConstraints and ContentConstraints, which set all four.
 */
class SubtitleConstraints(private val descriptionRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(descriptionRef.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
