/*
 * Shows a day's notes in a bottom sheet list and sends each action on a note to NotesViewModel or
 * to a picker or edit dialog. The adapter calls back into this dialog for color, icon, rename,
 * click and form actions. An ItemTouchHelper lets rows be dragged to reorder them, saving the
 * order when a drag ends, and swiped left to delete them. Adding a note goes through
 * SubscriptionOfferGate first. With access, a title dialog creates the note; without it, the sheet
 * closes. Opening a note copies its data into the activity-scoped CreateActivityViewModel, shows
 * the activity form and dismisses this sheet.
 */
package app.notes

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogNotesBinding
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment
import com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel
import com.garrebex.androidapp.ui.myday.notes.NotesViewModel
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.model.Note
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.getRgbHexString
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.NoteEvent
import com.garrebex.core.util.toast
import com.garrebex.androidapp.R
import colorpicker.ColorPickerFragment
import app.iconpicker.IconPickerSheet
import app.core.SubscriptionOfferGate
import dialogs.SingleLineEditTextDialog
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import org.threeten.bp.LocalDate

/**
 * Dialog listing the user's notes. It observes the
 * [NotesViewModel] for data and user interactions.
 */
class NoteEditorDialog : BaseBottomSheetDialog() {

    /**
     * Scoped to this fragment, so the notes state is tied to this sheet's lifetime.
     */
    val notesViewModel: NotesViewModel by viewModels()
    /**
     * Scoped to the activity, so it outlives this sheet, which dismisses itself right after
     * handing it to ActivityFormFragment in openNoteForm.
     */
    private val createActivityViewModel: CreateActivityViewModel by activityViewModels()
    lateinit var binding: DialogNotesBinding
    /**
     * Defaults to today; newInstance overwrites it, and openNoteForm resets the form to this date.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private lateinit var notesAdapter: NotesAdapter
    /**
     * Runs from onDismiss after the framework's own dismiss handling; by default it does nothing.
     */
    private var onDismissCallback: () -> Unit = {}
    /**
     * When true, onViewCreated starts the add-note access check as soon as the view exists.
     */
    private var showLockOnCreate: Boolean = false
    /**
     * Assigned in onCreateView before any path that calls requireFeature can run; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var featureLockInteractor: SubscriptionOfferGate

    companion object {
        /**
         * Creates a new instance of the dialog.
         */
        fun newInstance(selectedDate: LocalDate, showLockOnCreate: Boolean, onDismiss: () -> Unit): NoteEditorDialog {
            // Arguments are set as plain fields on the new instance before it is shown.
            val dialog = NoteEditorDialog()
            dialog.selectedDate = selectedDate
            dialog.onDismissCallback = onDismiss
            dialog.showLockOnCreate = showLockOnCreate
            return dialog
        }
    }

    /**
     * Helper for drag and swipe actions. Notes can be dragged to reorder them;
     * swiping a note to the left removes it.
     */
    private val itemTouchHelper by lazy {
        // Rows can be dragged in all four directions but swiped only to the left, which matches
        // the left-only decoration drawn in onChildDraw.
        ItemTouchHelper(
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                ItemTouchHelper.LEFT
            ) {
                // Holds the previous action state so onSelectedChanged can tell the end of a drag
                // from the end of a swipe.
                private var lastState = ItemTouchHelper.ACTION_STATE_IDLE

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    // Paints the delete background, icon and label behind the row on
                    // binding.tagsList, the same list the helper is attached to.
                    val swipeActionDrawer = RecyclerViewSwipeDecorator.Builder(
                        c,
                        binding.tagsList,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    swipeActionDrawer.addSwipeLeftActionIcon(R.drawable.ic_delete)
                    // The label is added only while a context is attached; without one, the icon
                    // and red background are still drawn.
                    context?.let {
                        swipeActionDrawer.addSwipeLeftLabel(it.getString(com.garrebex.core.R.string.Delete_activity))
                    }
                    swipeActionDrawer.addSwipeLeftBackgroundColor(Color.RED)
                    // Sets red for both directions, so any horizontal offset shows red behind the
                    // row.
                    swipeActionDrawer.addBackgroundColor(Color.RED)
                    swipeActionDrawer.create().decorate()
                    // The default drawing runs after the decoration, so the row's moved view is
                    // painted over the red background.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // If the list's adapter is not a NotesAdapter, the move is reported as done
                    // without changing anything.
                    val adapter = recyclerView.adapter as? NotesAdapter ?: return true
                    // Only the adapter's list changes on each step; the view model hears about it
                    // once, when the drag ends.
                    adapter.moveItem(
                        viewHolder.absoluteAdapterPosition,
                        target.absoluteAdapterPosition
                    )
                    return true
                }

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    // A finished drag stores the new order.
                    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE &&
                        lastState == ItemTouchHelper.ACTION_STATE_DRAG
                    ) {
                        // The full reordered list goes to editNotes in one call. Dragging row 3 up
                        // to row 0 triggers three onMove steps but only this single save.
                        notesViewModel.editNotes(notesAdapter.data)
                    }
                    // Updated after the check, so the comparison above always sees the state from
                    // before this change.
                    lastState = actionState
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The swiped row's position indexes the adapter's data, and the item there is
                    // cast to Note before being handed on.
                    val note = notesAdapter.data[viewHolder.absoluteAdapterPosition] as Note
                    handleSwipe(note)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before any observer below can call requestAddNoteFeature.
        featureLockInteractor = SubscriptionOfferGate(this)
        // Runs before the observers are registered. LiveData hands its latest value to a new
        // active observer, so an event posted here is still delivered.
        notesViewModel.checkAddNoteAccess()
        binding = DialogNotesBinding.inflate(inflater, container, false)
        // Falls back to gray when no context is attached.
        val buttonColor = context?.getColor(com.garrebex.core.R.color.buttonColor) ?: Color.GRAY
        // The function references let the adapter call back into this dialog for color, icon,
        // rename with an access check, click and opening the form.
        notesAdapter = NotesAdapter(
            this::showColorPicker,
            this::showIconPicker,
            this::requestEditFeature,
            this::handleNoteClick,
            this::openNoteForm,
            buttonColor
        )
        // The first access to the lazy helper builds it here.
        itemTouchHelper.attachToRecyclerView(binding.tagsList)
        context?.let {
            binding.tagsList.addItemDecoration(
                DividerItemDecoration(
                    it,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // The binding gets the view model and adapter; lifecycleOwner lets its LiveData
        // expressions update with the view's lifecycle.
        binding.setViewModel(notesViewModel)
        binding.setListener(notesAdapter)
        binding.lifecycleOwner = viewLifecycleOwner
        // Only an OpenAddNote event starts the access check; other event kinds are ignored here.
        notesViewModel.addNoteEventLiveData.observe(viewLifecycleOwner, EventObserver { event ->
            if (event is NoteEvent.OpenAddNote) {
                requestAddNoteFeature()
            }
        })
        // Surface any errors encountered during operations
        notesViewModel.getStateHolder().observe(viewLifecycleOwner) { error ->
            (error as? Exception)?.localizedMessage?.let { message ->
                toast(message)
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs for every dismissal, including those from openNoteForm and
        // from a denied add-note check.
        onDismissCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notes come from the note store's flow; the page view is tracked. If the caller
        // requested it, open the add note flow right away.
        notesViewModel.trackPageViewed()
        // Runs once the view exists, so the title dialog or the gate's dismiss acts on a fragment
        // whose view has been created.
        if (showLockOnCreate) {
            requestAddNoteFeature()
        }
    }

    /**
     * Adapter callback for a note; delegates to [saveNote].
     */
    private fun handleNoteClick(note: Note) {
        // A click reaches deleteNote through saveNote.
        saveNote(note)
    }

    /**
     * Called when a note is swiped away; delegates to [saveNote].
     */
    private fun handleSwipe(note: Note) {
        // Takes the same path as a click: the swiped note goes to deleteNote through saveNote.
        saveNote(note)
    }

    /**
     * Prefills the [CreateActivityViewModel] with the note data, shows the
     * activity form dialog and closes this dialog.
     */
    private fun openNoteForm(note: Note) {
        // Does nothing when the fragment is not attached to an activity.
        val activity = activity ?: return
        val fm = activity.supportFragmentManager
        val formViewModel = createActivityViewModel
        // The reset runs before the setters below, so it cannot overwrite the note's values.
        formViewModel.resetForDate(selectedDate)
        // postValue applies the title on the main thread later, unlike the direct setters that
        // follow.
        formViewModel.titleData.postValue(note.title)
        formViewModel.description = note.description
        formViewModel.setIcon(note.icon)
        formViewModel.setColor(note.color)
        // Each item is copied into the database type, with its color turned into an RGB hex string
        // and its icon type parsed by enum name. A missing checklist gives an empty array. valueOf
        // throws IllegalArgumentException if a stored name matches no constant.
        val items = note.checklist?.items?.map { item ->
            ChecklistItem(
                id = item.id,
                title = item.title,
                isChecked = item.isChecked,
                color = item.color.getRgbHexString(),
                iconId = item.iconId,
                iconUrl = item.iconUrl,
                iconType = item.iconType?.let { IconType.valueOf(it) }
            )
        }?.toTypedArray() ?: emptyArray()
        // The spread operator passes the array as varargs.
        formViewModel.setChecklistItems(*items)
        // The form's result callback ignores both of its arguments.
        ActivityFormFragment.newInstance(createActivityViewModel) { _, _ -> }
            .show(fm, "ActivityFormDialog")
        // Dismissing triggers onDismiss and so the caller's callback.
        dismiss()
    }

    /**
     * Removes the note through the view model.
     */
    private fun saveNote(note: Note) {
        notesViewModel.deleteNote(note)
    }

    /**
     * Checks access to adding notes. Shows the title dialog when allowed and
     * dismisses this dialog otherwise.
     */
    private fun requestAddNoteFeature() {
        // The second lambda is the denial path, which closes the sheet.
        featureLockInteractor.requireFeature(
            FeatureTypeId.AddNotes,
            { showTitleEditor() },
            { dismiss() }
        )
    }

    /**
     * Shows the title entry dialog when adding a new note.
     */
    private fun showTitleEditor() {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager
        // isRequired is false here for a new note and true in showRenameDialog.
        SingleLineEditTextDialog.newInstance(
            code = null,
            title = getString(com.garrebex.core.R.string.Title),
            isRequired = false,
            forNotes = true
        ) { text ->
            notesViewModel.createNote(text)
            // After the view model is asked to create the note, focus moves down to noteEdit.
            binding.noteEdit.requestFocus(View.FOCUS_DOWN)
        }.show(fm, "SingleLineEditTextDialog")
    }

    /**
     * Checks access before showing the rename dialog for an existing note.
     */
    private fun requestEditFeature(note: Note) {
        // No denial handler is passed here, unlike requestAddNoteFeature, which dismisses the
        // sheet.
        featureLockInteractor.requireFeature(
            FeatureTypeId.AddNotes,
            onHasAccessToFeature = { showRenameDialog(note) }
        )
    }

    /**
     * Presents the single-line edit dialog for renaming a note.
     */
    private fun showRenameDialog(note: Note) {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager

        // The current title prefills the field.
        val text = note.title
        SingleLineEditTextDialog.newInstance(
            code = null,
            title = getString(com.garrebex.core.R.string.Title),
            currentText = text,
            isRequired = true,
            forNotes = false
        ) { newText ->
            notesViewModel.changeTitle(note, newText)
        }.show(fm, "SingleLineEditTextDialog")
    }

    /**
     * Shows the color picker for a note. Uses a callback to update the view model.
     */
    private fun showColorPicker(note: Note) {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager
        // The picked color is applied to the note captured when the picker opened.
        ColorPickerFragment { color ->
            notesViewModel.changeColor(note, color)
        }.show(fm, "COLOR_PICKER")
    }

    /**
     * Shows the icon picker for a note. Updates the view model when an icon is selected.
     */
    private fun showIconPicker(note: Note) {
        // Uses requireActivity, which throws when the fragment is detached, whereas the other
        // pickers return early.
        IconPickerSheet { icon ->
            notesViewModel.changeIcon(note, icon)
        }.show(requireActivity().supportFragmentManager, "SELECT_ICON")
    }
}
