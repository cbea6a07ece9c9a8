package myday;

import app.ui.myday.RoutineLibrarySheet;

public interface RoutineLibrarySheetInjector {
	/**
	 * Entry point that BaseBottomSheet casts its Hilt component to.
	 */
	void injectRoutineLibrarySheet(RoutineLibrarySheet routineLibrarySheet);
}
