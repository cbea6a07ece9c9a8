/*
 * Returns the fragment captured at construction every time it is invoked.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
