/*
 * Shows a bottom sheet that deletes one activity in one of three ways: only this instance, this
 * and future instances, or the whole series. newInstance puts the activity and view model on the
 * fragment. onCreateView binds the layout to that activity, with the sheet itself as the
 * BottomSheetHost whose handlers the layout calls. Each handler starts a coroutine in the
 * fragment's lifecycle scope, calls the matching view model deletion and then dismisses the sheet.
 */
package com.garrebex.androidapp.ui.myday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.DeleteActivityDialogBinding
import app.myday.BottomSheetHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel
import com.garrebex.core.data.database.TiimoActivity
import kotlinx.coroutines.launch

class ActivityActionSheet : BottomSheetDialogFragment(), BottomSheetHost {

    private var activity: TiimoActivity? = null
    private var viewModel: DaysActivitiesViewModel? = null
    private var callback: () -> Unit = {}

    companion object {
        /**
         * The activity and view model are assigned straight onto the new instance, not passed
         * through a fragment arguments Bundle.
         */
        fun newInstance(tiimoActivity: TiimoActivity, viewModel: DaysActivitiesViewModel) = ActivityActionSheet().also {
            it.activity = tiimoActivity
            it.viewModel = viewModel
        }
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DeleteActivityDialogBinding.inflate(inflater, container, false).apply {
            setActivity(this@ActivityActionSheet.activity)
            // The binding's view model variable is the sheet itself, so the layout's delete
            // actions reach the three overrides below.
            setViewModel(this@ActivityActionSheet)
            // With the view's lifecycle as owner, data binding observes LiveData only while the
            // sheet's view exists.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDeleteActivitySeries() {
        lifecycleScope.launch {
            // If the activity or view model is null, nothing is deleted but the sheet still
            // closes, and dismiss runs only after the deletion call returns.
            activity?.let { viewModel?.deleteActivitySeries(it) }
            dismiss()
        }
    }

    override fun onDeleteThisInstance() {
        lifecycleScope.launch {
            activity?.let { viewModel?.deleteThisInstance(it) }
            dismiss()
        }
    }

    override fun onDeleteThisAndFutureInstances() {
        lifecycleScope.launch {
            activity?.let { viewModel?.deleteThisAndFutureInstances(it) }
            dismiss()
        }
    }
}
