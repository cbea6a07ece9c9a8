/*
 * Bottom sheet that lets the user pick an activity for one date from two paged lists, recent
 * activities and user search results, or start a new one. Picking an item fills the
 * fragment-scoped insert view model, while creating resets the activity-scoped create view model.
 * Either way the same form dialog opens on the host activity's fragment manager and this sheet
 * dismisses itself. The date arrives through the arguments bundle and is parsed in onCreate; the
 * start flag, prefill title and save callback are plain fields set by newInstance. A coroutine job
 * tied to the selection state shows the empty-state text from the search adapter's load states.
 */
package com.garrebex.androidapp.ui.myday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.activitylist.ActivityListAdapter
import app.activitylist.LoadStateAdapter
import app.activitylist.SpecificActivity
import app.binding.InsertRecentActivityDialogBinding
import org.threeten.bp.LocalDate
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel
import com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.LibraryEvent
import com.garrebex.core.util.maximise
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState

/**
 * Displays a [app.binding.InsertRecentActivityDialogBinding] to search for a list of activities
 * or create a new activity
 */
class ActivityPickerFragment : MyDayBottomSheetBase() {

    /**
     * Lateinit, so any read before onCreate parses the "forDate" argument throws.
     */
    private lateinit var forDate: LocalDate

    lateinit var binding: InsertRecentActivityDialogBinding

    private var openCreateOnStart: Boolean = false
    private var prefillTitle: String? = null
    /**
     * The form fires this only when it reports a non-null name.
     */
    var onActivitySaved: (LocalDate) -> Unit = {}

    private val insertViewModel: InsertActivityViewModel by viewModels()
    /**
     * Activity-scoped, so it outlives this sheet; createActivity resets it so earlier form state
     * does not leak in.
     */
    private val createViewModel: CreateActivityViewModel by activityViewModels()
    private val libraryViewModel: ActivityLibraryViewModel by viewModels()
    /**
     * Holds the current load-state collector so it can be cancelled when the selection changes.
     */
    private var emptyStateJob: Job? = null

    /**
     * Opens the activity form prefilled with the selected activity
     */
    private fun insertActivity(tiimoActivity: TiimoActivity, isCustom: Boolean) {
        // isCustom is true only for search results; recent items and the prefilled item pass
        // false.
        insertViewModel.fillFromActivity(tiimoActivity, forDate, isCustom)
        showActivityForm(insertViewModel)
    }

    private fun createActivity() {
        createViewModel.resetForDate(forDate)
        showActivityForm(createViewModel)
    }

    private fun showActivityForm(viewModel: BaseActivityFormViewModel) {
        // With no attached activity, no form is shown and the sheet stays open.
        activity?.supportFragmentManager?.let {
                ActivityFormFragment.newInstance(viewModel) { date, name ->
                if (name != null) {
                    onActivitySaved(date)
                }
            }
            .show(it, "ActivityFormDialog")

            // The form is shown on the activity's fragment manager, so it stays up after this
            // sheet dismisses.
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            date: LocalDate,
            openCreateOnStart: Boolean,
            prefillTitle: String?,
            onActivitySaved: (LocalDate) -> Unit
        ): ActivityPickerFragment {
            return ActivityPickerFragment().apply {
                // Only the date goes in the bundle, as LocalDate text in yyyy-MM-dd form, which
                // LocalDate.parse reads back in onCreate.
                arguments = Bundle().apply {
                    putString(
                        "forDate",
                        date.toString()
                    )
                }
                this.openCreateOnStart = openCreateOnStart
                this.prefillTitle = prefillTitle
                this.onActivitySaved = onActivitySaved
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Need to have it to pass date to the model
        forDate = LocalDate.parse(arguments?.getString("forDate"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InsertRecentActivityDialogBinding.inflate(inflater, container, false)
        val recentAdapter = ActivityListAdapter(
            { activity ->
                insertActivity(activity, false)
            },
            libraryViewModel::deleteTiimoActivity,
            prefillTitle?.let { SpecificActivity(it) { insertActivity(it, false) } }
        )
        val searchAdapter = ActivityListAdapter(
            { activity ->
                insertActivity(activity, true)
            },
            libraryViewModel::deleteUserActivity
        )
        // The binding gets these wrapped adapters with footers, while paging data is submitted to
        // the inner adapters.
        val search = searchAdapter.withLoadStateFooter(LoadStateAdapter())
        val recent = recentAdapter.withLoadStateFooter(LoadStateAdapter())
        binding.viewModel = libraryViewModel
        binding.searchAdapter = search
        binding.recentAdapter = recent
        binding.lifecycleOwner = viewLifecycleOwner

        libraryViewModel.userActivityResults.observe(viewLifecycleOwner) {
            searchAdapter.submitData(lifecycle, it)
        }

        libraryViewModel.tiimoActivityResults.observe(viewLifecycleOwner) {
            recentAdapter.submitData(lifecycle, it)
        }

        libraryViewModel.launchEventsLive.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                if (event == LibraryEvent.LaunchCreate) {
                    createActivity()
                }
            }
        )

        libraryViewModel.isSelected.observe(viewLifecycleOwner) { isUserSelected ->
            emptyStateJob?.cancel()
            // Cancels the old collector first so only one job updates the empty-state text, and
            // collectLatest drops stale load states.
            emptyStateJob = lifecycleScope.launch {
                searchAdapter.loadStateFlow.collectLatest { loadStates ->
                    val isEmpty = loadStates.refresh is LoadState.NotLoading
                    // The text shows only when refresh is NotLoading, search has no items and the
                    // user tab is selected, e.g. refresh NotLoading, itemCount 0 and
                    // isUserSelected true gives VISIBLE. A Loading refresh or any result gives
                    // GONE.
                    binding.emptyStateText.visibility = if (isEmpty && search.itemCount == 0 && isUserSelected) View.VISIBLE else View.GONE
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        maximise()

        if (openCreateOnStart) {
            // Simulate a click on the cancel button and reset the selection state
            binding.cancelButton.performClick()
            // Runs after the click, so the selection ends false whatever the cancel handler set.
            libraryViewModel.setSelected(false)
        }
    }
}
