package signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The sign-up form's slot contents, shared with the screen's singletons: the continue-with-email
 * label, the log-in labels for the outlined and the text button, and the password field's label
 * and supporting text.
 */
internal object SignUpComposables {
    fun fieldButtonContent(): @Composable RowScope.() -> Unit = SignUpContentSingletons.continueWithEmailText

    fun primaryOptionContent(): @Composable RowScope.() -> Unit = SignUpContentSingletons.logInText

    fun secondaryOptionContent(): @Composable RowScope.() -> Unit = SignUpContentSingletons.logInTextButton

    fun fieldLabel(): @Composable () -> Unit = SignUpContentSingletons.passwordLabel

    fun fieldSupportingText(): @Composable () -> Unit = SignUpContentSingletons.passwordErrorText
}
