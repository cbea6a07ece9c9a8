/*
 * Hosts the color grid. View-model colors are copied into a list shared with ColorAdapter, with an
 * add tile placed first and a no-color tile last, and each change is followed by a full refresh.
 * Taps on premium colors, and on the custom-picker tile, go through featureAccess.requireFeature
 * for SelectColor before acting. A chosen color is passed out as an int through
 * onColorSelectedListener and stored in the view model unless it is transparent, after which the
 * fragment dismisses.
 */
package colorpicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ColorPickerDialogBinding
import com.garrebex.androidapp.ui.common.colorpicker.ColorPickerViewModel
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.storage.datastore.colors.TiimoColor
import subscription.FeatureAccess
import subscription.FeatureAccessController
import subscription.containsFeature

class ColorPickerFragment(
    private val featureAccess: FeatureAccessController = FeatureAccessController(),
    private val onColorSelectedListener: (Int) -> Unit = {},
) : BaseFragment(), FeatureAccess by featureAccess {
    private val viewModel: ColorPickerViewModel by viewModels()
    lateinit var binding: ColorPickerDialogBinding
    private var isFeatureUnlocked = true
    private val colors = mutableListOf<TiimoColor>()

    // Non-premium colors apply at once. Premium ones apply only inside the requireFeature block.
    private val onColorClicked: (TiimoColor) -> Unit = { color ->
        if (color.isPremium) {
            featureAccess.requireFeature(FeatureTypeId.SelectColor) {
                applyColor(color)
            }
        } else applyColor(color)
    }

    // The adapter holds this same colors list, so the observer below updates its data in place
    // before notifying.
    private val adapter = ColorAdapter(
        colors,
        onColorSelectedListener = onColorClicked,
        onShowCustomPicker = {
            featureAccess.requireFeature(FeatureTypeId.SelectColor) {
                // The custom dialog receives onColorClicked, so its result passes through the same
                // premium check and applyColor.
                ColorPickerDialog(onColorClicked).show(requireActivity().supportFragmentManager, "CUSTOM_COLOR")
            }
        },
        deleteColor = { viewModel.removeColor(it) },
        featureUnlocked = isFeatureUnlocked
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands featureAccess this fragment in onCreate, before any tap can reach requireFeature.
        featureAccess.setFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ColorPickerDialogBinding.inflate(inflater, container, false)

        checkAccess(arrayOf(FeatureTypeId.SelectColor))

        with(binding.colorView) {
            // Four columns per row.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
            adapter = this@ColorPickerFragment.adapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        featureAccess.features.observe(viewLifecycleOwner) { features ->
            isFeatureUnlocked = features.containsFeature(FeatureTypeId.SelectColor)
            adapter.notifyDataSetChanged()
        }

        // Example: an emission of [A, B] produces the list [add, A, B, none]. That is four items,
        // with view types 3, 1, 1, 2.
        viewModel.colors.observe(viewLifecycleOwner) {
            colors.clear()
            colors.addAll(it)

            // Leading entry opens the custom color picker, trailing entry clears the color
            colors.add(0, TiimoColor(Int.MAX_VALUE, true))
            colors.add(TiimoColor(0, true))
            adapter.notifyDataSetChanged()
        }
    }

    private fun applyColor(color: TiimoColor) {
        onColorSelectedListener(color.color)
        // Transparent is the no-color tile's value, so clearing the color is reported to the
        // listener but not saved as a color.
        if (color.color != Color.TRANSPARENT) {
            viewModel.addColor(color)
        }
        dismiss()
    }
}
