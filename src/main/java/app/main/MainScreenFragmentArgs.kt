/*
 * Holds the single switchToMyDay navigation argument for the main screen fragment. It is read from
 * a Bundle through fromBundle, and equality, hashing and printing all depend on that one flag.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavArgs

public class MainScreenFragmentArgs(
    public val switchToMyDay: Boolean,
) : NavArgs {
    /**
     * Returns 1 for true and 0 for false, which stays consistent with equals comparing only this
     * flag.
     */
    override fun hashCode(): Int {
        return if (switchToMyDay) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainScreenFragmentArgs) return false

        if (switchToMyDay != other.switchToMyDay) return false

        return true
    }

    override fun toString(): String {
        return "MainScreenFragmentArgs(" +
                "switchToMyDay=$switchToMyDay" +
                ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MainScreenFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(MainScreenFragmentArgs::class.java.classLoader)
            val __switchToMyDay : Boolean
            // A bundle without the key yields false, so an empty Bundle produces switchToMyDay =
            // false.
            if (bundle.containsKey("switchToMyDay")) {
                __switchToMyDay = bundle.getBoolean("switchToMyDay")
            } else {
                __switchToMyDay = false
            }
            return MainScreenFragmentArgs(__switchToMyDay)
        }
    }
}
