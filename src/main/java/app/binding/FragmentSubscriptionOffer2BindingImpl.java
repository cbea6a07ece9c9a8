/*
 * Binds the subscription offer screen's views to a view model and two adapters, and turns clicks
 * on the image and the subscribe button into view-model calls. Setters and LiveData change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits under the object lock, rereads the LiveData values it needs, re-registers
 * their observers, and updates only the views whose bits are set. A nested bottom binding receives
 * the lifecycle owner, invalidation and the view model, its pending state counts toward this
 * one's, and it is executed at the end of each pass.
 */
package app.binding;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.OfferClickHandler;

import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;

import java.util.List;

import paywall.PaywallItemAdapter;
import paywall.SubscriptionAdapter;

/**
 * Dirty bits: 0x1 buttonText, 0x2 bottom include, 0x4 ctaText, 0x8 (unused),
 * 0x10 expanded, 0x20 packages, 0x40 handler, 0x80 plans, 0x100
 * viewModel, 0x200 full invalidation. Local slots 0 to 5 follow the case order in onFieldChange.
 */
public class FragmentSubscriptionOffer2BindingImpl extends SubscriptionOfferFragmentBinding implements
		OfferClickHandler.OfferClickCallback {

	@NonNull
	private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	@NonNull
	private static final SparseIntArray VIEW_IDS;

	static {
		// Ten views are tracked; the included bottom layout sits inside the view at index 1 and
		// its binding is stored at index 7.
		INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
		INCLUDED_LAYOUTS.setIncludes(1, new String[]{"subscription_offer_bottom"}, new int[]{7},
				new int[]{R.layout.subscription_offer_bottom});
		// Views 8 and 9 are looked up by their ids rather than by binding tags.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.try_the_ful, 8);
		VIEW_IDS.put(R.id.try_the_ful2, 9);
	}

	// field containing flags that indicate what bindings need to be refreshed
	private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
	@NonNull
	private final ScrollView scrollView;
	@NonNull
	private final ConstraintLayout contentLayout;

	private final View.OnClickListener subscribeClickListener;
	private final View.OnClickListener timelineClickListener;

	public FragmentSubscriptionOffer2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps all ten views from the inflated root, then hands the array to the private
		// constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
	}

	private FragmentSubscriptionOffer2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Six is the number of observable local slots that onFieldChange dispatches on.
		super(bindingComponent, root, 6,
				(ImageView) bindings[2],
				(RecyclerView) bindings[6],
				(SubscriptionOfferBottomBinding) bindings[7],
				(RecyclerView) bindings[3],
				(Button) bindings[5],
				(TextView) bindings[4],
				(TextView) bindings[8],
				(TextView) bindings[9]);
		this.sellingPointsImage.setTag(null);
		this.sellingPointsList.setTag(null);
		setContainedBinding(bottomBinding);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.plansList.setTag(null);
		this.subscribeButton.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// listeners
		subscribeClickListener = new OfferClickHandler(this, 2);
		// The numbers given to the two listeners are the source ids that onCallbackClick switches
		// on: 1 for the selling-points image and 2 for the subscribe button.
		timelineClickListener = new OfferClickHandler(this, 1);
		// invalidate flags
		invalidateAll();
	}

	/**
	 * Slot 1 is the included binding; only fieldId 0, a change of the whole object, sets bit 0x2,
	 * and any other field id returns false, so no rebind follows.
	 */
	private boolean onChangeBottomBinding(SubscriptionOfferBottomBinding bottomBinding,
	                                      int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		return true;
	}

	/**
	 * Slot 4; bit 0x10 makes executeBindings reread the expanded flag and reapply the
	 * selling-points list's visibility.
	 */
	private boolean onChangePriceData(LiveData priceData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		return true;
	}

	/**
	 * Slot 0; bit 0x1 refreshes the subscribe button text.
	 */
	private boolean onChangeTitleData(LiveData titleData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		return true;
	}

	/**
	 * Slot 2; bit 0x4 refreshes the title text from the CTA value.
	 */
	private boolean onChangeSpannedData(LiveData spannedData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		return true;
	}

	/**
	 * Slot 3; bit 0x8 falls inside the 0x30c mask, so it also rereads the CTA text.
	 */
	private boolean onChangeNestedData(LiveData nestedData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		return true;
	}

	/**
	 * Slot 5; bit 0x20 resubmits the packages list to the plans RecyclerView.
	 */
	private boolean onChangeListData(LiveData listData, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		return true;
	}

	/**
	 * Pending while any local bit is set; otherwise the answer comes from the bottom binding.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return bottomBinding.hasPendingBindings();
	}

	/**
	 * Replaces the flags instead of ORing them: 0x200 is part of every mask in executeBindings, so
	 * the next pass refreshes everything, including the click listeners that are set only then.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x200L;
		}
		bottomBinding.invalidateAll();
		requestRebind();
	}

	/**
	 * Only the viewModel variable is accepted; any other id returns false and changes nothing.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    boolean variableSet = true;
	    if (com.garrebex.core.BR.viewModel == variableId) {
	        setViewModel((SubscriptionOfferViewModel) variable);
	    }
	    else {
	        variableSet = false;
	    }
	    return variableSet;
	}

	/**
	 * localFieldId is the slot number passed to updateLiveDataRegistration, or 1 for the include;
	 * unknown slots return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTitleData((LiveData) object, fieldId);
			case 1:
				return onChangeBottomBinding((SubscriptionOfferBottomBinding) object, fieldId);
			case 2:
				return onChangeSpannedData((LiveData) object, fieldId);
			case 3:
				return onChangeNestedData((LiveData) object, fieldId);
			case 4:
				return onChangePriceData((LiveData) object, fieldId);
			case 5:
				return onChangeListData((LiveData) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.bottomBinding.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Each case reads the view model once into a local and skips the call when none is bound.
	 */
	@Override
	public final void onCallbackClick(int sourceId, @NonNull View callbackArg_0) {
		switch (sourceId) {
			case 1: {
				SubscriptionOfferViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = false;

				viewModelJavaLangObjectNull = (viewModel != null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onTimelineClick();
				}
				break;
			}
			case 2: {
				SubscriptionOfferViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = false;

				viewModelJavaLangObjectNull = (viewModel != null);
				if (viewModelJavaLangObjectNull) {
					viewModel.startSelectedSubscription();
				}
				break;
			}
		}
	}

	/**
	 * Bit 0x80 resets only the plans adapter: with flags 0x80, plansChanged is 0x80,
	 * handlerChanged is 0 and the 0x33d test fails, so no LiveData is read.
	 */
	@Override
	public void setPlans(@Nullable SubscriptionAdapter plans) {
		this.plans = plans;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	/**
	 * Stores the adapter in the field named handler; bit 0x40 drives handlerChanged in
	 * executeBindings.
	 */
	@Override
	public void setSellingPointsAdapter(@Nullable PaywallItemAdapter handler) {
		this.handler = handler;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	/**
	 * Bit 0x100 is in every LiveData mask, so a new view model rereads and re-registers all four
	 * LiveData sources and is also passed on to the bottom binding.
	 */
	@Override
	public void setViewModel(@Nullable SubscriptionOfferViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// localize variables for thread safety
		PaywallItemAdapter handler;
		long dirtyFlags;
		boolean viewModelShowSellingPointsGetValue;
		List listDataGetValue;
		String titleDataGetValue;
		SubscriptionAdapter plans;
		SpannedString spannedDataGetValue;
		SubscriptionOfferViewModel viewModel;
		synchronized (this) {
			// Snapshotting and clearing under the lock means bits set by callbacks during this
			// pass survive and trigger another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		handler = this.handler;
		plans = this.plans;
		viewModel = this.viewModel;
		// Each mask pairs an adapter bit with the full-invalidation bit 0x200.
		long handlerChanged = dirtyFlags & 0x240L;
		long plansChanged = dirtyFlags & 0x280L;

		// 0x33d joins every LiveData bit with the view-model and full bits; when it misses, the
		// locals fall back to null and false, which are never applied because each view update
		// below tests the same mask.
		if ((dirtyFlags & 0x33dL) != 0) {
			if ((dirtyFlags & 0x301L) != 0) {
				// Re-registering slot 0 moves the observer to the new view model's LiveData, or
				// drops it when there is none.
				LiveData titleData = (viewModel != null) ? viewModel.getButtonText() : null;
				updateLiveDataRegistration(0, titleData);
				titleDataGetValue = (titleData != null) ? (String) titleData.getValue() : null;
			} else {
				titleDataGetValue = null;
			}
			if ((dirtyFlags & 0x30cL) != 0) {
				LiveData spannedData = (viewModel != null) ? viewModel.getCtaText() : null;
				updateLiveDataRegistration(2, spannedData);
				spannedDataGetValue = (spannedData != null) ? (SpannedString) spannedData.getValue() : null;
			} else {
				spannedDataGetValue = null;
			}
			if ((dirtyFlags & 0x310L) != 0) {
				LiveData priceData = (viewModel != null) ? viewModel.getExpanded() : null;
				updateLiveDataRegistration(4, priceData);
				// safeUnbox turns a null view model, LiveData or value into false, which hides the
				// selling-points list.
				viewModelShowSellingPointsGetValue = ViewDataBinding.safeUnbox(
						(priceData != null) ? (Boolean) priceData.getValue() : null);
			} else {
				viewModelShowSellingPointsGetValue = false;
			}
			if ((dirtyFlags & 0x320L) != 0) {
				LiveData listData = (viewModel != null) ? viewModel.getPackages() : null;
				updateLiveDataRegistration(5, listData);
				listDataGetValue = (listData != null) ? (List) listData.getValue() : null;
			} else {
				listDataGetValue = null;
			}
		} else {
			titleDataGetValue = null;
			viewModelShowSellingPointsGetValue = false;
			listDataGetValue = null;
			spannedDataGetValue = null;
		}

		// Click listeners are attached only on a full invalidation.
		if ((dirtyFlags & 0x200L) != 0) {
			this.sellingPointsImage.setOnClickListener(this.timelineClickListener);
			this.subscribeButton.setOnClickListener(this.subscribeClickListener);
		}
		if (handlerChanged != 0) {
			this.sellingPointsList.setAdapter(handler);
		}
		if ((dirtyFlags & 0x310L) != 0) {
			BindingAdaptersKt.bindIsVisible(this.sellingPointsList, viewModelShowSellingPointsGetValue);
		}
		// The bottom binding receives the view model whenever it changes or everything is
		// invalidated.
		if ((dirtyFlags & 0x300L) != 0) {
			this.bottomBinding.setViewModel(viewModel);
		}
		if (plansChanged != 0) {
			this.plansList.setAdapter(plans);
		}
		if ((dirtyFlags & 0x320L) != 0) {
			BindableAdapterKt.setRecyclerViewProperties(this.plansList, listDataGetValue);
		}
		if ((dirtyFlags & 0x301L) != 0) {
			TextViewBindingAdapter.setText(this.subscribeButton, titleDataGetValue);
		}
		if ((dirtyFlags & 0x30cL) != 0) {
			TextViewBindingAdapter.setText(this.titleText, spannedDataGetValue);
		}
		// Runs the nested binding's own pending updates on every pass, after it has been given the
		// view model.
		ViewDataBinding.executeBindingsOn(this.bottomBinding);
	}

}
