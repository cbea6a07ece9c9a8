package ui.me

import k6.y_2

/**
 * Ignores its y_2 argument; repeated calls change nothing at all.
 */
public object ItemIgnoringAction : kotlin.jvm.functions.Function1<y_2, kotlin.Unit> {
    public override fun invoke(item: y_2) {
        // no-op
    }
}
