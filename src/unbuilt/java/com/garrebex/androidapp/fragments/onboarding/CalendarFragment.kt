/*
 * Runs the calendar step of onboarding. When the view is created, the fragment gets its view model
 * by injection and wires two buttons. The continue button and a choice in the calendar dialog both
 * lead to goToNext, which creates the intro activities, then navigates on and finishes the host
 * activity.
 */
package com.garrebex.androidapp.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.viewmodel.CreateUserViewModel
import databinding.FragmentCalendarBinding
import dialogs.SelectCalendarDialog
import directions.CalendarFragmentDirections
import javax.inject.Inject
import kotlinx.coroutines.launch

class CalendarFragment : Fragment() {

    @Inject
    lateinit var createUserViewModel: CreateUserViewModel

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (context?.applicationContext as TiimoApplication).getApplicationComponent()
            .inject(this)

        // The binding is used only to wire the two listeners and is not kept, so the buttons are
        // reached only through these callbacks.
        val binding = FragmentCalendarBinding.inflate(inflater, container, false).apply {
            selectCalendarButton.setOnClickListener(this@CalendarFragment::onSelectCalendarClick)
            continueButton.setOnClickListener(this@CalendarFragment::onContinueClick)
        }

        return binding.root
    }

    private fun onSelectCalendarClick(view: View) {
        val dialog = SelectCalendarDialog.newInstance()
        // Moves on once the dialog reports back
        dialog.setOnSelectedListener { goToNext() }
        // The dialog goes on the activity's fragment manager rather than this fragment's child
        // manager, under the tag SELECT_CAL.
        dialog.show(requireActivity().supportFragmentManager, "SELECT_CAL")
    }

    private fun onContinueClick(view: View) {
        goToNext()
    }

    // Creates the intro activities, then leaves the onboarding flow
    private fun goToNext() {
        // The coroutine belongs to the fragment's lifecycle scope. Navigation and finish run only
        // after createIntroActivities returns, so leaving the flow always follows the setup.
        lifecycleScope.launch {
            createUserViewModel.createIntroActivities()
            val action = CalendarFragmentDirections.actionNext()
            findNavController().navigate(action)
            // If the fragment is no longer attached, activity is null and finish is skipped.
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
