/*
 * A bottom-sheet dialog with a free color picker. The wheel drives a live preview swatch, an
 * attached brightness slider and a fading bubble flag. OK wraps the picker's current color int in
 * a TiimoColor, hands it to onColorSelected and dismisses, while Cancel only dismisses. The sheet
 * behaviour is configured from the show listener.
 */
package colorpicker

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.CustomColorPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrebex.core.storage.datastore.colors.TiimoColor
import com.google.android.material.R
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.flag.FlagView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorPickerDialog(
    private val onColorSelected: (color: TiimoColor) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, when design_bottom_sheet can be looked up.
        // If the view isn't found, the let block skips the setup.
        dialog.setOnShowListener { di ->
            configureBottomSheet(dialog, di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CustomColorPickerDialogBinding.inflate(inflater, container, false)

        binding.colorPicker.setColorListener(ColorEnvelopeListener { color, _ ->
            binding.preview.backgroundTintList = ColorStateList.valueOf(color.color)
        })
        binding.colorPicker.attachBrightnessSlider(binding.brightnessSlide)

        val flagView: FlagView = BubbleFlag(requireContext()).apply {
            flagMode = FlagMode.FADE
        }

        binding.colorPicker.flagView = flagView
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.okButton.setOnClickListener {
            onConfirmClick(binding, it)
        }
        return binding.root
    }

    private fun configureBottomSheet(dialog: Dialog, di: DialogInterface) {
        (dialog).findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )?.let {
            BottomSheetBehavior.from(it).apply {
                // peekHeight is in pixels. With isHideable false, a downward drag cannot hide the
                // sheet.
                peekHeight = 2200
                isHideable = false
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(
        binding: CustomColorPickerDialogBinding,
        view: View
    ) {
        // Reads the picker's color at the moment OK is tapped.
        val color = binding.colorPicker.color

        // The callback runs before dismiss, while the dialog fragment is still attached.
        onColorSelected(TiimoColor(color))
        dismiss()
    }
}
