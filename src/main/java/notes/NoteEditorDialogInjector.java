package notes;

import app.notes.NoteEditorDialog;

public interface NoteEditorDialogInjector {
	/**
	 * Entry point that BaseBottomSheetDialog casts its Hilt component to.
	 */
	void injectNoteEditorDialog(NoteEditorDialog noteEditorDialog);
}
