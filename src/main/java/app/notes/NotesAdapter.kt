/*
 * Binds a list of notes to RecyclerView rows, wrapping each note in a NotesItemViewModel that
 * carries the constructor's click callbacks and tint. Replacing data redraws the whole list, while
 * moveItem reorders a copy and reports one move.
 */
package app.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotesItemBinding
import com.garrebex.core.data.model.Note
import com.garrebex.core.util.BindableAdapter

/**
 * The notes list of the notes dialog. Rows can be dragged; the moved order stays in data until the
 * dialog stores it.
 */
class NotesAdapter(
    private val onColorClick: (Note) -> Unit,
    private val onIconClick: (Note) -> Unit,
    private val onTitleClick: (Note) -> Unit,
    private val onNoteClick: (Note) -> Unit,
    private val onOpenForm: (Note) -> Unit,
    private val iconTint: Int,
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>(), BindableAdapter<Note> {

    private var notes: List<Note> = emptyList()

    override var data: List<Note>
        get() = notes
        set(value) {
            notes = value
            notifyDataSetChanged()
        }

    fun moveItem(from: Int, to: Int) {
        // Out-of-range indices are ignored, e.g. moving from 3 in a two-item list changes nothing.
        if (from !in data.indices || to !in data.indices) return
        // Removing first then inserting at to shifts the items between them: [A,B,C] moved 0 to 2
        // gives [B,C,A].
        notes = data.toMutableList().apply { add(to, removeAt(from)) }
        notifyItemMoved(from, to)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteViewHolder(NotesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        // A new view model is built on every bind, so a recycled row never keeps its previous
        // note.
        holder.binding.setViewModel(
            NotesItemViewModel(data[position], iconTint, onColorClick, onIconClick, onTitleClick, onNoteClick, onOpenForm)
        )
        holder.binding.executePendingBindings()
    }

    class NoteViewHolder(val binding: NotesItemBinding) : RecyclerView.ViewHolder(binding.root)
}
