/*
 * Holds typed references to every required child of the repetition dialog layout, with the
 * RelativeLayout root kept private behind getRoot. inflate inflates set_repitition_dialog without
 * attaching it, adds it to the parent if asked, and hands the root to bind. bind looks up each
 * child by ID in a fixed order and builds the holder only when all of them are found. If any
 * lookup fails, bind throws a NullPointerException naming that ID's resource. A layout that drops
 * or renames one of these views therefore fails at inflation, not on later use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.garrebex.androidapp.R;

public final class SetRepetitionDialogBinding {

	/**
	 * Comes from the view passed to bind, cast to RelativeLayout, so that view must be one.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button cancelButton;

	@NonNull
	public final View divider10;

	@NonNull
	public final View divider11;

	@NonNull
	public final FrameLayout frameLayout5;

	@NonNull
	public final TextView friSelect;

	@NonNull
	public final RadioGroup modeSelect;

	@NonNull
	public final TextView monSelect;

	@NonNull
	public final MaterialCalendarView monthlyCalendar;

	@NonNull
	public final ConstraintLayout monthlyLayout;

	@NonNull
	public final RadioButton monthlySelect;

	@NonNull
	public final TextView satSelect;

	@NonNull
	public final Button saveButton;

	@NonNull
	public final TextView sunSelect;

	@NonNull
	public final TextView textView23;

	@NonNull
	public final TextView textView26;

	@NonNull
	public final TextView textView27;

	@NonNull
	public final TextView textView28;

	@NonNull
	public final TextView textView36;

	@NonNull
	public final TextView textView37;

	@NonNull
	public final TextView thuSelect;

	@NonNull
	public final TextView tueSelect;

	@NonNull
	public final TextView wedSelect;

	@NonNull
	public final ConstraintLayout weeklyLayout;

	@NonNull
	public final TextView weeklyNumSelect;

	@NonNull
	public final RadioButton weeklySelect;

	/**
	 * Private, so instances come only from bind, which has already checked every argument for
	 * null. The fields are stored here with no further checks.
	 */
	private SetRepetitionDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
	                                   @NonNull View divider10,
	                                   @NonNull View divider11, @NonNull FrameLayout frameLayout5,
	                                   @NonNull TextView friSelect,
	                                   @NonNull RadioGroup modeSelect, @NonNull TextView monSelect,
	                                   @NonNull MaterialCalendarView monthlyCalendar,
	                                   @NonNull ConstraintLayout monthlyLayout,
	                                   @NonNull RadioButton monthlySelect, @NonNull TextView satSelect,
	                                   @NonNull Button saveButton,
	                                   @NonNull TextView sunSelect, @NonNull TextView textView23,
	                                   @NonNull TextView textView26,
	                                   @NonNull TextView textView27, @NonNull TextView textView28,
	                                   @NonNull TextView textView36,
	                                   @NonNull TextView textView37, @NonNull TextView thuSelect,
	                                   @NonNull TextView tueSelect, @NonNull TextView wedSelect,
	                                   @NonNull ConstraintLayout weeklyLayout,
	                                   @NonNull TextView weeklyNumSelect,
	                                   @NonNull RadioButton weeklySelect) {
		this.rootView = rootView;
		this.cancelButton = cancelButton;
		this.divider10 = divider10;
		this.divider11 = divider11;
		this.frameLayout5 = frameLayout5;
		this.friSelect = friSelect;
		this.modeSelect = modeSelect;
		this.monSelect = monSelect;
		this.monthlyCalendar = monthlyCalendar;
		this.monthlyLayout = monthlyLayout;
		this.monthlySelect = monthlySelect;
		this.satSelect = satSelect;
		this.saveButton = saveButton;
		this.sunSelect = sunSelect;
		this.textView23 = textView23;
		this.textView26 = textView26;
		this.textView27 = textView27;
		this.textView28 = textView28;
		this.textView36 = textView36;
		this.textView37 = textView37;
		this.thuSelect = thuSelect;
		this.tueSelect = tueSelect;
		this.wedSelect = wedSelect;
		this.weeklyLayout = weeklyLayout;
		this.weeklyNumSelect = weeklyNumSelect;
		this.weeklySelect = weeklySelect;
	}

	@NonNull 	public static SetRepetitionDialogBinding bind(@NonNull View rootView) {
		// Declared outside the labelled block so that, after a break, it still holds the ID whose
		// lookup failed.
		int id;
		// Each step sets id, looks the view up and breaks out of this block on null. The order of
		// steps decides which ID is reported when several are missing. For example, if both
		// textView26 and weeklySelect are absent, the textView26 lookup fails first and only its
		// name reaches the exception.
		missingId:
		{
			id = R.id.cancelBtn;
			// findChildViewById searches below rootView. A view with this ID but an unrelated
			// class makes the cast throw ClassCastException instead of the missing-ID error.
			Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}

			id = R.id.divider10;
			// Dividers are held as plain View, so these lookups need no cast.
			View divider10 = ViewBindings.findChildViewById(rootView, id);
			if (divider10 == null) {
				break missingId;
			}

			id = R.id.divider11;
			View divider11 = ViewBindings.findChildViewById(rootView, id);
			if (divider11 == null) {
				break missingId;
			}

			id = R.id.frameLayout5;
			FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameLayout5 == null) {
				break missingId;
			}

			id = R.id.friSelect;
			TextView friSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (friSelect == null) {
				break missingId;
			}

			id = R.id.modeSelect;
			RadioGroup modeSelect = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
			if (modeSelect == null) {
				break missingId;
			}

			id = R.id.monSelect;
			TextView monSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (monSelect == null) {
				break missingId;
			}

			id = R.id.monthlyCalendar;
			// The cast requires the layout to declare the MaterialCalendarView library class, or a
			// subclass of it, under this ID.
			MaterialCalendarView monthlyCalendar = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
			if (monthlyCalendar == null) {
				break missingId;
			}

			id = R.id.monthlyLayout;
			ConstraintLayout monthlyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (monthlyLayout == null) {
				break missingId;
			}

			id = R.id.monthlySelect;
			RadioButton monthlySelect = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (monthlySelect == null) {
				break missingId;
			}

			id = R.id.satSelect;
			TextView satSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (satSelect == null) {
				break missingId;
			}

			id = R.id.saveBtn;
			Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (saveButton == null) {
				break missingId;
			}

			id = R.id.sunSelect;
			TextView sunSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (sunSelect == null) {
				break missingId;
			}

			id = R.id.textView23;
			TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView23 == null) {
				break missingId;
			}

			id = R.id.textView26;
			TextView textView26 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView26 == null) {
				break missingId;
			}

			id = R.id.textView27;
			TextView textView27 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView27 == null) {
				break missingId;
			}

			id = R.id.textView28;
			TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView28 == null) {
				break missingId;
			}

			id = R.id.textView36;
			TextView textView36 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView36 == null) {
				break missingId;
			}

			id = R.id.textView37;
			TextView textView37 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView37 == null) {
				break missingId;
			}

			id = R.id.thuSelect;
			TextView thuSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (thuSelect == null) {
				break missingId;
			}

			id = R.id.tueSelect;
			TextView tueSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tueSelect == null) {
				break missingId;
			}

			id = R.id.wedSelect;
			TextView wedSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (wedSelect == null) {
				break missingId;
			}

			id = R.id.weeklyLayout;
			ConstraintLayout weeklyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (weeklyLayout == null) {
				break missingId;
			}

			id = R.id.weeklyNumSelect;
			TextView weeklyNumSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (weeklyNumSelect == null) {
				break missingId;
			}

			id = R.id.weeklySelect;
			RadioButton weeklySelect = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (weeklySelect == null) {
				break missingId;
			}

			// Reached only when every lookup above returned a view. Casting rootView throws
			// ClassCastException if the layout root is not a RelativeLayout.
			return new SetRepetitionDialogBinding((RelativeLayout) rootView, cancelButton, divider10,
                    divider11, frameLayout5, friSelect, modeSelect, monSelect, monthlyCalendar,
                    monthlyLayout, monthlySelect, satSelect, saveButton, sunSelect, textView23,
                    textView26, textView27, textView28, textView36, textView37, thuSelect, tueSelect,
                    wedSelect, weeklyLayout, weeklyNumSelect, weeklySelect);
		}
		// getResourceName turns the integer ID into its full resource name for the message. It
		// throws Resources.NotFoundException if the ID cannot be resolved.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull 	public static SetRepetitionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout's own root rather than the parent,
		// which is the view bind needs. Attaching is then done by hand below.
		View root = inflater.inflate(R.layout.set_repitition_dialog, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null despite its @Nullable mark, or
			// this call throws NullPointerException.
			parent.addView(root);
		}
		// bind runs after addView, so if a child is missing the exception is thrown with the root
		// already attached to parent.
		return bind(root);
	}

	/**
	 * Returns the same RelativeLayout that bind received and cast.
	 */
	@NonNull 	public RelativeLayout getRoot() {
		return rootView;
	}

}
