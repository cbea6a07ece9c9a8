/*
 * Same as NonScrollingLayoutManager: m overridden to return false.
 */
package com.garrebex.androidapp.fragments

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager2(context: Context?) : LinearLayoutManager(context) {
    override fun m() = false
}
