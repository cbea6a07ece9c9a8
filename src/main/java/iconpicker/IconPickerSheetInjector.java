package iconpicker;

import app.iconpicker.IconPickerSheet;

public interface IconPickerSheetInjector {
	/**
	 * Entry point that BaseBottomSheet casts its Hilt component to.
	 */
	void injectIconPickerSheet(IconPickerSheet iconPickerSheet);
}
