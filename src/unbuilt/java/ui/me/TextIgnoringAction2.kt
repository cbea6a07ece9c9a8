/*
 * A one-string callback that accepts its text argument and discards it.
 */
package ui.me

public object TextIgnoringAction2 : kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit> {
    public override fun invoke(text: kotlin.String) {
        // no-op
    }
}
