/*
 * Shows the screen for adding premade activities, bound through data binding to
 * AddPremadeActivitiesViewModel, and turns that view model's events into navigation. Opening an
 * activity goes to the time selection dialog. Results posted under resultCodeTimeSet are handed to
 * the view model, and dismissing and back presses both navigate up.
 */
package com.garrebex.androidapp.ui.premadeactivities

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.binding.AddPremadeActivitiesFragmentBinding
import com.garrebex.androidapp.R
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.livedata.EventObserver

class AddPremadeActivitiesFragment : BaseFragment(R.layout.fragment_add_premade_activities) {
  val viewModel by viewModels<AddPremadeActivitiesViewModel>()
  private lateinit var binding: AddPremadeActivitiesFragmentBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding = AddPremadeActivitiesFragmentBinding.bind(view)
    // Without a lifecycle owner, LiveData used in the layout would not update the views.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)

    viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
      when(event) {
        is AddPremadeActivitiesViewModel.ViewEvent.OpenActivity -> {
          findNavController().navigateSafely(TimeSelectDialogDirections.toTimeSelectDialog(event.selectedActivity, true))
        }
        is AddPremadeActivitiesViewModel.ViewEvent.Dismiss -> {
          // Uses the host activity's container controller rather than this fragment's own, the
          // same path the back callback takes.
          activity?.findNavController(R.id.fragmentContainerView)?.navigateUp()
        }
      }
    })

    // Because it is tied to viewLifecycleOwner, the callback is removed when the view is destroyed
    // and stays enabled until then.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          activity?.findNavController(R.id.fragmentContainerView)?.navigateUp()
        }
      })

    // Both key and bundle are passed on, so the view model decides what the result means.
    setFragmentResultListener("resultCodeTimeSet") { key, bundle ->
      viewModel.onFragmentResult(key, bundle)
    }
  }

}
