package app.notes

import androidx.databinding.ObservableField
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.model.Note

/**
 * Binding model of one notes row: the note's title, colour and icon, and the row's five click
 * targets, each handing the note to the dialog.
 */
class NotesItemViewModel(
    private val note: Note,
    val iconTint: Int,
    private val onColorClick: (Note) -> Unit,
    private val onIconClick: (Note) -> Unit,
    private val onTitleClick: (Note) -> Unit,
    private val onNoteClick: (Note) -> Unit,
    private val onOpenForm: (Note) -> Unit,
) {
    val title = ObservableField(note.title)

    val color: Int get() = note.color

    val icon: Icon? get() = note.icon

    fun onLeftIconClicked() = onColorClick(note)

    fun onTypeIconClicked() = onIconClick(note)

    fun onTitleClicked() = onTitleClick(note)

    fun onFrameClicked() = onNoteClick(note)

    fun onRightIconClicked() = onOpenForm(note)
}
