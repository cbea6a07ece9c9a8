package datepicker;

import com.garrebex.core.domain.PreferenceWrapper;

public abstract class DatePickerBottomSheetFragment_MembersInjector {
	public static void injectPreferenceWrapper(DatePickerBottomSheetFragment instance, PreferenceWrapper preferenceWrapper) {
		// Writes the field directly, so preferenceWrapper must be public on the fragment.
		instance.preferenceWrapper = preferenceWrapper;
	}
}
