/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
