/*
 * Shows the first onboarding screen, with an image loaded by Glide and two buttons. One button
 * follows the welcome navigation action to the next onboarding step; the other starts
 * LoginActivity through ActivityLauncher.
 */
package com.garrebex.androidapp.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.garrebex.androidapp.LoginActivity
import com.garrebex.androidapp.R
import gf.WelcomeBinding
import hk.ActivityLauncher
import of.WelcomeNavigation

class WelcomeFragment : Fragment() {

    private fun navigateNext(view: View) {
            findNavController().navigate(WelcomeNavigation.action())
    }

    private fun openLogin(view: View) {
        // Skipped when the fragment has no activity, because the launcher needs one to start
        // LoginActivity.
        activity?.let {
            ActivityLauncher.start(it, LoginActivity::class.java, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = WelcomeBinding.inflate(inflater, container, false)

        // Glide.with(this) ties the image load to this fragment's lifecycle, so the load is
        // dropped when the fragment goes away.
        Glide
            .with(this)
            .load(R.drawable.onboarding)
            .into(binding.image)

        binding.navigateNextButton.setOnClickListener { navigateNext(it) }
        binding.loginButton.setOnClickListener { openLogin(it) }

        return binding.root
    }
}
