package ui.me

import t2.e_2
import t2.f_2
import t2.u_2
import t2.z_2

/**
 * All three targets come from buttonRef; c() is unset and e() is never read.
 */
class ImageConstraints(private val buttonRef: f_2) : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        applyConstraints(constrainAs)
    }

    fun applyConstraints(constrainAs: e_2) {
        z_2.a_2.a(constrainAs.f(), buttonRef.b(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.g(), buttonRef.e(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.b(), buttonRef.a(), 0.0f, 0.0f, 6, null)
    }
}
