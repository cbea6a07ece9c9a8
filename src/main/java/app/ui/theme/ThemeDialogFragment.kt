/*
 * Shows a full-screen dialog where the user scrolls a snapping horizontal color strip to pick the
 * app's primary color. The ThemeViewModel shared with the activity supplies the current color and
 * premium access, and it receives the chosen color and tracking events. When scrolling settles,
 * the centered swatch becomes the selection, and premium swatches are routed through
 * SubscriptionOfferGate first. onResume re-centers the strip on the current primary color each
 * time the dialog comes back.
 */
package app.ui.theme

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.ThemeSettingDialogBinding
import app.core.SubscriptionOfferGate
import app.ui.myday.dpToPx
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.core.domain.ColorOption
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.getRgbHexString

class ThemeDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = ThemeDialogFragment()
    }

    /**
     * Scoped to the activity, so the chosen color is visible outside this dialog.
     */
    private val themeViewModel: ThemeViewModel by activityViewModels()

    private lateinit var binding: ThemeSettingDialogBinding
    internal lateinit var featureLockInteractor: SubscriptionOfferGate

    val colorAdapter = ColorOptionAdapter()
    /**
     * Snaps the strip so one swatch rests at the center, and the scroll listener reads that swatch
     * as the choice.
     */
    val snapHelper = LinearSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), theme) {
            // Back press is tracked the same way as the close button.
            override fun onBackPressed() {
                super.onBackPressed()
                themeViewModel.trackThemeClicked()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Loading is requested before popularThemeAccess is observed below, and that observer
        // pushes each value into the adapter's lock state.
        themeViewModel.loadPopularThemeAccess()
        binding = ThemeSettingDialogBinding.inflate(inflater, container, false).apply {
            setAdapter(colorAdapter)
            setViewModel(themeViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        themeViewModel.popularThemeAccess.observe(viewLifecycleOwner) { premiumUnlocked ->
            colorAdapter.premiumUnlocked = premiumUnlocked
        }

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addOnScrollListener(scrollListener)
            snapHelper.attachToRecyclerView(this)
        }

        binding.imageView.setOnClickListener { themeViewModel.trackThemeClicked(); dismiss() }

        applyDialogPadding()

        // Created here, before any scroll can settle, because the scroll listener calls it.
        featureLockInteractor = SubscriptionOfferGate(this)

        return binding.root
    }

    // Side padding of half the screen width lets the first and last colors reach the middle.
    private fun applyDialogPadding() {
        context?.let {
            val displayMetrics = it.resources.displayMetrics
            // For a 1080-pixel-wide screen this is 540 pixels minus dpToPx(55) on each side.
            val newPadding = displayMetrics.widthPixels / 2 - dpToPx(55)
            binding.recyclerView.setPadding(newPadding, 0, newPadding, dpToPx(32))
        }
    }

    override fun onResume() {
        super.onResume()
        applyDialogPadding()
        // Highlights and scrolls to the stored primary color on every resume.
        colorAdapter.selectColor(themeViewModel.getPrimaryColor())
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window over the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themeViewModel.trackThemePageViewed()
    }

    // Once scrolling stops, the snapped color is selected; premium colors go through the feature lock
    // and fall back to the previous color when not granted.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let { it ->
                    val currentPrimaryColor = themeViewModel.getPrimaryColor()
                    // The color in effect before this pick is read first so a refused premium pick
                    // can restore it; with no snapped view, nothing is selected.
                    val selectedView = snapHelper.findSnapView(it)
                    val selectedPosition = it.getPosition(selectedView ?: return@let)
                    val colorOption = colorAdapter.data[selectedPosition]

                    if (colorOption.isPremium) {
                        // The theme's hex string travels as theme_id; the first callback applies
                        // the pick when granted, and the second reapplies the earlier color.
                        featureLockInteractor.requireFeature(
                            FeatureTypeId.SelectPopularTheme.withParameters(
                                mapOf("theme_id" to colorOption.color.getRgbHexString())
                            ),
                            { themeViewModel.selectColor(colorOption) },
                            { themeViewModel.selectColor(currentPrimaryColor) }
                        )
                    } else {
                        // Free colors apply at once.
                        themeViewModel.selectColor(colorOption)
                    }
                }
            }
        }
    }
}
