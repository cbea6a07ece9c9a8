package ui.me

import t2.e_2
import t2.f_2
import t2.u_2
import t2.z_2

/**
 * Holds only ref; the other three targets come from the block argument's own e() result.
 */
class TitleConstraints(private val ref: f_2) : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: e_2) {
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.g(), constrainAs.e().e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
        // Only this call reads the captured ref, so the block is keyed on that ref alone.
        u_2.a_2.a(constrainAs.b(), ref.e(), 0.0f, 0.0f, 6, null)
    }
}
