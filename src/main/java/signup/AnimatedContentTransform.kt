/*
 * Supplies one fixed transform for a Boolean-keyed animated switch: incoming content expands
 * vertically while fading in, and outgoing content shrinks vertically while fading out.
 */
package signup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith

internal object AnimatedContentTransform : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        val enterTransition = expandVertically() + fadeIn()
        val exitTransition = shrinkVertically() + fadeOut()
        // togetherWith runs both halves at once, and the same transform is returned for either
        // target state.
        return enterTransition togetherWith exitTransition
    }
}
