package repeat;

import app.repeat.RepetitionDialogFragment;

public interface RepetitionDialogFragmentInjector {
	/**
	 * Entry point that BaseBottomSheetDialogFragment casts its Hilt component to.
	 */
	void injectRepetitionDialogFragment(RepetitionDialogFragment repetitionDialogFragment);
}
