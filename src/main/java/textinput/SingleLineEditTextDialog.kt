/*
 * A bottom sheet whose input model is built in newInstance and bound to the inflated layout in
 * onCreateView. Its save path runs the caller's callback and then dismisses the sheet.
 */
package textinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SingleLineInputDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import input.SingleLineInputViewModel

/**
 * Sheet asking for one line of text; the entered text goes to onSave, then the sheet closes.
 */
class SingleLineEditTextDialog : BottomSheetDialogFragment() {
    /**
     * Only newInstance assigns this, and onCreateView hands it to the binding unchanged.
     */
    private var model: SingleLineInputViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SingleLineInputDialogBinding.inflate(inflater, container, false)
        binding.setModel(model)
        // With the view's lifecycle owner set, observable values bound in the layout update only
        // while the sheet's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        fun newInstance(
            placeholder: String,
            title: String,
            allowEmpty: Boolean,
            addValidation: Boolean,
            onSave: (String) -> Unit,
        ): SingleLineEditTextDialog = SingleLineEditTextDialog().apply {
            // Empty input is allowed only when allowEmpty is true and addValidation is false. For
            // example, allowEmpty true with addValidation true passes false.
            model = SingleLineInputViewModel(title, placeholder, allowEmpty && !addValidation) {
                onSave(it)
                // This runs after onSave, so the callback gets the text before the sheet closes.
                dismiss()
            }
        }
    }
}
