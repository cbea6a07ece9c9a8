/*
 * Moves a RecyclerView's layout manager and item list between binding code and the view; lists are
 * read and written only through adapters that implement BindableAdapter, and any other adapter
 * reads as an empty list.
 */
@file:JvmName("BindableAdapterKt")

package com.garrebex.core.util

import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

fun bindLayoutManager(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager?
) {
    // A null manager leaves the current one in place.
    layoutManager ?: return
    recyclerView.layoutManager = layoutManager
}

fun <T> inverseRecyclerViewProperties(recyclerView: RecyclerView): List<T> {
    return if (recyclerView.adapter is BindableAdapter<*>) {
        (recyclerView.adapter as? BindableAdapter<T>)?.data ?: emptyList()
    } else {
        emptyList()
    }
}

fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: List<T>?) {
    try {
        if (recyclerView.adapter is BindableAdapter<*>) {
            (recyclerView.adapter as? BindableAdapter<T>)?.data = data ?: emptyList()
        }
    } catch (e: Exception) {
        // Exceptions thrown while the list is assigned, including any from the adapter's data
        // setter, are logged here rather than passed to the caller.
        Timber.e(e)
    }
}
