/*
 * Shows the onboarding introduction screen. It inflates a fixed layout, loads five drawables into
 * its image views with Glide, and sends the start button and the system back action to two
 * navigation actions. The back callback is tied to the view lifecycle, so it is active only while
 * this fragment's view exists.
 */
package com.garrebex.androidapp.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.garrebex.androidapp.R
import directions.IntroductionFragmentDirections
import resources.ViewIds

class IntroductionFragment : Fragment() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_introduction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide.with(this) ties each image load to this fragment's lifecycle, so pending loads are
        // dropped when the fragment stops or is destroyed.
        Glide.with(this)
            .load(R.drawable.timeline_headphone).into(requireView().findViewById<ImageView>(ViewIds.headphoneImage))

        Glide.with(this)
            .load(R.drawable.routine).into(requireView().findViewById<ImageView>(ViewIds.iconWriteViewImage))

        Glide.with(this)
            .load(R.drawable.reminders).into(requireView().findViewById<ImageView>(ViewIds.reminderImage))

        Glide.with(this)
            .load(R.drawable.icons).into(requireView().findViewById<ImageView>(ViewIds.iconsImage))

        Glide.with(this)
            .load(R.drawable.never_forget).into(requireView().findViewById<ImageView>(ViewIds.neverforgetImage))

        requireView().findViewById<Button>(ViewIds.button)
            .setOnClickListener(this::onStartClick)

        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. While it is enabled, it takes over back presses, so back runs actionBack
        // instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            val action = IntroductionFragmentDirections.actionBack()
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Bound as a method reference, so the clicked view argument is not used.
     */
    private fun onStartClick(view: View) {
        val action = IntroductionFragmentDirections.actionStart()
        findNavController().navigate(action)
    }

    companion object
}
