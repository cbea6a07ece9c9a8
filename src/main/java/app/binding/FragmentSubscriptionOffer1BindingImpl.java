/*
 * Binds the subscription offer screen's views to a SubscriptionOfferViewModel, to an item adapter
 * for the selling-point list and to a page adapter for the pager. Setters and LiveData change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, reads only the view-model values whose bits are set, re-registers the LiveData
 * observers and pushes the results into the views. It then binds the three benefit rows and the
 * bottom section as contained bindings. Bit 0x1000 marks a full refresh, which also installs click
 * listeners that route through onClick to view-model actions.
 */
package app.binding;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment;
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferViewModel;
import com.garrebex.core.util.BindingAdaptersKt;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import paywall.PaywallItemAdapter;

/**
 * Besides binding views, acts as the ClickHandler for its own ClickListener instances, so every
 * click arrives at onClick tagged with the source id it was created with.
 */
public class FragmentSubscriptionOffer1BindingImpl extends SubscriptionOfferBinding implements ClickListener.ClickHandler {

    /**
     * Describes which slots of the 20-entry bindings array hold included layouts rather than plain
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(
                20);
        // The includes sit inside the view at slot 1 (contentLayout): three selling-point rows
        // take slots 15 to 17, and the bottom section takes slot 18.
        includes.setIncludes(
                1,
                new String[] {"item_subscription_offer_selling_point", "item_subscription_offer_selling_point", "item_subscription_offer_selling_point", "subscription_offer_bottom"},
                new int[] {15, 16, 17, 18},
                new int[] {com.garrebex.androidapp.R.layout.item_subscription_offer_selling_point, com.garrebex.androidapp.R.layout.item_subscription_offer_selling_point, com.garrebex.androidapp.R.layout.item_subscription_offer_selling_point, com.garrebex.androidapp.R.layout.subscription_offer_bottom});
        // Views that have an id but no binding expression; here the subscription button anchor is
        // placed at slot 19, which the constructor passes to the superclass as an ImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garrebex.androidapp.R.id.subscriptionButtonAnchor, 19);
    }
    /**
     * Bitmask of pending work; 0x800, 0x400 and 0x200 track the view model, the offer adapter and
     * the fragment handler, the low bits track observed LiveData, and 0x1000 means everything. The
     * constructor's invalidateAll replaces the initial -1 with 0x1000.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private final RecyclerView sellingPointsList;
    private final SubscriptionOfferBottomBinding bottomBinding;
    // listeners
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;

    /**
     * mapBindings walks the inflated hierarchy and fills a 20-slot array by tag and id, using
     * includes and viewsWithIds to place each view.
     */
    public FragmentSubscriptionOffer1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    private FragmentSubscriptionOffer1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 matches the local field ids 0 to 8 that onFieldChange dispatches on; the casts
        // depend on the slot numbers set up in the static block.
        super(bindingComponent, root, 9
                , (ShapeableImageView) bindings[2]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (MaterialButton) bindings[14]
                , (TitledRowBinding) bindings[15]
                , (TitledRowBinding) bindings[16]
                , (TitledRowBinding) bindings[17]
                , (MaterialButton) bindings[11]
                , (ImageView) bindings[19]
                , (ViewPager2) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                );
        // Clears the binding tags the layout carried so that mapBindings could locate these views,
        // leaving the tags free for other use.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.cardLayout.setTag(null);
        this.periodView.setTag(null);
        this.priceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.sellingPointsList = (RecyclerView) bindings[10];
        this.sellingPointsList.setTag(null);
        this.bottomBinding = (SubscriptionOfferBottomBinding) bindings[18];
        // Registers the included layout as a child so that invalidation, pending checks and
        // lifecycle changes can reach it through this binding.
        setContainedBinding(this.bottomBinding);
        this.discountView.setTag(null);
        this.trialButton.setTag(null);
        setContainedBinding(this.benefitOne);
        setContainedBinding(this.benefitTwo);
        setContainedBinding(this.benefitThree);
        this.subscribeButton.setTag(null);
        this.pager.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickListener(this, 3);
        callback4 = new ClickListener(this, 4);
        callback1 = new ClickListener(this, 1);
        callback2 = new ClickListener(this, 2);
        // Sets 0x1000, so the first executeBindings pass installs listeners, static texts and
        // every view-model-driven value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x1000 already selects every block in
                // executeBindings, so earlier bits add nothing.
                dirtyFlags = 0x1000L;
        }
        benefitOne.invalidateAll();
        benefitTwo.invalidateAll();
        benefitThree.invalidateAll();
        bottomBinding.invalidateAll();
        // The children are invalidated first so that their own full refresh runs when
        // executeBindingsOn reaches them during this rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (benefitOne.hasPendingBindings()) {
            return true;
        }
        if (benefitTwo.hasPendingBindings()) {
            return true;
        }
        if (benefitThree.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSellingPointOne((TitledRowBinding) object, fieldId);
            case 1 :
                return onChangeSellingPointTwo((TitledRowBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderText((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelShowingPlans((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelOriginalPriceText((LiveData) object, fieldId);
            case 6 :
                return onChangeFooterLayout((TitledRowBinding) object, fieldId);
            case 7 :
                return onChangeViewModelOverlayVisible((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelBadgeText((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSellingPointOne(TitledRowBinding SellingPointOne, int fieldId) {
        // Only field id 0, meaning the whole observed object changed, marks the slot dirty; other
        // ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSellingPointTwo(TitledRowBinding SellingPointTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(LiveData SubtitleText, int fieldId) {
        // Bit 0x4 later makes executeBindings re-read the terms LiveData and reset the subtitle
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(LiveData HeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowingPlans(LiveData ShowingPlans, int fieldId) {
        // Bit 0x10 drives both the trial button text and the footer visibility, which depend on
        // the same flag.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalPriceText(LiveData OriginalPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLayout(TitledRowBinding FooterLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverlayVisible(LiveData OverlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeText(LiveData BadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        benefitOne.setLifecycleOwner(lifecycleOwner);
        benefitTwo.setLifecycleOwner(lifecycleOwner);
        benefitThree.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOffer(PaywallItemAdapter Offer) {
        this.offer = Offer;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFragmentHandler(SubscriptionOfferTimeLineFragment.TestimonialsAdapter FragmentHandler) {
        // Marks bit 0x200, so the next pass installs this adapter on the ViewPager2.
        this.fragmentHandler = FragmentHandler;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SubscriptionOfferViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SubscriptionOfferViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startSelectedSubscription();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SubscriptionOfferViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionsClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SubscriptionOfferViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SubscriptionOfferViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleExpanded();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionOfferTimeLineFragment.TestimonialsAdapter fragmentHandler = this.fragmentHandler;
        PaywallItemAdapter offer = this.offer;
        SubscriptionOfferViewModel viewModel = this.viewModel;
        String badgeText = null;
        String subscribeButtonText;
        String headerText;
        String originalPriceText;
        boolean originalPriceVisible;
        boolean overlayVisible;
        String subtitleText;
        boolean headerVisible;
        String titleText;
        SpannedString infoText;
        boolean infoVisible;
        String plansButtonText;

        // any change that depends on the view model
        if ((0x19bcL & dirtyFlags) != 0L) {
            // These getters are not LiveData, so they are re-read only on a full refresh or a new
            // view model; an unchanged model keeps its earlier texts.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                subscribeButtonText = viewModel.getSubscribeText();
                infoText = viewModel.getPriceText();
                titleText = viewModel.getHeaderTitle();
            } else {
                subscribeButtonText = null;
                infoText = null;
                titleText = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getTermsText();
                } else {
                    subtitleData = null;
                }
                // Moves observation of slot 2 to the current LiveData, or stops it when the value
                // is null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitleText = (String) subtitleData.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData headerData;
                if (viewModel != null) {
                    headerData = viewModel.getSavingsText();
                } else {
                    headerData = null;
                }
                updateLiveDataRegistration(3, headerData);
                if (headerData != null) {
                    headerText = (String) headerData.getValue();
                } else {
                    headerText = null;
                }
                // The header shows only when the savings text is non-null; a LiveData with no
                // value hides nameView.
                headerVisible = headerText != null;
            } else {
                headerText = null;
                headerVisible = false;
            }
            // 0x1810 selects the plans state when there is a full refresh, a new view model, or a
            // change to the showing-paywall LiveData.
            long showingPlansFlags = dirtyFlags & 0x1810L;
            if (showingPlansFlags != 0L) {
                LiveData showingPlansData;
                if (viewModel != null) {
                    showingPlansData = viewModel.getShowingPaywall();
                } else {
                    showingPlansData = null;
                }
                updateLiveDataRegistration(4, showingPlansData);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or unset value
                // counts as not showing plans.
                boolean showingPlans = ViewDataBinding.safeUnbox(showingPlansData != null ? (Boolean) showingPlansData.getValue() : null);
                if (showingPlansFlags != 0L) {
                    dirtyFlags |= showingPlans ? 16384L : 8192L;
                }
                // Example: showingPlans true gives the literal label and hides the footer; false
                // gives the See_all_plans resource string and shows the footer.
                plansButtonText = showingPlans ? "see timeline" : trialButton.getResources().getString(com.garrebex.core.R.string.See_all_plans);
                infoVisible = ViewDataBinding.safeUnbox(!showingPlans);
            } else {
                plansButtonText = null;
                infoVisible = false;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData originalPriceData;
                if (viewModel != null) {
                    originalPriceData = viewModel.getMonthlyPrice();
                } else {
                    originalPriceData = null;
                }
                updateLiveDataRegistration(5, originalPriceData);
                if (originalPriceData != null) {
                    originalPriceText = (String) originalPriceData.getValue();
                } else {
                    originalPriceText = null;
                }
                originalPriceVisible = originalPriceText != null;
            } else {
                originalPriceText = null;
                originalPriceVisible = false;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData overlayData;
                if (viewModel != null) {
                    overlayData = viewModel.getExpanded();
                } else {
                    overlayData = null;
                }
                updateLiveDataRegistration(7, overlayData);
                // A null LiveData or null value unboxes to false, which hides cardLayout.
                overlayVisible = ViewDataBinding.safeUnbox(overlayData != null ? (Boolean) overlayData.getValue() : null);
            } else {
                overlayVisible = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData badgeData;
                if (viewModel != null) {
                    badgeData = viewModel.getAnnualBadgeText();
                } else {
                    badgeData = null;
                }
                updateLiveDataRegistration(8, badgeData);
                // badgeText stays null when the LiveData is missing or its bit is clear, and that
                // null is what the discount view receives.
                if (badgeData != null) {
                    badgeText = (String) badgeData.getValue();
                }
            }
        } else {
            // These defaults are never applied, because every block below that uses them checks a
            // bit inside 0x19bc.
            titleText = null;
            subscribeButtonText = null;
            originalPriceText = null;
            infoText = null;
            headerText = null;
            badgeText = null;
            subtitleText = null;
            overlayVisible = false;
            headerVisible = false;
            infoVisible = false;
            originalPriceVisible = false;
            plansButtonText = null;
        }
        // One-time setup, done only on a full refresh: click listeners, the struck-through price,
        // the underlined trial button and the fixed benefit texts from resources.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.avatarView.setOnClickListener(callback1);
            this.periodView.setOnClickListener(callback2);
            BindingAdaptersKt.strikeThrough(this.priceView, true);
            this.trialButton.setOnClickListener(callback4);
            BindingAdaptersKt.bindTextViewUnderline(this.trialButton, true);
            this.benefitOne.setSubtitleText(getRoot().getResources().getString(com.garrebex.core.R.string.payment_wall_description_control_1_description));
            this.benefitOne.setTitleText(getRoot().getResources().getString(com.garrebex.core.R.string.payment_wall_description_control_1_title));
            this.benefitTwo.setSubtitleText(getRoot().getResources().getString(com.garrebex.core.R.string.payment_wall_description_control_2_description));
            this.benefitTwo.setTitleText(getRoot().getResources().getString(com.garrebex.core.R.string.payment_wall_description_control_2_title_android));
            this.benefitThree.setSubtitleText(getRoot().getResources().getString(com.garrebex.core.R.string.payment_wall_description_control_3_description));
            this.benefitThree.setTitleText(getRoot().getResources().getString(com.garrebex.core.R.string.payment_wall_description_control_3_title));
            this.subscribeButton.setOnClickListener(callback3);
        }
        // 0x1808 fires on a full refresh (0x1000), on a new view model (0x800) or on a savings
        // LiveData change (0x8).
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextBindingAdapters.setText(this.nameView, headerText);
            BindingAdaptersKt.bindIsVisible(this.nameView, headerVisible);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            BindingAdaptersKt.bindIsVisible(this.cardLayout, overlayVisible);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextBindingAdapters.setText(this.priceView, originalPriceText);
            BindingAdaptersKt.bindIsVisible(this.priceView, originalPriceVisible);
        }
        // Offer adapter changes (0x400) or a full refresh re-set the adapter; view-model changes
        // alone leave it untouched.
        if ((dirtyFlags & 0x1400L) != 0L) {
            this.sellingPointsList.setAdapter(offer);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // The bottom section gets the same view model and is bound below by executeBindingsOn
            // in this same pass.
            bottomBinding.setViewModel(viewModel);
            TextBindingAdapters.setText(this.subscribeButton, subscribeButtonText);
            TextBindingAdapters.setText(this.titleView, titleText);
            TextBindingAdapters.setText(this.footerView, infoText);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            BindingAdaptersKt.setTextVisible(this.discountView, badgeText);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextBindingAdapters.setText(this.trialButton, plansButtonText);
            BindingAdaptersKt.bindIsVisible(this.footerView, infoVisible);
        }
        // The pager adapter is replaced only when the fragment handler changes (0x200) or on a
        // full refresh.
        if ((dirtyFlags & 0x1200L) != 0L) {
            this.pager.setAdapter(fragmentHandler);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextBindingAdapters.setText(this.subtitleView, subtitleText);
        }
        // The children run after their texts and view model have been set above, so each binds the
        // new values in this pass.
        executeBindingsOn(benefitOne);
        executeBindingsOn(benefitTwo);
        executeBindingsOn(benefitThree);
        executeBindingsOn(bottomBinding);
    }
}
