/*
 * Compares two activities with isEqualTo, packaged as a two-argument function object for any code
 * that takes an equivalence lambda.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.isEqualTo

object CurrentAndPendingActivityEquality : (TiimoActivity, TiimoActivity) -> Boolean {
    override fun invoke(
        a: TiimoActivity,
        b: TiimoActivity
    ) = a.isEqualTo(b)
}
