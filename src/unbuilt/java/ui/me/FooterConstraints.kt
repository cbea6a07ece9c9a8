package ui.me

import t2.e_2
import t2.f_2
import t2.u_2
import t2.z_2

/**
 * f() is left unset; g() follows titleRef.a(), while c() and b() follow e().
 */
class FooterConstraints(private val titleRef: f_2) : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: e_2) {
        u_2.a_2.a(constrainAs.g(), titleRef.a(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.b(), constrainAs.e().a(), 0.0f, 0.0f, 6, null)
    }
}
