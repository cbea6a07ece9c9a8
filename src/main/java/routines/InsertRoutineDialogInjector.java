package routines;

import com.garrebex.androidapp.ui.myday.routines.InsertRoutineDialog;

public interface InsertRoutineDialogInjector {
	/**
	 * Entry point that InsertRoutineDialogBase casts its Hilt component to.
	 */
	void injectInsertRoutineDialog(InsertRoutineDialog insertRoutineDialog);
}
