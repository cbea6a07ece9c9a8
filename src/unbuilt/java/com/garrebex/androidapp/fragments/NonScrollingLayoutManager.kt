/*
 * LinearLayoutManager subclass whose override of m always returns false.
 */
package com.garrebex.androidapp.fragments

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun m() = false
}
