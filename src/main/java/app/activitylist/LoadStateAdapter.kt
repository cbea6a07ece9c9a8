/*
 * Shows the paging load state as its own list row, handing the LoadState to a data-bound layout.
 * As a Paging LoadStateAdapter, by default it shows a row only while loading or on error.
 */
package app.activitylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LibraryLoadStateBinding
import androidx.paging.LoadState

class LoadStateAdapter: androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = LoadStateViewHolder(LibraryLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class LoadStateViewHolder(private val binding: LibraryLoadStateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(state: LoadState) {
            binding.setLoadState(state)
            // Applies the state before the row is drawn.
            binding.executePendingBindings()
        }
    }
}
