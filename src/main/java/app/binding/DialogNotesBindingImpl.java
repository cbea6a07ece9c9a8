/*
 * Binds a notes dialog layout to a NotesViewModel and a NotesAdapter, keeping the views in step
 * with two observed LiveData values. Setters and LiveData callbacks only set bits in dirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits and touches only the
 * views whose bits are set. Bit 0 marks the notes list, bit 1 shouldShowNote, bit 2 the listener,
 * bit 3 the view model and bit 4 a full rebind that also installs the click and text-change
 * listeners. User actions flow back through onClick and textListener into the view model, and each
 * does nothing while no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notes.NotesAdapter;
import callback.ClickListener;
import com.garrebex.androidapp.ui.myday.notes.NotesViewModel;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;

import java.util.List;

/**
 * Acts as its own ClickHandler, so both click listeners it creates call back into onClick with an
 * id telling which view was pressed.
 */
public class DialogNotesBindingImpl extends DialogNotesBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final InverseBindingListener textListener;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    private final LinearLayout addNoteButton;

    private final View.OnClickListener secondaryClickListener;

    private final View.OnClickListener primaryClickListener;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is found by id, at slot 6 of the seven-slot bindings array; the
        // other slots are filled from layout tags, which is why the constructor clears each tag
        // afterwards.
        sViewsWithIds.put(com.garrebex.androidapp.R.id.notesScrollView, 6);
    }

    public DialogNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven is the number of view slots mapped from the layout, matching the bindings[0] to
        // bindings[6] casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogNotesBindingImpl(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // The 2 reserves two local observer slots: slot 0 for the notes LiveData and slot 1 for
        // shouldShowNote, matching the ids used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (NestedScrollView) bindings[6]
        );
        // Inverse binding for the note field: each text change in noteEdit is read back as a
        // string and pushed into viewModel.setNote; with no view model the edit is dropped.
        this.textListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // text
                String text = TextViewBindingAdapter.getTextString(noteEdit);
                // viewModel
                NotesViewModel viewModel = DialogNotesBindingImpl.this.viewModel;
                // viewModel!=null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.setNote


                    viewModel.setNote(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.noteEdit.setTag(null);
        this.noteText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addNoteButton = (LinearLayout) bindings[3];
        this.addNoteButton.setTag(null);
        this.tagsList.setTag(null);
        this.setRootTag(root);
        // listeners
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        // Leaves only bit 0b10000 set and schedules the first pass, so that pass sets up every
        // view, both listeners and both LiveData registrations.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of dirtyFlags uses.
        synchronized (this) {
            // returns value != 0
            return (this.dirtyFlags) != (0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, drops any pending partial bits; bit 0b10000 alone still selects
            // every step in executeBindings, since each mask there includes it.
            this.dirtyFlags = 0b10000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model is accepted here; the listener can be given only through
        // setListener, so any other id returns false.
        if (com.garrebex.core.BR.viewModel == variableId) {
            setViewModel((NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the notes LiveData and slot 1 is shouldShowNote, as registered in
        // executeBindings; a true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onNotesChange((LiveData) object
                        , fieldId);
            case 1:
                return onVisibilityChange((androidx.lifecycle.LiveData) object
                        , fieldId);
            default:
        }
        return false;
    }

    private boolean onNotesChange(LiveData notes, int fieldId) {
        // Only fieldId 0 marks the notes bit; any other id is ignored and returns false, so no
        // rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVisibilityChange(androidx.lifecycle.LiveData visibility, int fieldId) {
        // Same rule as onNotesChange, but bit 0b10 refreshes only the icon's visibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0b10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(NotesAdapter listener) {
        // The field is written before the bit is set, so the pass triggered by requestRebind sees
        // the new adapter; bit 0b100 selects only the setAdapter step.
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NotesViewModel viewModel) {
        // Bit 0b1000 makes the next pass re-read the notes list, the note text and shouldShowNote,
        // and move both LiveData observers to the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // With no view model set, either click is ignored.
        switch (sourceId) {
            case 1: {
                NotesViewModel viewModel = this.viewModel;
                // viewModel!=null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // openAddNote()
                    viewModel.openAddNote();

                }
                break;
            }
            case 2: {
                NotesViewModel viewModel = this.viewModel;
                // viewModel!=null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleNoteVisibility();

                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // local sync
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotesAdapter listener = this.listener;
        // value
        NotesViewModel viewModel = this.viewModel;
        // 0x14 is 0b10100: the listener bit or the full-rebind bit.
        long listenerFlags = 0x14L & dirtyFlags;
        boolean viewModelShouldShowNoteObservabl2 = false;
        List viewModelNotesObservableValue;
        String viewModelGetNote;

        // 0b11011 covers every bit except the listener's, so a listener-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0b11011L) != 0) {
            // read viewModel.notes
            if ((dirtyFlags & 0b11001L) != 0) {
                LiveData viewModelNotesObservable;
                if (viewModel != null) {
                    // read viewModel.getNotes()
                    viewModelNotesObservable = viewModel.getNotes();
                } else {
                    viewModelNotesObservable = null;
                }
                // Registering on each pass that re-reads notes moves the observer to the current
                // LiveData, or drops it when null, so later emissions reach onNotesChange.
                updateLiveDataRegistration(0, viewModelNotesObservable);
                if (viewModelNotesObservable != null) {
                    // read viewModel.getNotes().getValue()
                    viewModelNotesObservableValue = (List) viewModelNotesObservable.getValue();
                } else {
                    viewModelNotesObservableValue = null;
                }
            } else {
                viewModelNotesObservableValue = null;
            }
            // read viewModel.getNote()
            viewModelGetNote = (dirtyFlags & 0b11000L) != 0 && viewModel != null ? viewModel.getNote() : null;
            // read viewModel.shouldShowNote
            if ((dirtyFlags & 0b11010L) != 0) {
                LiveData viewModelShouldShowNote;
                if (viewModel != null) {
                    // read viewModel.getShouldShowNote()
                    viewModelShouldShowNote = viewModel.getShouldShowNote();
                } else {
                    viewModelShouldShowNote = null;
                }
                // A null or missing value unboxes to false and is then negated, so iconView is
                // shown, for example when no view model is set; a value of true hides it.
                updateLiveDataRegistration(1, viewModelShouldShowNote);
                // read !viewModel.getShouldShowNote().getValue()
                viewModelShouldShowNoteObservabl2 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        viewModelShouldShowNote != null ? (Boolean) viewModelShouldShowNote.getValue() : null));
            }
        } else {
            viewModelNotesObservableValue = null;
            viewModelGetNote = null;
        }

        // The note string is not observed, so noteEdit is refreshed only when the view model is
        // set or on a full rebind.
        if ((dirtyFlags & 0b11000L) != 0) {
            TextViewBindingAdapter.setText(noteEdit, viewModelGetNote);
        }
        if ((dirtyFlags & 0b10000L) != 0) {
            // The text watcher and click listeners are installed only on a full rebind, because
            // the listener objects are final and never change.
            TextViewBindingAdapter.setTextWatcher(noteEdit, null, null, null, textListener);
            noteText.setOnClickListener(secondaryClickListener);
            addNoteButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0b11010L) != 0) {
            // read com.garrebex.core.util.BindingAdaptersKt.bindIsVisible(iconView,!viewModel.getShouldShowNote().getValue())
            BindingAdaptersKt.bindIsVisible(iconView, (viewModelShouldShowNoteObservabl2));
        }
        if (listenerFlags != 0) {
            tagsList.setAdapter(listener);
        }
        if ((dirtyFlags & 0b11001L) != 0) {
            // Receives null when the view model or its notes value is missing.
            BindableAdapterKt.setRecyclerViewProperties(tagsList, viewModelNotesObservableValue);
        }
    }
}
