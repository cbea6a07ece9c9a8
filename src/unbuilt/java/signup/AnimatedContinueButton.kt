package signup

import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.n2_2

import com.garrebex.core.R

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import q0.j1_2
import q0.l_2
import q0.n3_2
import q0.o2_2
import q0.s3_2

import t.k_2

import theme.AppTheme

/**
 * Draws the continue button inside a box. A click passes the three states' text to onContinue in
 * first, second, third order. showButton drives enabled, viewData the label.
 */
internal class AnimatedContinueButton(
    private val onContinue: (String, String, String) -> Unit,
    private val firstState: j1_2<String>,
    private val secondState: j1_2<String>,
    private val thirdState: j1_2<String>,
    private val showButton: n3_2<Boolean>,
    private val viewData: SignUpViewData
) : Lambda<Unit>(3), Function3<k_2, l_2, Int, Unit> {

    override fun invoke(scope: k_2, composer: l_2, changed: Int) {
        val companion = androidx.compose.ui.e_2.a_5
        val modifier = m_2.m(companion, 0.0f, q2.h_2.h(24), 0.0f, 0.0f, 13, null)
        val onClick = onContinue
        val firstNonBlankText = firstState
        val secondNonBlankText = secondState
        val thirdNonBlankText = thirdState
        val continueButtonExpanded = showButton
        val swipeController = viewData
        // Box layout node holding the button
        composer.e(733328855)
        val measurePolicy = androidx.compose.foundation.layout.d_2.h(d1.b_2.a.n(), false, composer, 0)
        composer.e(-1323940314)
        val compositeKeyHash = q0.i_2.a(composer, 0)
        val localMap = composer.H()
        val nodeFactory = x1.g_2.n0
        val createNode = nodeFactory.a()
        val materializedContent = v1.v_2.c(modifier)
        // When composer.x() is not a q0.e_2, q0.i_2.c() runs before any node is emitted.
        if (composer.x() !is q0.e_2) {
            q0.i_2.c()
        }
        composer.u()
        // createNode is used only when composer.o() holds; otherwise composer.J() runs instead.
        if (composer.o()) {
            composer.A(createNode)
        } else {
            composer.J()
        }
        val updater = s3_2.a(composer)
        s3_2.c(updater, measurePolicy, nodeFactory.e())
        s3_2.c(updater, localMap, nodeFactory.g())
        val setCompositeKeyHash = nodeFactory.b()
        // The hash is written only when updater.o() holds or the stored value differs, so an
        // unchanged hash is not rewritten on later passes.
        if (updater.o() || updater.g() != compositeKeyHash) {
            updater.K(compositeKeyHash)
            updater.C(compositeKeyHash, setCompositeKeyHash)
        }
        materializedContent.invoke(o2_2.a(o2_2.b(composer)), composer, 0)
        composer.e(2058660585)
        val boxScope = androidx.compose.foundation.layout.e_2.a
        val buttonModifier = m_2.k(
            p_2.k(
                p_2.h(companion, 0.0f, 1, null),
                q2.h_2.h(48),
                0.0f,
                2,
                null
            ),
            q2.h_2.h(10),
            0.0f,
            2,
            null
        )
        val buttonDefaults = androidx.compose.material3.e_2.a
        val appTheme = AppTheme.INSTANCE
        val containerColor = appTheme.colors(composer, 6).buttonContainerColor()
        val contentColor = appTheme.colors(composer, 6).buttonContentColor()
        val disabledContainerColor = appTheme.colors(composer, 6).disabledButtonContainerColor()
        val disabledContentColor = appTheme.colors(composer, 6).disabledButtonContentColor()
        val defaultsFlags = androidx.compose.material3.e_2.o shl 12
        // These match the four values ContinueButtonClickAction captures. showButton and viewData
        // are left out because the click handler never reads them.
        val clickKeys = arrayOf<Any?>(onClick, firstNonBlankText, secondNonBlankText, thirdNonBlankText)
        val containerColors = buttonDefaults.a(
            containerColor,
            contentColor,
            disabledContainerColor,
            disabledContentColor,
            composer,
            defaultsFlags,
            0
        )
        // Enabled state depends only on showButton, never on viewData.loading, which only swaps
        // the label.
        val isButtonEnabled = SignUpFormState.isButtonEnabled(continueButtonExpanded)
        // Cached click handler, recreated only when a key changes
        composer.e(-568225417)
        var clickKeysChanged = false
        for (key in clickKeys) {
            // `or` rather than `||` passes all four keys through composer.S on every run.
            clickKeysChanged = clickKeysChanged or composer.S(key)
        }
        var buttonClick = composer.g()
        if (clickKeysChanged || buttonClick == l_2.a.a()) {
            buttonClick = ContinueButtonClickAction(
                onContinue = onClick,
                firstState = firstNonBlankText,
                secondState = secondNonBlankText,
                thirdState = thirdNonBlankText
            )
            composer.K(buttonClick)
        }
        composer.P()
        androidx.compose.material3.g_2.a(
            buttonClick as Function0<Unit>,
            buttonModifier,
            isButtonEnabled,
            null,
            containerColors,
            null,
            null,
            null,
            null,
            y0.c_2.b(composer, 1181191275, true, ContinueButtonLabel(swipeController)),
            composer,
            805306416,
            488
        )
        // These calls close the groups and node opened above, so any content for the box must come
        // before them.
        composer.P()
        composer.Q()
        composer.P()
        composer.P()
    }

    /**
     * Label slot: while viewData.loading is true, i1_2.a replaces the Continue text. Each case
     * runs under its own group key.
     */
    internal class ContinueButtonLabel(
        private val viewData: SignUpViewData
    ) : Lambda<Unit>(3), Function3<z.f0_2, l_2, Int, Unit> {

        override fun invoke(scope: z.f0_2, composer: l_2, changed: Int) {
            val swipeController = viewData
            if (swipeController.loading) {
                composer.e(-382195549)
                i1_2.a(
                    null,
                    0L, 0.0f, 0L,
                    0,
                    composer,
                    0,
                    31
                )
                composer.P()
            } else {
                composer.e(-382195456)
                n2_2.b(
                    a2.h_2.a(R.string.Continue, composer, 6),
                    null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                composer.P()
            }
        }
    }

    internal class ContinueButtonClickAction(
        private val onContinue: (String, String, String) -> Unit,
        private val firstState: j1_2<String>,
        private val secondState: j1_2<String>,
        private val thirdState: j1_2<String>
    ) : Lambda<Unit>(0), Function0<Unit> {

        /**
         * The states are read when invoke runs, not when the action is built. Each goes through
         * its own getter and is passed in that order.
         */
        override fun invoke() {
            val swipeController = onContinue
            val firstFieldValue = SignUpFormState.firstFieldText(firstState)
            val secondFieldValue = SignUpFormState.secondFieldText(secondState)
            val thirdFieldValue = SignUpFormState.thirdFieldText(thirdState)
            swipeController(
                firstFieldValue,
                secondFieldValue,
                thirdFieldValue
            )
        }
    }
}
