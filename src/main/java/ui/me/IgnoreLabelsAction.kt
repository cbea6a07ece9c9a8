/*
 * A two-string callback that discards both arguments and does nothing.
 */
package ui.me

public object IgnoreLabelsAction : kotlin.jvm.functions.Function2<kotlin.String, kotlin.String, kotlin.Unit> {
    public override fun invoke(first: kotlin.String, second: kotlin.String) {
        // no-op
    }
}
