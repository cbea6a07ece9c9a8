/*
 * Reacts to a choice by comparing the chosen text with strings read through the context of the
 * dialog given at construction. The create entry, or empty text, opens the create-activity form
 * through the activity's fragment manager. The other two known entries show the user's activities
 * or the routine form on MyDayFragment.
 */
package com.garrebex.androidapp.ui.myday

import androidx.fragment.app.FragmentActivity
import com.garrebex.androidapp.R
import d9.c_2
import logging.Logger

class ChoiceDialogListener(private val dialog: c_2 , private val fragment: MyDayFragment, private val activity: FragmentActivity) :
    (c_2, Int, CharSequence) -> Unit {
    override fun invoke(shownDialog: c_2, index: Int, text: CharSequence) {
                when (text) {
                    // An empty selection also opens the create form
                    "", dialog.context.getString(R.string.Create_activity) -> {
                        fragment.openCreateActivityFrom(activity.supportFragmentManager)
                    }
                    dialog.context.getString(R.string.My_activities) -> {
                        fragment.showMyActivities()
                    }
                    dialog.context.getString(R.string.My_routines) -> {
                        fragment.showRoutineForm()
                    }
                    else -> {
                        // Text that matches none of the labels is only logged at info level and
                        // opens nothing.
                        Logger.i(text.toString())
                    }
                }
    }
}
