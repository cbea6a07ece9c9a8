/*
 * Holds the views of a checklist card for a premade activity, together with the item bound to it.
 * Both static inflate methods build the card layout through ViewDataBinding.inflateInternal and
 * cast the result to this type. A concrete subclass supplies setViewModel, and getViewModel reads
 * back the stored item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.premadeactivities.PremadeActivityItem;

public abstract class PremadeActivityChecklistItemBinding extends ViewDataBinding {
	@NonNull
	public final MaterialCardView cardRoot;
	@NonNull
	public final ShapeableImageView iconImage;
	@NonNull
	public final ShapeableImageView checkImage;
	@NonNull
	public final MaterialButton addButton;
	@NonNull
	public final TextView titleText;
	/**
	 * Marked Bindable so that bound expressions can be notified when the item changes. It is null
	 * by default.
	 */
	@Bindable
	protected PremadeActivityItem.ActivityItem viewModel;

	/**
	 * fieldCount is passed to ViewDataBinding unchanged. The five views are kept as final fields.
	 */
	protected PremadeActivityChecklistItemBinding(final Object component, final View root, final int fieldCount, @NonNull final MaterialCardView cardRoot, @NonNull final ShapeableImageView iconImage, @NonNull final ShapeableImageView checkImage, @NonNull final MaterialButton addButton, @NonNull final TextView titleText) {
		super(component, root, fieldCount);
		this.cardRoot = cardRoot;
		this.iconImage = iconImage;
		this.checkImage = checkImage;
		this.addButton = addButton;
		this.titleText = titleText;
	}

	@NonNull
	public static PremadeActivityChecklistItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static PremadeActivityChecklistItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// With attachToRoot true, the card is added to root. Root may be null only when
		// attachToRoot is false.
		return (PremadeActivityChecklistItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_premade_activity_checklist, root, attachToRoot, component);
	}

	@Nullable
	public PremadeActivityItem.ActivityItem getViewModel() {
		return this.viewModel;
	}

	/**
	 * This is abstract, so the subclass decides how a new item is stored and applied to the views.
	 */
	public abstract void setViewModel(@Nullable final PremadeActivityItem.ActivityItem viewModel);
}
