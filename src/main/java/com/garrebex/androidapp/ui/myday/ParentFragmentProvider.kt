/*
 * Hands back the fragment given at construction on every invoke.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
