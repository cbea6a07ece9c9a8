/*
 * A bottom-sheet dialog that hosts the date picker. The companion factory builds a DatePickerState
 * whose callbacks report the chosen date or switch to notes, and then dismiss the sheet.
 * onCreateView inflates the binding and gives it that state and a theme view model. onStart opens
 * the sheet fully expanded. The state must be assigned before onCreateView, because that is when
 * it is bound.
 */
package datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.DateSelectDialogBinding
import org.threeten.bp.LocalDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.core.R
import com.garrebex.core.domain.PreferenceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DatePickerBottomSheetFragment : DatePickerBottomSheetBase() {

    companion object Factory {
        /**
         * A null date falls back to today. The fragment's own dismiss is used as the cancel
         * action.
         */
        fun create(date: LocalDate?, onDateSelected: (LocalDate) -> Unit, onChangeActivityToNote: () -> Unit = {}, rangeEnabled: Boolean, clearable: Boolean): DatePickerBottomSheetFragment {
            return DatePickerBottomSheetFragment().apply {
                // Each action is wrapped so that it runs the caller's callback first and then
                // closes the sheet.
                this@apply.state = DatePickerState(date ?: LocalDate.now(), ::dismiss, {
                    onDateSelected.invoke(it)
                    dismiss()
                }, {
                    onChangeActivityToNote.invoke()
                    dismiss()
                },
                    rangeEnabled,
                    clearable)
            }
        }
    }

    @Inject lateinit var preferenceWrapper: PreferenceWrapper
    private lateinit var binding: DateSelectDialogBinding

    val themeViewModel: ThemeViewModel by viewModels()

    /**
     * Placeholder state with no-op callbacks, used when the fragment is created without the
     * factory.
     */
    var state: DatePickerState = DatePickerState((LocalDate.now()), {}, {}, {}, false, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DateSelectDialogBinding.inflate(inflater, container, false)

        // The note label is built here because it needs string resources and the injected
        // preferenceWrapper, and both are available by this point.
        state.note = getString(R.string.Move_to) + " " + preferenceWrapper.notesFeatureTitle
        binding.setDateSelectViewModel(state)
        binding.setThemeViewModel(themeViewModel)
        // Binding to the view lifecycle lets observable values in the layout update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The binding root's parent is the sheet container that carries the BottomSheetBehavior.
        // By onStart the dialog has attached it.
        val view = binding.root.parent as View
        val behavior = BottomSheetBehavior.from(view)
        // Opens the sheet fully instead of at its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
