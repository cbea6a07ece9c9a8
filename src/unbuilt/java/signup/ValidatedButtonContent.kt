package signup

import androidx.compose.foundation.layout.p_2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

import q0.j1_2
import q0.l_2

import theme.AppTheme

/**
 * Chooses between two buttons by isEnabled. Both send firstFieldText(state) to onClick, so only
 * the look and the handler class differ.
 */
internal class ValidatedButtonContent(
    private val onClick: (String) -> Unit,
    private val state: j1_2<String>,
    private val parentChanged: Int
) : Lambda<Unit>(4), Function4<t.g_2, Boolean, l_2, Int, Unit> {

    override fun invoke(scope: t.g_2, isEnabled: Boolean, composer: l_2, changed: Int) {
        if (isEnabled) {
            composer.e(1926742008)
            val onClickAction = onClick
            val targetState = state
            // Cached click handler, recreated only when a key changes
            composer.e(511388516)
            // Either onClick or state changing rebuilds the handler.
            val keysChanged = composer.S(onClickAction) or composer.S(targetState)
            // This local shadows the onClick property, which was already copied into
            // onClickAction.
            var onClick = composer.g()
            if (keysChanged || onClick == l_2.a.a()) {
                onClick = EnabledClickAction(
                    onClick = onClickAction,
                    state = targetState
                )
                composer.K(onClick)
            }
            composer.P()
            androidx.compose.material3.g_2.b(
                onClick as Function0<Unit>,
                p_2.i(p_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null), q2.h_2.h(48)),
                false, null, null, null,
                v.h_2.a(q2.h_2.h(3), AppTheme.INSTANCE.colors(composer, 6).accentColor()),
                null, null,
                SignUpComposables.INSTANCE.primaryOptionContent(),
                composer, 805306416, 444
            )
            composer.P()
        } else {
            composer.e(1926742960)
            val targetState = state
            val onClickAction = onClick
            composer.e(511388516)
            val keysChanged = composer.S(onClickAction) or composer.S(targetState)
            var onClick = composer.g()
            if (keysChanged || onClick == l_2.a.a()) {
                onClick = DisabledClickAction(
                    onClick = onClickAction,
                    state = targetState
                )
                composer.K(onClick)
            }
            composer.P()
            // The disabled branch calls g_2.c with secondaryOptionContent instead of g_2.b.
            androidx.compose.material3.g_2.c(
                onClick as Function0<Unit>,
                null, false, null, null, null, null, null, null,
                SignUpComposables.INSTANCE.secondaryOptionContent(),
                composer, 805306368, 510
            )
            composer.P()
        }
    }

    /**
     * Same body as EnabledClickAction; the two differ only by class.
     */
    internal class DisabledClickAction(
        private val onClick: (String) -> Unit,
        private val state: j1_2<String>
    ) : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
            val onClickAction = onClick
            val hintState = SignUpFormState.firstFieldText(state)
            onClickAction(hintState)
        }
    }

    internal class EnabledClickAction(
        private val onClick: (String) -> Unit,
        private val state: j1_2<String>
    ) : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
            val onClickAction = onClick
            val fieldValue = SignUpFormState.firstFieldText(state)
            onClickAction(fieldValue)
        }
    }
}
