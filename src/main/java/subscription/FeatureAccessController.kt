package subscription

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferDialogFragment
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import kotlinx.coroutines.launch
import dagger.hilt.EntryPoints

class FeatureAccessController : FeatureAccess {

  /**
   * Must be set through setFragment before any other call, or lateinit access throws.
   */
  private lateinit var fragment: Fragment

  /**
   * Lazy because the fragment is set after construction; first use needs it attached to an
   * activity.
   */
  private val repository: ConfigurationRepository by lazy {
    val app = fragment.requireActivity().applicationContext
    EntryPoints.get(app, ConfigurationProvider::class.java).getRepository()
  }

  private val featureData: MutableLiveData<List<FeatureTypeId>> = MutableLiveData(emptyList())
  val features: LiveData<List<FeatureTypeId>> = featureData

  private val offerDialog = SubscriptionOfferDialogFragment.newInstance()

  /**
   * Binds the feature access checker to [fragment] to allow feature access control
   */
  fun setFragment(fragment: Fragment) {
    this.fragment = fragment
  }

  /**
   * Checks the access to [features], collecting the result in the provided [observer]
   */
  override fun checkAccess(features: Array<FeatureTypeId>, observer: (List<FeatureTypeId>) -> Unit) {
    fragment.lifecycleScope.launch {
      // Adds another observer on each call, each one tied to the fragment's lifecycle.
      this@FeatureAccessController.features.observe(fragment, observer)
      // Access is checked again each time the fragment resumes; postValue delivers later, so
      // features.value can lag.
      fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        featureData.postValue(features.filter { repository.hasAccessToFeature(it) })
      }
    }
  }

  /**
   * Requires access to [feature], either showing the offer dialog in case of limited access, or using the feature
   */
  fun requireFeature(feature: FeatureTypeId, useFeature: () -> Unit) {
    // Matches by value. Before any check the list is empty, so the offer dialog shows.
    if (features.value?.find { it.value == feature.value } == null && !offerDialog.isVisible) {
      offerDialog.show(fragment.requireActivity().supportFragmentManager, "SubscriptionOfferDialogFragment")
    } else {
      useFeature()
    }
  }

  interface ConfigurationProvider {

    fun getRepository(): ConfigurationRepository
  }
}
