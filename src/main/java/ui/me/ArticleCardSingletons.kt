package ui.me

import androidx.compose.runtime.Composable

/**
 * The article card's round button shows the share icon.
 */
internal object ArticleCardSingletons {
    fun surfaceContent(): @Composable () -> Unit = ComposableSingletons.ShareIconLambda
}
