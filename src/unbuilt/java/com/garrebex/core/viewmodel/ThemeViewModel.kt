/*
 * Exposes the theme's primary color to views and keeps it in step with ThemeProvider.
 * setPrimaryColor updates both the observed value and the provider. The scroll listener calls it
 * when a RecyclerView of colors stops scrolling, using the position that snapHelper and the layout
 * manager yield.
 */
package com.garrebex.core.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.e0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2

import com.garrebex.core.util.ThemeProvider

class ThemeViewModel(
    private val themeProvider: ThemeProvider
) : TiimoViewModel() {

    private val _primaryColor = e0_2(themeProvider.primaryColor)
    /**
     * Posts the provider's current color again when the view model is built.
     */
    val primaryColorLive: LiveData<Int> = _primaryColor.also {
        it.postValue(themeProvider.primaryColor)
    }

    fun availableColors(): List<Int> = themeProvider.availableColors

    /**
     * Reads the provider directly rather than the observed value.
     */
    val primaryColor: Int
        get() = themeProvider.primaryColor

    fun setPrimaryColor(color: Int) {
        _primaryColor.postValue(color)
        themeProvider.primaryColor = color
    }

    val snapHelper = q_2()

    val scrollListener: RecyclerView.u_2 = object : RecyclerView.u_2() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acting only once scrolling is idle changes the color once per scroll, not on every
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val view: View = snapHelper.h(layoutManager) ?: return
                    val position = layoutManager.i0(view)
                    // The position indexes availableColors directly, so the list's items must
                    // follow its order; a position out of range throws.
                    setPrimaryColor(availableColors()[position])
                }
            }
        }
    }
}
