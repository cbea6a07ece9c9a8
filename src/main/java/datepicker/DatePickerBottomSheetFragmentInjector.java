package datepicker;

public interface DatePickerBottomSheetFragmentInjector {
	/**
	 * Entry point that DatePickerBottomSheetBase casts its Hilt component to.
	 */
	void injectDatePickerBottomSheetFragment(DatePickerBottomSheetFragment datePickerBottomSheetFragment);
}
