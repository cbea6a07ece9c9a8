package ui.me

import androidx.navigation.NavDirections

/**
 * Ignores its NavDirections argument; repeated calls change nothing at all.
 */
public object ItemIgnoringAction : kotlin.jvm.functions.Function1<NavDirections, kotlin.Unit> {
    public override fun invoke(item: NavDirections) {
        // no-op
    }
}
