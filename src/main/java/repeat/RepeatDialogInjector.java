package repeat;

import app.repeat.RepeatDialog;

public interface RepeatDialogInjector {
	/**
	 * Entry point that BaseDialogFragment casts its Hilt component to.
	 */
	void injectRepeatDialog(RepeatDialog repeatDialog);
}
