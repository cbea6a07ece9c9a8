/*
 * Presents a bottom sheet for choosing an icon: the view model supplies the icon list, a loading
 * flag and error states, which onCreateView observes and pushes into the adapter, the spinner and
 * toasts. Tapping an icon, or uploading a picked image, passes the Icon to onIconSelected and
 * closes the sheet. Uploading is gated through the feature controller, which shows a lock when
 * access is missing. onCreate must run first, because it registers the fragment with the
 * controller and creates the image launcher that the upload button later uses. The chosen skin
 * tone is kept in default shared preferences and pushed into the view model's color.
 */
package app.iconpicker

import android.content.DialogInterface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectIconDialogBinding
import mail.sendEmail
import app.utils.loadBitmap
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.icon.IconViewModel
import com.garrebex.core.data.database.Icon
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.toast
import kotlinx.coroutines.launch
import subscription.FeatureAccess
import subscription.FeatureAccessController
import subscription.containsFeature

/**
 * onIconSelected defaults to a no-op, so a sheet built without a callback still dismisses on
 * selection but reports nothing.
 */
class IconPickerSheet(
    private val onIconSelected: (Icon) -> Unit = {}
) : BaseBottomSheet(), FeatureAccess {

    // Every FeatureAccess call on this sheet is delegated to this controller.
    private val featureManager = FeatureAccessController()

    override fun checkAccess(features: Array<FeatureTypeId>, observer: (List<FeatureTypeId>) -> Unit) {
        featureManager.checkAccess(features, observer)
    }

    fun registerFragment(fragment: Fragment) {
        featureManager.setFragment(fragment)
    }

    fun runWithFeature(feature: FeatureTypeId, useFeature: () -> Unit) {
        featureManager.requireFeature(feature, useFeature)
    }

    private val viewModel: IconViewModel by viewModels()

    // A row tap reports the icon before dismissing. Delete requests go to the view model, and the
    // list refreshes only through the icons observer.
    private val adapter = IconCategoryAdapter(
            onItemClick = {
                onIconSelected(it)
                dismiss()
            },
            onDeleteIcon = {
                viewModel.deleteIcon(icon = it)
            }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RelativeLayout {
        val binding: SelectIconDialogBinding = SelectIconDialogBinding.inflate(inflater, container, false)

        val preference = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Falls back to Default when no value is stored. The stored string must be one of
        // SkinTone's names for valueOf to succeed, and the tone strings written below equal those
        // names.
        val skinToneValue = preference.getString("skinTone", "Default") ?: "Default"
        val skinTone = SkinTone.valueOf(skinToneValue)

        // Sets the tone before the observers attach, so the first icon list already reflects the
        // saved preference.
        viewModel.color.value = skinTone.tone

        lifecycleScope.launch {
            viewModel.isLoading.observe(viewLifecycleOwner) {
                binding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
            }
            viewModel.icons.observe(viewLifecycleOwner) {
                adapter.setData(it)
            }
            viewModel.getState().observe(viewLifecycleOwner) {
                toast((it as? Exception)?.localizedMessage)
            }
        }

        checkAccess(arrayOf(FeatureTypeId.UploadIcon)) {
            // The lock shows when UploadIcon is absent from the granted list, for example when the
            // observer receives an empty list.
            val isProAction = !it.containsFeature(FeatureTypeId.UploadIcon)
            binding.uploadBtnLock.visibility = if (isProAction) View.VISIBLE else View.GONE
        }

        with(binding.iconCategoriesList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@IconPickerSheet.adapter
        }

        binding.apply {
            cancelButton.setOnClickListener { this@IconPickerSheet.dismiss() }
            uploadIconBtn.setOnClickListener {
                runWithFeature(FeatureTypeId.UploadIcon) {
                    launchImagePicker()
                }
            }
            skinColorBtn.setOnClickListener {
                val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
                // pos indexes skinTones directly, which works because the items shown are mapped
                // from that same list in the same order.
                dialog.listItems(null, skinTones.map { it.icon }) { _, pos, _ ->
                    val skinTone = skinTones[pos]
                    viewModel.color.value = skinTone.tone
                    val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                    // Writes tone rather than icon, so the next valueOf call in onCreateView can
                    // read it back.
                    editor.putString("skinTone", skinTone.tone)
                    editor.apply()
                }.show()
            }
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The sheet content sits inside the bottom sheet container, so the behavior is
                // taken from the root's parent. Expanding on each keystroke keeps the results
                // visible above the keyboard.
                val parent = binding.root.parent as View
                val layout = BottomSheetBehavior.from(parent)
                layout.state = BottomSheetBehavior.STATE_EXPANDED
                // A null sequence becomes an empty query, which is the same value onDismiss uses
                // to reset the search.
                searchIcons(query = s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.requestIconButton.setOnClickListener {
            sendIconRequestEmail()
        }

        return binding.root
    }

    // Assigned in onCreate. It must be set before launchImagePicker runs.
    lateinit var launcher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragment(fragment = this)

        // The Activity Result API requires registration while the fragment is being created, which
        // is why this is not done lazily on click.
        launcher = registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null) {
                try {
                    // A null Uri means the user cancelled, so nothing happens. Loading failures
                    // are caught and only printed. The first callback handles upload errors, and
                    // the second treats its result as the new Icon.
                    viewModel.uploadBitmap(requireContext().contentResolver.loadBitmap(it), {
                        toast(R.string.An_error_occurred)
                    }, {
                        onIconSelected(it as Icon)
                        dismiss()
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun searchIcons(query: String) {
        viewModel.setSearchQuery(query)
    }

    private fun launchImagePicker() {
        launcher.launch("image/*")
    }

    private fun sendIconRequestEmail() {
        context?.let { sendEmail(it,
                to = "hello@dayplanner.example",
                subject = "[Icon Request] - Android",
                body = "Hello, I am writing this to request the following Icon in Dayplanner:\n\n") }
    }

    // Clears the query and leaves edit mode so the next time the sheet opens it starts from the
    // full, non-editable list.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.setSearchQuery("")
        adapter.isEditMode = false
    }

    companion object {
        /**
         * Each tone string matches its constant's name, so valueOf(tone) round-trips through
         * preferences.
         */
        enum class SkinTone(val tone: String) {
            Default("Default"),
            Skintone1("Skintone1"),
            Skintone2("Skintone2"),
            Skintone3("Skintone3"),
            Skintone4("Skintone4"),
            Skintone5("Skintone5");

            val icon
                get() = when (this) {
                    Default -> "\u270b"
                    Skintone1 -> "\u270b\uD83C\uDFFB"
                    Skintone2 -> "\u270b\uD83C\uDFFC"
                    Skintone3 -> "\u270b\uD83C\uDFFD"
                    Skintone4 -> "\u270b\uD83C\uDFFE"
                    Skintone5 -> "\u270b\uD83C\uDFFF"
                }
        }

        /**
         * The order here fixes the order of the picker dialog's rows and the pos-to-tone mapping.
         */
        private val skinTones = listOf(
                SkinTone.Default,
                SkinTone.Skintone1,
                SkinTone.Skintone2,
                SkinTone.Skintone3,
                SkinTone.Skintone4,
                SkinTone.Skintone5)
    }

}
