// Stand-in for Glide (com.github.bumptech.glide), which is not served here: the members the app
// calls, handing the loading on to Coil (io.coil-kt), which is served.
package com.bumptech.glide

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/** Entry point: a request manager for the given context, view or fragment. */
class Glide private constructor() {
    companion object {
        @JvmStatic
        fun with(context: Context): RequestManager = RequestManager(context)

        @JvmStatic
        fun with(view: View): RequestManager = RequestManager(view.context)

        @JvmStatic
        fun with(fragment: Fragment): RequestManager = RequestManager(fragment.requireContext())
    }
}
