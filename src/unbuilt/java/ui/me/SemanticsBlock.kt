/*
 * On every invocation, forwards its argument together with the ref given at construction to y_2.a.
 */
package ui.me

import t2.y_2

public class SemanticsBlock(private val ref: t2.w_2) : (b2.w_2) -> Unit {
    public override fun invoke(semantics: b2.w_2) {
        applySemantics(semantics)
    }

    public fun applySemantics(semantics: b2.w_2) {
        y_2.a(semantics, ref)
    }
}
