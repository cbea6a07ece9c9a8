/*
 * Helpers for views and Material bottom sheets: focusing a view and raising the soft keyboard,
 * finding the Activity behind a context, and fully expanding a bottom sheet dialog. The keyboard
 * helpers work as a pair: focusAndShowKeyboard requests focus and, once the window has focus,
 * calls showTheKeyboardNow, which acts only on a focused view.
 */
package com.garrebex.core.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import com.google.android.material.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Immediately initiate taking Input via a keyboard
 * Keyboard will be only summoned if this view is focused
 */
fun View.showTheKeyboardNow() {
    if (isFocused) {
        // Posting defers the request to the view's message queue instead of running it inside the
        // caller.
        post {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View.focusAndShowKeyboard() {
    requestFocus()
    if (hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        // Without window focus, the keyboard request waits for the first focus gain, then the
        // listener removes itself so it fires once.
        viewTreeObserver.addOnWindowFocusChangeListener(object :
                ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {

                    if (hasFocus) {
                        this@focusAndShowKeyboard.showTheKeyboardNow()
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            })
    }
}

fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) {
            return context
        }
        // A context that is neither an Activity nor a ContextWrapper ends the search with null.
        context = (context as? ContextWrapper)?.baseContext ?: return null
    }
    return null
}

fun BottomSheetDialogFragment.maximise() {
    // Returns without change if the dialog has no view with Material's bottom sheet id.
    val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
    BottomSheetBehavior.from(bottomSheet).apply { state = BottomSheetBehavior.STATE_EXPANDED }
}
