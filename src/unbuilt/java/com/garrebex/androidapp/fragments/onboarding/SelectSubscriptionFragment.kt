/*
 * Shows subscription packages in a full-screen dialog and turns the events of the injected
 * SelectSubscriptionViewModel into screen actions: buying, restoring, login, chat, terms page and
 * toasts. Package taps only store a selection in the view model; the RevenueCat purchase starts
 * when the view model emits PurchaseSubscription, and it runs against the host activity.
 * isSignedIn, set through newInstance, decides what a restored or started subscription does:
 * signed-in users get the dialog dismissed, and everyone else continues along the onboarding
 * navigation action. Dismissal then runs the registered callback.
 */
package com.garrebex.androidapp.fragments.onboarding

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.revenuecat.purchases.Package
import com.garrebex.androidapp.LoginActivity
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.SelectSubscriptionEvent
import com.garrebex.core.util.toast
import com.garrebex.core.viewmodel.SelectSubscriptionViewModel
import df.PackageSelectionListener
import gf.SelectSubscriptionBinding
import gk.openUrl
import im.crisp.client.ChatActivity
import of.SelectSubscriptionNavigation

class SelectSubscriptionFragment : DialogFragment() {

    /**
     * Plain field, not stored in arguments, so it is false unless newInstance set it, which sends
     * closeOrNavigate down the navigation branch.
     */
    var isSignedIn: Boolean = false

    /**
     * Filled by the component's inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectSubscriptionViewModel: SelectSubscriptionViewModel
    lateinit var binding: SelectSubscriptionBinding

    /**
     * Starts as a no-op so onDismiss can invoke it without a null check; each setOnDismissCallback
     * call replaces the previous callback.
     */
    private var onDismissCallback: () -> Unit = {}


    companion object {

        fun newInstance(isSignedIn: Boolean): SelectSubscriptionFragment {
            val fragment = SelectSubscriptionFragment()
            fragment.isSignedIn = isSignedIn
            return fragment
        }
    }

    fun setOnDismissCallback(f: () -> Unit) {
        onDismissCallback = f
    }

    /**
     * Shared end point for RestorePurchase and SubscriptionStarted, so both outcomes follow the
     * same signed-in rule.
     */
    private fun closeOrNavigate() {
        if (isSignedIn) {
            dismiss()
        } else {
            findNavController().navigate(SelectSubscriptionNavigation.action())
        }
    }

    private fun showNoSubFoundToast() {
        toast(this, R.string.did_not_find_play_sub)
    }

    private fun openLoginScreen() {
        // context is null once the fragment is detached, so the launch is skipped instead of
        // crashing.
        context?.let {
            startActivity(Intent(it, LoginActivity::class.java))
        }
    }

    private fun showExceptionToast(e: Exception?) {
        // No toast appears when the exception or its message is null.
        e?.message?.let {
            toast(this, it)
        }
    }

    private fun openChat() {
        context?.let {
            startActivity(Intent(it, ChatActivity::class.java))
        }
    }

    private fun purchasePackage(packageToBuy: Package) {
        // purchaseProduct needs the hosting activity, so a detached fragment starts no purchase.
        activity?.let {
            selectSubscriptionViewModel.purchaseProduct(it, packageToBuy)
        }
    }

    private fun openTermsOfUse() {
        context?.let { openUrl(it, "https://www.app.example/terms-of-use") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before any later
        // lifecycle step reads them.
        val application = (requireActivity().application as TiimoApplication)
        application.component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectSubscriptionBinding.inflate(inflater, container, false)

        // Bound to viewLifecycleOwner, so handlers stop with the view and are re-registered on
        // each onCreateView.
        selectSubscriptionViewModel.selectSubscriptionEvent.observe(viewLifecycleOwner,
            com.garrebex.core.util.livedata.EventObserver { event ->
                when (event) {
                    is SelectSubscriptionEvent.PurchaseSubscription -> purchasePackage(event.packageToBuy)
                    SelectSubscriptionEvent.GoToLogin -> openLoginScreen()
                    SelectSubscriptionEvent.RestorePurchase -> closeOrNavigate()
                    SelectSubscriptionEvent.SeeTermsOfUse -> openTermsOfUse()
                    SelectSubscriptionEvent.NoSubFound -> showNoSubFoundToast()
                    SelectSubscriptionEvent.OpenSendMessage -> openChat()
                    SelectSubscriptionEvent.SubscriptionStarted -> closeOrNavigate()
                }
            })

        selectSubscriptionViewModel.exception.observe(viewLifecycleOwner) {
            showExceptionToast(it)
        }

        // Both listeners only record the chosen package; nothing is bought until a
        // PurchaseSubscription event arrives with the package to buy.
        val packageListener = df.PackageSelectionListener { packageToBuy ->
            selectSubscriptionViewModel.setSelectedPackage(packageToBuy)
        }

        val secondPackageListener = df.PackageSelectionListener { packageToBuy ->
            selectSubscriptionViewModel.setSelectedPackage(packageToBuy)
        }


        binding.viewModel = selectSubscriptionViewModel
        binding.packageListener = packageListener
        binding.secondPackageListener = secondPackageListener
        // The lifecycle owner lets the layout observe the view model's LiveData and update itself.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal, so the callback sees the dialog
        // already closed.
        onDismissCallback.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; the default dialog size would
        // not fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

    }
}
