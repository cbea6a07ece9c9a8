package app.activitylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LibraryLoadStateBinding
import o6.u_2
import o6.v_2

/**
 * Each row binds its load state through the layout's loadState variable.
 */
class LoadStateAdapter: v_2<LoadStateAdapter.LoadStateViewHolder>() {
    override fun c(holder: LoadStateViewHolder, loadState: u_2) {
        holder.bind(loadState)
    }

    /**
     * The view is inflated without attaching; RecyclerView attaches holders itself.
     */
    override fun e(parent: ViewGroup, loadState: u_2) = LoadStateViewHolder(LibraryLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class LoadStateViewHolder(private val binding: LibraryLoadStateBinding) : RecyclerView.ViewHolder(binding.z()) {
        fun bind(state: u_2) {
            binding.setLoadState(state)
            binding.t()
        }
    }
}
