/*
 * A one-string callback that drops its argument and does nothing.
 */
package ui.me

public object TextIgnoringAction : kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit> {
    public override fun invoke(text: kotlin.String) {
        // no-op
    }
}
