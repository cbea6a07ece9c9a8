/*
 * Shows a list of profiles in a RecyclerView with data-binding rows and reports the tapped profile
 * to the constructor callback. The list starts as the constructor argument and is replaced later
 * through the data property.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.BindableAdapter
import app.binding.ProfileItemBinding

class ProfileAdapter(
    tiimoProfiles: List<TiimoProfile>,
    private val onSelect: (TiimoProfile) -> Unit
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>(), BindableAdapter<TiimoProfile> {
    private var profiles: List<TiimoProfile> = tiimoProfiles

    /**
     * Holds one inflated row and binds a single profile into it.
     */
    class ProfileViewHolder(private val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(profile: TiimoProfile) {
            binding.setProfile(profile)
            // The holder itself is given to the layout as its listener.
            binding.setListener(this)
            // Applies the binding right away so the row shows the new profile before it is
            // measured.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profile = profiles[position]
        holder.bind(profile)
        // A new listener is set on every bind, so a recycled row reports its current profile, not
        // the one it first showed.
        holder.itemView.setOnClickListener {
            onSelect(profile)
        }
    }

    override fun getItemCount() = profiles.size

    override var data: List<TiimoProfile>
        get() = profiles
        set(data) {
            this.profiles = data
            notifyDataSetChanged()
        }
}
