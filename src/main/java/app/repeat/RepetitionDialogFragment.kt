/*
 * Runs a bottom sheet where the user picks a recurrence type and reports the choice through a
 * callback as a type plus an optional custom repetition. newInstance fills the lateinit fields and
 * builds the view model, and the layout is bound to that model in onCreateView. Picking Custom
 * goes through a subscription gate and then opens RepeatDialog. The isSaved flag decides whether
 * onDismiss still reports the current selection, which happens only if nothing has reported or
 * discarded it yet.
 */
package app.repeat

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSelectRepetitionDialogBinding
import app.core.SubscriptionOfferGate
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.maximise
import org.threeten.bp.LocalDate

class RepetitionDialogFragment : BaseBottomSheetDialogFragment() {
    private lateinit var _viewModel: RepetitionViewModel
    /**
     * Defaults to a no-op and is replaced by newInstance.
     */
    private var onRepetitionSelected: (RecurrenceType, RepetitionForCreationDto?) -> Unit = { _, _ -> }
    private lateinit var selectedDate: LocalDate
    /**
     * Holds the last custom repetition; it pre-fills RepeatDialog and is passed along whenever the
     * selection is reported.
     */
    private var repetition: RepetitionForCreationDto? = null
    private lateinit var featureLockInteractor: SubscriptionOfferGate
    /**
     * True once the outcome has been reported or deliberately dropped; onDismiss then skips the
     * callback.
     */
    private var isSaved = false

    companion object {
        fun newInstance(
            selectedDate: LocalDate,
            repetition: RepetitionForCreationDto?,
            onRepetitionSelected: (RecurrenceType, RepetitionForCreationDto?) -> Unit,
            initialRecurrenceType: RecurrenceType?,
            customAllowed: Boolean
        ) = RepetitionDialogFragment().apply {
            this.selectedDate = selectedDate
            this.repetition = repetition
            this.onRepetitionSelected = onRepetitionSelected
            // The model's save action maps straight to dismiss and leaves isSaved false, so saving
            // reports the chosen type through onDismiss.
            _viewModel = RepetitionViewModel(
                initialRecurrenceType,
                customAllowed,
                this::startSelectCustomRepetition,
                this::dismiss,
                this::cancel
            )
        }
    }

    // Dismisses without reporting the selection back to the caller
    private fun cancel() {
        // This must be set before dismiss(), because dismissing runs onDismiss, which checks the
        // flag.
        isSaved = true
        dismiss()
    }

    private fun showRepetitionDialog() {
        // The type is snapshotted when the custom dialog opens, with null treated as NO_REPEAT,
        // and restored if that dialog is cancelled.
        val backupRecurrenceType = _viewModel.getRepetitionType().get() ?: RecurrenceType.NO_REPEAT
        // If the fragment is not attached to an activity, no dialog is shown.
        activity?.supportFragmentManager?.also {
            // onSelect reports customRep and marks the sheet saved before dismiss(), so onDismiss
            // does not report it a second time.
            RepeatDialog(
                selectedDate,
                onSelect = { customRep ->
                    onRepetitionSelected(RecurrenceType.Custom, customRep)
                    repetition = customRep
                    isSaved = true
                    dismiss()
                },
                onCancel = {
                    _viewModel.setRepetitionType(backupRecurrenceType)
                },
                repetitionDto = repetition
            ).show(it, "RepetitionDialog")
        }
    }

    fun startSelectCustomRepetition() {
        featureLockInteractor.requireFeature(FeatureTypeId.CustomRepetition, {
            showRepetitionDialog()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutBinding = FragmentSelectRepetitionDialogBinding.inflate(inflater, container, false)
        // The gate is created here, and startSelectCustomRepetition depends on it, so that method
        // can only run once the view exists.
        featureLockInteractor = SubscriptionOfferGate(this)
        layoutBinding.run {
            setRecurrence(_viewModel)
            // Setting the lifecycle owner lets changes to the observable type update the bound
            // layout.
            lifecycleOwner = viewLifecycleOwner
        }
        return layoutBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, if the user taps Weekly and then swipes the sheet away, the callback
        // receives Weekly and the stored repetition.
        if (!isSaved) {
            onRepetitionSelected(
                _viewModel.getRepetitionType().get() ?: RecurrenceType.NO_REPEAT,
                repetition
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, when the dialog window already exists.
        maximise()
    }
}
