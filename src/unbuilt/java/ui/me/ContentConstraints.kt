package ui.me

import t2.e_2
import t2.f_2
import t2.s_2
import t2.u_2
import t2.z_2

/**
 * All three refs stay stored and are read again on every invoke, never only once.
 */
class ContentConstraints(private val titleRef: f_2, private val subtitleRef: f_2, private val footerRef: f_2) : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        applyConstraints(constrainAs)
    }

    /**
     * Pairs z_2 calls with f() and c(), and u_2 calls with g() and b(), as the sibling blocks do.
     */
    fun applyConstraints(constrainAs: e_2) {
        z_2.a_2.a(constrainAs.f(), titleRef.d(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.g(), titleRef.a(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), subtitleRef.d(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.b(), footerRef.e(), 0.0f, 0.0f, 6, null)
        // Runs after the four anchor calls, as the last step.
        constrainAs.i(s_2.a_5.a())
    }
}
