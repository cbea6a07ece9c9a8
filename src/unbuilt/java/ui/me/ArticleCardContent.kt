package ui.me

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.p_2

import blog.CarouselItem

import com.garrebex.core.R

import i1.n1_2

import i2.a0_2

import k0.o0_2
import k0.s1_2
import k0.x1_2

import o2.j_2
import o2.t_2

import app.compose.ColorDefaults
import app.compose.ThemeColors

/**
 * Lays out image, title, read-now text, icon and clickable surface for one CarouselItem.
 */
public class ArticleCardContent(
    private val scope: t2.l_2,
    private val index: Int,
    private val onLayoutChanged: () -> Unit,
    private val article: CarouselItem,
    private val context: Context,
    private val intent: Intent
) : (q0.l_2, Int) -> Unit {
    public override fun invoke(composer: q0.l_2, changed: Int) {
        content(composer, changed)
    }

    public fun content(composer: q0.l_2, changed: Int) {
        // Example: changed = 2 gives (2 and 0xb) xor 2 = 0. If composer.v() also holds, only
        // composer.D() runs and no child is emitted.
        if (((changed and 0xb) xor 2) == 0 && composer.v()) {
            composer.D()
        } else {
            // Read before any child is placed, so it can be compared once all children are done.
            val lastLayoutChangeHashCode = scope.b()
            scope.c()
            val refs = scope.f()
            val titleRef = refs.a()
            val descriptionRef = refs.b()
            val buttonRef = refs.c()
            val imageRef = refs.d()
            val footerRef = refs.e()

            // Image
            val title = article.imageUrl()
            val contentScale = v1.f_2.a.a()
            val modifier = androidx.compose.ui.e_2.a_5
            // Each block below follows one pattern: e() with a key, S() per captured ref, g() for
            // the stored value, K() for a new instance, and P() to close.
            composer.e(1157296644)
            val titleKeyChanged = composer.S(descriptionRef)
            var titleConstrainBlock = composer.g()
            // Rebuilt only when descriptionRef changed or the slot still holds q0.l_2.a.a();
            // otherwise the stored instance is reused.
            if (titleKeyChanged || titleConstrainBlock === q0.l_2.a.a()) {
                // Keyed on descriptionRef, the only ref it captures, and then applied to titleRef
                // below.
                titleConstrainBlock = TitleConstraints(descriptionRef)
                composer.K(titleConstrainBlock)
            }
            composer.P()
            g8.i_2.a(
                title, null,
                f1.e_2.a(
                    p_2.h(
                        p_2.i(
                            m_2.m(scope.d(modifier, titleRef, titleConstrainBlock as (t2.e_2) -> Unit), 0.0f, 0.0f, 0.0f, ThemeColors.mediumSize(), 7, null),
                            ThemeColors.imageHeight()
                        ),
                        0.0f, 1, null
                    ),
                    g0.g_2.c(ThemeColors.mediumSize())
                ),
                null, null, null, contentScale, 0.0f, null, 0, composer, 1572912, 952
            )

            // Title
            val description = article.title()
            composer.e(1618982084)
            // Uses or, not ||, so S() runs for all three refs on every pass, even after the first
            // reports a change.
            val descriptionKeysChanged = composer.S(titleRef) or composer.S(footerRef) or composer.S(buttonRef)
            var descriptionConstrainBlock = composer.g()
            if (descriptionKeysChanged || descriptionConstrainBlock === q0.l_2.a.a()) {
                // Bound by position: footerRef fills the subtitleRef slot and buttonRef fills the
                // footerRef slot.
                descriptionConstrainBlock = ContentConstraints(titleRef, footerRef, buttonRef)
                composer.K(descriptionConstrainBlock)
            }
            composer.P()
            val descriptionModifier = m_2.m(
                scope.d(modifier, descriptionRef, descriptionConstrainBlock as (t2.e_2) -> Unit),
                0.0f, 0.0f, ThemeColors.titleEndPadding(), 0.0f, 11, null
            )
            val textAlign = j_2.b.f()
            val descriptionFontSize = q2.v_2.f(20)
            val descriptionFontWeight = a0_2.e.a()
            // The same v.m_2.a(composer, 0) test also picks the button and icon colors below.
            val descriptionColor = if (v.m_2.a(composer, 0)) n1_2.b.f() else ColorDefaults.textColor()
            val overflow = t_2.a.b()
            x1_2.b(
                description, descriptionModifier, descriptionColor, descriptionFontSize, null, descriptionFontWeight,
                null, 0L, null, j_2.g(textAlign), 0L, overflow, false, 2, 0, null, null, composer, 199680,
                3120, 120272
            )

            // Read now
            val readNow = a2.h_2.a(R.string.Read_now, composer, 6)
            val buttonColor = if (v.m_2.a(composer, 0)) ColorDefaults.accentColor() else ColorDefaults.textColor()
            val fontSize = q2.v_2.f(12)
            val fontWeight = a0_2.e.a()
            composer.e(1157296644)
            val subtitleKeyChanged = composer.S(descriptionRef)
            var subtitleConstrainBlock = composer.g()
            // Same reuse rule as the image block, keyed on descriptionRef.
            if (subtitleKeyChanged || subtitleConstrainBlock === q0.l_2.a.a()) {
                subtitleConstrainBlock = SubtitleConstraints(descriptionRef)
                composer.K(subtitleConstrainBlock)
            }
            composer.P()
            x1_2.b(
                readNow, scope.d(modifier, buttonRef, subtitleConstrainBlock as (t2.e_2) -> Unit), buttonColor,
                fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199680, 0, 131024
            )

            // Icon
            val image = n0.a_2.a(l0.a_2.b_2.a)
            val imageModifier = p_2.v(modifier, ThemeColors.mediumSize())
            composer.e(1157296644)
            val imageKeyChanged = composer.S(buttonRef)
            var imageConstrainBlock = composer.g()
            if (imageKeyChanged || imageConstrainBlock === q0.l_2.a.a()) {
                // Keyed on buttonRef only, because every target in ImageConstraints comes from it.
                imageConstrainBlock = ImageConstraints(buttonRef)
                composer.K(imageConstrainBlock)
            }
            composer.P()
            o0_2.b(
                image, null, scope.d(imageModifier, imageRef, imageConstrainBlock as (t2.e_2) -> Unit),
                if (v.m_2.a(composer, 0)) ColorDefaults.accentColor() else ColorDefaults.textColor(), composer, 48, 0
            )

            // Clickable surface that opens the article
            val shape = g0.g_2.e()
            val footerBackground = ColorDefaults.cardColor()
            composer.e(1157296644)
            val footerKeyChanged = composer.S(titleRef)
            var footerConstrainBlock = composer.g()
            // Keyed on titleRef only, the single ref FooterConstraints captures.
            if (footerKeyChanged || footerConstrainBlock === q0.l_2.a.a()) {
                footerConstrainBlock = FooterConstraints(titleRef)
                composer.K(footerConstrainBlock)
            }
            composer.P()
            val footerModifier = p_2.D(
                p_2.z(scope.d(modifier, footerRef, footerConstrainBlock as (t2.e_2) -> Unit), null, false, 3, null),
                null, false, 3, null
            )
            // A fresh StartActivityAction is created on each pass, built from the same context and
            // intent.
            s1_2.b(
                StartActivityAction(context, intent), footerModifier, false, shape, footerBackground, 0L, null, 0.0f,
                null, ArticleCardSingletons.surfaceContent(), composer, 805330944, 484
            )
            // onLayoutChanged runs only when scope.b() differs from the value read before the
            // children were placed.
            if (scope.b() != lastLayoutChangeHashCode) {
                onLayoutChanged()
            }
        }
    }
}
