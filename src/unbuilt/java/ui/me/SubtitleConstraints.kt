package ui.me

import t2.e_2
import t2.f_2
import t2.u_2
import t2.z_2

/**
 * c() is left unset here, unlike TitleConstraints and ContentConstraints, which set all four.
 */
class SubtitleConstraints(private val descriptionRef: f_2) : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: e_2) {
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.g(), descriptionRef.a(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.b(), constrainAs.e().a(), 0.0f, 0.0f, 6, null)
    }
}
