package colorpicker;

import colorpicker.ColorPickerFragment;

public interface ColorPickerFragmentInjector {
	/**
	 * Entry point that BaseFragment casts its Hilt component to.
	 */
	void injectColorPickerFragment(ColorPickerFragment colorPickerFragment);
}
