/*
 * A TiimoProfile callback that ignores its argument, so invoking it changes nothing.
 */
package ui.me

import com.garrebex.core.storage.datastore.profile.TiimoProfile

public object ProfileIgnoringAction : kotlin.jvm.functions.Function1<TiimoProfile, kotlin.Unit> {
    public override fun invoke(profile: TiimoProfile) {
        // no-op
    }
}
