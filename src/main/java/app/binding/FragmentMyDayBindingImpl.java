/*
 * Binds the day-planning screen's views to a DaysActivitiesViewModel, a ThemeViewModel and two
 * MyDayAdapter instances through Android data binding. The four setters and thirteen LiveData
 * observer slots each OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots
 * the bits, reads the LiveData values, re-registers each slot and updates only the views whose
 * masks match. Conditions joined by && are evaluated lazily by setting extra bits in the local
 * copy of the flags, so the second operand's LiveData is read only when the first operand is true.
 * Clicks on nine views go through onClick by source id to view-model actions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.garrebex.androidapp.R;
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel;
import com.garrebex.androidapp.ui.common.ThemeViewModel;
import com.garrebex.androidapp.ui.myday.CalendarViewUtils;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;

import adapters.TextBindingAdapters;
import callback.ClickListener;
import org.threeten.bp.LocalDate;
import app.myday.MyDayAdapter;
import app.myday.MyDayBindings;

import java.util.List;

public class FragmentMyDayBindingImpl extends FragmentMyDayBinding implements ClickListener.ClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// These views have ids but no binding tags and fill slots 20 to 28 of the 29-slot array;
		// slots 0 to 19 come from layout tags.
		sViewsWithIds.put(R.id.DatePicker, 20);
		sViewsWithIds.put(R.id.btn_prev_week, 21);
		sViewsWithIds.put(R.id.btn_next_week, 22);
		sViewsWithIds.put(R.id.divider2, 23);
		sViewsWithIds.put(R.id.textView3, 24);
		sViewsWithIds.put(R.id.emptyDayText, 25);
		sViewsWithIds.put(R.id.get_started_carousel, 26);
		sViewsWithIds.put(R.id.backGroundWhite, 27);
		sViewsWithIds.put(R.id.compose, 28);
	}

	/**
	 * Bits 0x1 to 0x1000 follow observer slots 0 to 12 (bit = 1 shifted left by the slot, so slot
	 * 5, loading, is 0x20); 0x2000 weekActivities, 0x4000 dayActivities, 0x8000 themeViewModel,
	 * 0x10000 viewModel, 0x20000 invalidateAll. Higher bits only ever appear in executeBindings'
	 * local copy.
	 */
	private long mDirtyFlags = -1L;

	// views
	@NonNull
	private final LinearLayout weekEmptyLayout;
	@NonNull
	private final ImageView weekEmptyArrow;
	@NonNull
	private final LinearLayout addActivityLayout;
	@NonNull
	private final ImageView addActivityArrow;
	@NonNull
	private final MaterialButton addActivityButton;
	// listeners
	@Nullable
	private final View.OnClickListener onWeekClickListener;
	@Nullable
	private final View.OnClickListener onAddClickListener;
	@Nullable
	private final View.OnClickListener onNextWeekClickListener;
	@Nullable
	private final View.OnClickListener onTodayClickListener;
	@Nullable
	private final View.OnClickListener onPrevWeekClickListener;
	@Nullable
	private final View.OnClickListener onCalendarClickListener;
	@Nullable
	private final View.OnClickListener onSyncClickListener;
	@Nullable
	private final View.OnClickListener onMonthClickListener;
	@Nullable
	private final View.OnClickListener onDayClickListener;

	public FragmentMyDayBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, sViewsWithIds));
	}

	private FragmentMyDayBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The 13 is the number of LiveData observer slots; each array index is cast to the widget
		// type that the base class expects in that position.
		super(bindingComponent, root, 13, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[20], (Button) bindings[6], (RecyclerView) bindings[15], (View) bindings[27], (ImageButton) bindings[21], (ImageButton) bindings[22], (ImageView) bindings[5], (MaterialCalendarView) bindings[3], (Button) bindings[18], (ComposeView) bindings[28], (ConstraintLayout) bindings[16], (View) bindings[23], (TextView) bindings[25], (FloatingActionButton) bindings[19], (ComposeView) bindings[26], (ConstraintLayout) bindings[7], (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[8], (Button) bindings[17], (TextView) bindings[24], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);

		this.emptyState.setTag(null);
		this.notesButton.setTag(null);
		this.scheduledList.setTag(null);
		this.icon.setTag(null);
		this.calendarView.setTag(null);
		this.playButton.setTag(null);
		this.notesLayout.setTag(null);
		this.addFab.setTag(null);
		// These five views are not passed to the base class, so this binding keeps them as private
		// fields.
		this.weekEmptyLayout = (LinearLayout) bindings[10];
		this.weekEmptyLayout.setTag(null);
		this.weekEmptyArrow = (ImageView) bindings[11];
		this.weekEmptyArrow.setTag(null);
		this.addActivityLayout = (LinearLayout) bindings[13];
		this.addActivityLayout.setTag(null);
		this.addActivityArrow = (ImageView) bindings[14];
		this.addActivityArrow.setTag(null);
		this.addActivityButton = (MaterialButton) bindings[9];
		this.addActivityButton.setTag(null);
		this.bottomLayout.setTag(null);
		this.activitiesList.setTag(null);
		this.swipeRefresh.setTag(null);
		this.weeklyPlanButton.setTag(null);
		this.addButton.setTag(null);
		this.dateText.setTag(null);
		this.emptyText.setTag(null);
		this.setRootTag(root);
		// The number is the sourceId that onClick switches on. onClick, not the
		// field name, decides the action: 7 toggles the scheduled section, 2 selects today.
		this.onWeekClickListener = new ClickListener(this, 7);
		this.onAddClickListener = new ClickListener(this, 2);
		this.onNextWeekClickListener = new ClickListener(this, 8);
		this.onTodayClickListener = new ClickListener(this, 3);
		this.onPrevWeekClickListener = new ClickListener(this, 1);
		this.onCalendarClickListener = new ClickListener(this, 9);
		this.onSyncClickListener = new ClickListener(this, 4);
		this.onMonthClickListener = new ClickListener(this, 6);
		this.onDayClickListener = new ClickListener(this, 5);
		// Replaces the initial -1 with 0x20000, so the first pass binds everything and attaches
		// the listeners.
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites pending bits instead of OR-ing; every mask in executeBindings includes
			// 0x20000, so no view is skipped.
			this.mDirtyFlags = 0x20000L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
	    boolean variableSet = true;
	    if (com.garrebex.core.BR.viewModel == variableId) {
	        setViewModel((DaysActivitiesViewModel) variable);
	    }
	    else {
	        variableSet = false;
	    }
	    return variableSet;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// updateLiveDataRegistration in executeBindings decides what each slot watches: 0
		// getPlaySectionExpanded, 1 getWeeklyPlanEnabled, 2 getScheduledActivities, 3 and 4
		// getCreateRoutineFlag, 5 getLoading, 6 getScheduledSectionExpanded, 7 the theme
		// colorState, 8 getNotesLoaded, 9 getHasCreatedWeeklyPlan, 10 getNotesTitle, 11
		// getPlayActivities, 12 getSelectedDate.
		switch (localFieldId) {
			case 0:
				return this.onDayTitleChanged((LiveData) object, fieldId);
			case 1:
				return this.onWeekTitleChanged((LiveData) object, fieldId);
			case 2:
				return this.onAdapterChanged((LiveData) object, fieldId);
			case 3:
				return this.onSelectedDateChanged((LiveData) object, fieldId);
			case 4:
				return this.onEventListChanged((LiveData) object, fieldId);
			case 5:
				return this.onEmptyStateChanged((LiveData) object, fieldId);
			case 6:
				return this.onTodayChanged((LiveData) object, fieldId);
			case 7:
				return this.onMonthLoadingChanged((LiveData) object, fieldId);
			case 8:
				return this.onRefreshingChanged((LiveData) object, fieldId);
			case 9:
				return this.onHasEventsChanged((LiveData) object, fieldId);
			case 10:
				return this.onLoadingChanged((LiveData) object, fieldId);
			case 11:
				return this.onSyncChanged((LiveData) object, fieldId);
			case 12:
				return this.onThemeChanged((LiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * Each handler sets its slot's bit only when fieldId is 0, meaning the LiveData value changed,
	 * and returns true so the base class schedules a rebind; here slot 0 sets 0x1.
	 */
	private boolean onDayTitleChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		return true;
	}

	private boolean onWeekTitleChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		return true;
	}

	private boolean onAdapterChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		return true;
	}

	private boolean onSelectedDateChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x8L;
		}
		return true;
	}

	/**
	 * Slot 4 is the create-routine flag; bit 0x10 appears in masks 0x30010, 0x30011 and 0x30810.
	 */
	private boolean onEventListChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x10L;
		}
		return true;
	}

	private boolean onEmptyStateChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x20L;
		}
		return true;
	}

	private boolean onTodayChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x40L;
		}
		return true;
	}

	/**
	 * Slot 7 is the theme colorState, so bit 0x80 only reaches the tint block under mask 0x28080.
	 */
	private boolean onMonthLoadingChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x80L;
		}
		return true;
	}

	private boolean onRefreshingChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x100L;
		}
		return true;
	}

	private boolean onHasEventsChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x200L;
		}
		return true;
	}

	private boolean onLoadingChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x400L;
		}
		return true;
	}

	private boolean onSyncChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x800L;
		}
		return true;
	}

	private boolean onThemeChanged(@NonNull final LiveData variable, final int index) {
		if (index != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x1000L;
		}
		return true;
	}

	@Override
	public final void onClick(final int sourceId, final View callbackArg) {
		// A null view model makes every click a no-op. Sources 1 and 3 both call
		// requestDateSelect.
		switch (sourceId) {
			case 1: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel = this.mViewModel;
				final boolean viewModelNonNull = (viewModel != null);
				if (viewModelNonNull) {
					viewModel.requestDateSelect();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_1 = this.mViewModel;
				final boolean viewModelNonNull_1 = (viewModel_1 != null);
				if (viewModelNonNull_1) {
					viewModel_1.selectToday();
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_2 = this.mViewModel;
				final boolean viewModelNonNull_2 = (viewModel_2 != null);
				if (viewModelNonNull_2) {
					viewModel_2.requestDateSelect();
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_3 = this.mViewModel;
				final boolean viewModelNonNull_3 = (viewModel_3 != null);
				if (viewModelNonNull_3) {
					viewModel_3.requestOpenNotesForDay();
				}
				break;
			}
			case 5: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_4 = this.mViewModel;
				final boolean viewModelNonNull_4 = (viewModel_4 != null);
				if (viewModelNonNull_4) {
					viewModel_4.requestCreateWeeklyPlan();
				}
				break;
			}
			case 6: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_5 = this.mViewModel;
				final boolean viewModelNonNull_5 = (viewModel_5 != null);
				if (viewModelNonNull_5) {
					viewModel_5.togglePlaySection();
				}
				break;
			}
			case 7: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_6 = this.mViewModel;
				final boolean viewModelNonNull_6 = (viewModel_6 != null);
				if (viewModelNonNull_6) {
					viewModel_6.toggleScheduledSection();
				}
				break;
			}
			case 8: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_7 = this.mViewModel;
				final boolean viewModelNonNull_7 = (viewModel_7 != null);
				if (viewModelNonNull_7) {
					viewModel_7.requestCreateRoutine();
				}
				break;
			}
			case 9: {
				// localize variables for thread safety
				final DaysActivitiesViewModel viewModel_8 = this.mViewModel;
				final boolean viewModelNonNull_8 = (viewModel_8 != null);
				if (viewModelNonNull_8) {
					viewModel_8.setCreateRoutineFlag(false);
				}
				break;
			}
		}
	}

	/**
	 * Bit 0x4000 only rebinds the activitiesList adapter (mask 0x24000); 19 is the property id
	 * reported to listeners.
	 */
	@Override
	public void setDayActivities(@Nullable final MyDayAdapter dayActivities) {
		this.mDayActivities = dayActivities;
		synchronized (this) {
			this.mDirtyFlags |= 0x4000L;
		}
		this.notifyPropertyChanged(19);
		super.requestRebind();
	}

	/**
	 * Bit 0x2000 only rebinds the scheduledList adapter (mask 0x22000).
	 */
	@Override
	public void setWeekActivities(@Nullable final MyDayAdapter weekActivities) {
		this.mWeekActivities = weekActivities;
		synchronized (this) {
			this.mDirtyFlags |= 0x2000L;
		}
		this.notifyPropertyChanged(23);
		super.requestRebind();
	}

	/**
	 * Bit 0x8000 re-reads the theme colorState and re-tints the play button, FAB, weekly-plan
	 * button and swipe indicator.
	 */
	@Override
	public void setThemeViewModel(@Nullable final ThemeViewModel ThemeViewModel) {
		this.mThemeViewModel = ThemeViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x8000L;
		}
		this.notifyPropertyChanged(27);
		super.requestRebind();
	}

	/**
	 * Bit 0x10000 is in every view-model mask, so on the next pass every slot except 7 is
	 * re-registered against the new model.
	 */
	@Override
	public void setViewModel(@Nullable final DaysActivitiesViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x10000L;
		}
		this.notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so bits set by callbacks during this pass are kept
		// for the next one; the derived bits below only ever change the local copy.
		synchronized (this) {
			// copy the dirty flags to a local
			dirtyFlags = this.mDirtyFlags;
			// reset all dirty flags before calling bind methods
			this.mDirtyFlags = 0;
		}
		// localize variables for thread safety
		final MyDayAdapter dayActivities = this.mDayActivities;
		final MyDayAdapter weekActivities = this.mWeekActivities;
		final DaysActivitiesViewModel viewModel = this.mViewModel;
		final ThemeViewModel themeViewModel = this.mThemeViewModel;
		// Defaults used when a block's mask misses; each view write below is guarded by a mask
		// that covers the reads it depends on.
		int safeToRawColorStateInt = 0;
		int viewModelToday = 0;
		boolean viewModelPlaySectionExpandedBoolean = false;
		int playSectionArrowRotation = 0;
		boolean viewModelWeeklyPlanEnabledBoolean = false;
		LiveData viewModelScheduledActivities = null;
		List scheduledActivitiesValue = null;
		int scheduledActivitiesSize = 0;
		boolean hasScheduledActivities = false;
		LiveData viewModelCreateRoutineFlag = null;
		Boolean createRoutineFlagValue = null;
		boolean createRoutineFlagBoolean = false;
		boolean viewModelLoadingBoolean = false;
		boolean viewModelNotLoading = false;
		boolean viewModelScheduledSectionExpandedBoolean = false;
		int scheduledSectionArrowRotation = 0;
		boolean viewModelNotesLoaded = false;
		boolean viewModelHasNotCreatedWeeklyPlan = false;
		String viewModelNotesTitleString = null;
		LiveData viewModelEventList = null;
		List eventListValue = null;
		int eventListSize = 0;
		boolean hasEvents = false;
		LocalDate viewModelSelectedDateLocalDate = null;
		// Mask 0x28080 is a full rebind, a new theme model or a slot 7 change. A missing model,
		// LiveData or value unboxes to 0.
		if ((dirtyFlags & 0x28080L) != 0) {
			final LiveData ColorState = (themeViewModel != null) ? themeViewModel.getColorState() : null;
			this.updateLiveDataRegistration(7, ColorState);
			final Integer unbox = (ColorState != null) ? (Integer) ColorState.getValue() : null;
			safeToRawColorStateInt = ViewDataBinding.safeUnbox(unbox);
		}
		// 0x31f7f covers every bit fed by the view model: all slots except 7, plus 0x10000 and
		// 0x20000.
		if ((dirtyFlags & 0x31f7fL) != 0) {
			// getFirstDayOfWeek is a plain getter and not LiveData, so it is re-read only on a new
			// view model or a full rebind.
			if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
				// read viewModel.getFirstDayOfWeek()
				viewModelToday = viewModel.getFirstDayOfWeek();
			}
			if ((dirtyFlags & 0x30011L) != 0) {
				LiveData viewModelPlaySectionExpandedLiveData = null;
				if (viewModel != null) {
					// read viewModel.getPlaySectionExpanded()
					viewModelPlaySectionExpandedLiveData = viewModel.getPlaySectionExpanded();
				}
				this.updateLiveDataRegistration(0, viewModelPlaySectionExpandedLiveData);
				Boolean viewModelPlaySectionExpandedValue = null;
				if (viewModelPlaySectionExpandedLiveData != null) {
					// read viewModel.getPlaySectionExpanded().getValue()
					viewModelPlaySectionExpandedValue = (Boolean) viewModelPlaySectionExpandedLiveData.getValue();
				}
				viewModelPlaySectionExpandedBoolean = ViewDataBinding.safeUnbox(viewModelPlaySectionExpandedValue);
				// Records the branch taken in the local flags: 0x200000 when expanded, 0x100000
				// when collapsed. Only 0x200000 is tested later (inside 0xa00000), to decide
				// whether the create-routine flag must be read for eventsListVisible.
				if ((dirtyFlags & 0x30011L) != 0) {
					if (viewModelPlaySectionExpandedBoolean) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}
				if ((dirtyFlags & 0x30001L) != 0) {
					if (viewModelPlaySectionExpandedBoolean) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
				// Example: a collapsed play section gives 90, so its arrow turns 90 degrees; an
				// expanded one gives 0.
				playSectionArrowRotation = ((dirtyFlags & 0x30001L) != 0 && !viewModelPlaySectionExpandedBoolean) ? 90 : 0;
			}
			if ((dirtyFlags & 0x3000aL) != 0) {
				// read viewModel.getWeeklyPlanEnabled()
				final LiveData WeeklyPlanEnabled
						= (viewModel != null) ? viewModel.getWeeklyPlanEnabled() : null;
				this.updateLiveDataRegistration(1, WeeklyPlanEnabled);
				Boolean WeeklyPlanEnabledValue = null;
				if (WeeklyPlanEnabled != null) {
					// read viewModel.getWeeklyPlanEnabled().getValue()
					WeeklyPlanEnabledValue = (Boolean) WeeklyPlanEnabled.getValue();
				}
				viewModelWeeklyPlanEnabledBoolean = ViewDataBinding.safeUnbox(WeeklyPlanEnabledValue);
				// 0x80000 (enabled) lets the block at 0x80000 read the create-routine flag through
				// slot 3; when disabled, that read is skipped and the FAB stays hidden.
				if ((dirtyFlags & 0x3000aL) != 0) {
					if (viewModelWeeklyPlanEnabledBoolean) {
						dirtyFlags |= 0x80000L;
					} else {
						dirtyFlags |= 0x40000L;
					}
				}
			}
			if ((dirtyFlags & 0x30004L) != 0) {
				// read viewModel.getScheduledActivities()
				viewModelScheduledActivities
						= (viewModel != null) ? viewModel.getScheduledActivities() : null;
				this.updateLiveDataRegistration(2, viewModelScheduledActivities);
				if (viewModelScheduledActivities != null) {
					// read viewModel.getScheduledActivities().getValue()
					scheduledActivitiesValue = (List) viewModelScheduledActivities.getValue();
				}
				// A null list counts as size 0, so hasScheduledActivities is false and the
				// addActivityLayout row is hidden.
				scheduledActivitiesSize = ((scheduledActivitiesValue != null) ? scheduledActivitiesValue.size() : 0);
				hasScheduledActivities = (scheduledActivitiesSize != 0);
			}
			if ((dirtyFlags & 0x30010L) != 0) {
				// read viewModel.getCreateRoutineFlag()
				viewModelCreateRoutineFlag = (viewModel != null) ? viewModel.getCreateRoutineFlag() : null;
				this.updateLiveDataRegistration(4, viewModelCreateRoutineFlag);
				if (viewModelCreateRoutineFlag != null) {
					// read viewModel.getCreateRoutineFlag().getValue()
					createRoutineFlagValue = (Boolean) viewModelCreateRoutineFlag.getValue();
				}
				// This value feeds the list and notes bindings under 0x30010; the 0xa00000 block
				// below may read it again.
				createRoutineFlagBoolean = ViewDataBinding.safeUnbox(createRoutineFlagValue);
			}
			if ((dirtyFlags & 0x30824L) != 0) {
				// read viewModel.getLoading()
				final LiveData Loading = (viewModel != null) ? viewModel.getLoading() : null;
				this.updateLiveDataRegistration(5, Loading);
				Boolean LoadingValue = null;
				if (Loading != null) {
					// read viewModel.getLoading().getValue()
					LoadingValue = (Boolean) Loading.getValue();
				}
				viewModelLoadingBoolean = ViewDataBinding.safeUnbox(LoadingValue);
				viewModelNotLoading = !viewModelLoadingBoolean;
				// 0x8000000 (not loading) enables the scheduled-list emptiness check below; while
				// loading, that check is skipped.
				if ((dirtyFlags & 0x30824L) != 0) {
					if (viewModelNotLoading) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
			}
			if ((dirtyFlags & 0x30040L) != 0) {
				// read viewModel.getScheduledSectionExpanded()
				final LiveData ScheduledSectionExpanded
						= (viewModel != null) ? viewModel.getScheduledSectionExpanded() : null;
				this.updateLiveDataRegistration(6, ScheduledSectionExpanded);
				Boolean ScheduledSectionExpandedValue = null;
				if (ScheduledSectionExpanded != null) {
					// read viewModel.getScheduledSectionExpanded().getValue()
					ScheduledSectionExpandedValue = (Boolean) ScheduledSectionExpanded.getValue();
				}
				viewModelScheduledSectionExpandedBoolean = ViewDataBinding.safeUnbox(ScheduledSectionExpandedValue);
				if ((dirtyFlags & 0x30040L) != 0) {
					if (viewModelScheduledSectionExpandedBoolean) {
						dirtyFlags |= 0x20000000L;
					} else {
						dirtyFlags |= 0x10000000L;
					}
				}
				// The scheduled-section arrow shows 90 degrees when collapsed and 0 when expanded.
				scheduledSectionArrowRotation = !viewModelScheduledSectionExpandedBoolean ? 90 : 0;
			}
			if ((dirtyFlags & 0x30100L) != 0) {
				// read viewModel.getNotesLoaded()
				final LiveData NotesLoaded = (viewModel != null) ? viewModel.getNotesLoaded() : null;
				this.updateLiveDataRegistration(8, NotesLoaded);
				Boolean NotesLoadedValue = null;
				if (NotesLoaded != null) {
					// read viewModel.getNotesLoaded().getValue()
					NotesLoadedValue = (Boolean) NotesLoaded.getValue();
				}
				viewModelNotesLoaded = ViewDataBinding.safeUnbox(NotesLoadedValue);
			}
			if ((dirtyFlags & 0x30200L) != 0) {
				// read viewModel.getHasCreatedWeeklyPlan()
				final LiveData viewModelHasCreatedWeeklyPlanLiveData
						= (viewModel != null) ? viewModel.getHasCreatedWeeklyPlan() : null;
				this.updateLiveDataRegistration(9, viewModelHasCreatedWeeklyPlanLiveData);
				Boolean viewModelHasCreatedWeeklyPlanValue = null;
				if (viewModelHasCreatedWeeklyPlanLiveData != null) {
					// read viewModel.getHasCreatedWeeklyPlan().getValue()
					viewModelHasCreatedWeeklyPlanValue
							= (Boolean) viewModelHasCreatedWeeklyPlanLiveData.getValue();
				}
				// A null or missing value unboxes to false and is then negated, so
				// addActivityButton is shown unless the value is true.
				viewModelHasNotCreatedWeeklyPlan
						= ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelHasCreatedWeeklyPlanValue));
			}
			if ((dirtyFlags & 0x30400L) != 0) {
				// read viewModel.getNotesTitle()
				final LiveData NotesTitle = (viewModel != null) ? viewModel.getNotesTitle() : null;
				this.updateLiveDataRegistration(10, NotesTitle);
				String NotesTitleValue = null;
				if (NotesTitle != null) {
					// read viewModel.getNotesTitle().getValue()
					NotesTitleValue = (String) NotesTitle.getValue();
				}
				viewModelNotesTitleString = NotesTitleValue;
			}
			if ((dirtyFlags & 0x30810L) != 0) {
				// read viewModel.getPlayActivities()
				viewModelEventList
						= (viewModel != null) ? viewModel.getPlayActivities() : null;
				this.updateLiveDataRegistration(11, viewModelEventList);
				if (viewModelEventList != null) {
					// read viewModel.getPlayActivities().getValue()
					eventListValue = (List) viewModelEventList.getValue();
				}
				eventListSize = ((eventListValue != null) ? eventListValue.size() : 0);
				hasEvents = (eventListSize != 0);
				// 0x800000 (has events) is one of the two bits in 0xa00000 that trigger reading
				// the create-routine flag for playSectionHeaderVisible.
				if ((dirtyFlags & 0x30810L) != 0) {
					if (hasEvents) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
			}
			if ((dirtyFlags & 0x31000L) != 0) {
				// read viewModel.getSelectedDate()
				final LiveData SelectedDate
						= (viewModel != null) ? viewModel.getSelectedDate() : null;
				this.updateLiveDataRegistration(12, SelectedDate);
				LocalDate SelectedDateValue = null;
				if (SelectedDate != null) {
					// read viewModel.getSelectedDate().getValue()
					SelectedDateValue = (LocalDate) SelectedDate.getValue();
				}
				viewModelSelectedDateLocalDate = SelectedDateValue;
			}
		}
		boolean scheduledActivitiesEmpty = false;
		// Runs only when not loading; it re-reads the scheduled list from the view model, or
		// reuses the LiveData read earlier when the model is null.
		if ((dirtyFlags & 0x8000000L) != 0) {
			// read viewModel.getScheduledActivities()
			final LiveData scheduledActivities
					= (viewModel != null) ? viewModel.getScheduledActivities() : viewModelScheduledActivities;
			this.updateLiveDataRegistration(2, scheduledActivities);
			if (scheduledActivities != null) {
				// read viewModel.getScheduledActivities().getValue()
				scheduledActivitiesValue = (List) scheduledActivities.getValue();
			}
			// Example: a list of 0 items gives true. A null list falls back to
			// scheduledActivitiesSize, which is 0 when the earlier read did not run, so it also
			// counts as empty.
			scheduledActivitiesEmpty = ((scheduledActivitiesValue != null) ? scheduledActivitiesValue.size() : scheduledActivitiesSize) == 0;
		}
		boolean weeklyPlanCreateRoutineFlagOff = false;
		// Slot 3 observes the same getCreateRoutineFlag as slot 4, but only for the FAB condition,
		// and it is re-registered only when weekly plans are enabled.
		if ((dirtyFlags & 0x80000L) != 0) {
			LiveData viewModelWeeklyPlanCreateRoutineFlag = null;
			if (viewModel != null) {
				// read viewModel.getCreateRoutineFlag()
				viewModelWeeklyPlanCreateRoutineFlag = viewModel.getCreateRoutineFlag();
			}
			this.updateLiveDataRegistration(3, viewModelWeeklyPlanCreateRoutineFlag);
			Boolean viewModelWeeklyPlanCreateRoutineFlagValue = null;
			if (viewModelWeeklyPlanCreateRoutineFlag != null) {
				// read viewModel.getCreateRoutineFlag().getValue()
				viewModelWeeklyPlanCreateRoutineFlagValue = (Boolean) viewModelWeeklyPlanCreateRoutineFlag.getValue();
			}
			weeklyPlanCreateRoutineFlagOff = !ViewDataBinding.safeUnbox(viewModelWeeklyPlanCreateRoutineFlagValue);
		}
		boolean createRoutineFlagOff = false;
		// 0xa00000 = 0x800000 | 0x200000: runs when there are events or the play section is
		// expanded, the two && conditions that need the flag. When the view model is null it falls
		// back to the slot 4 LiveData and value read earlier.
		if ((dirtyFlags & 0xa00000L) != 0) {
			// read viewModel.getCreateRoutineFlag()
			final LiveData createRoutineFlag
					= (viewModel != null) ? viewModel.getCreateRoutineFlag() : viewModelCreateRoutineFlag;
			this.updateLiveDataRegistration(4, createRoutineFlag);
			createRoutineFlagBoolean = ViewDataBinding.safeUnbox(
					(createRoutineFlag != null) ? (Boolean) createRoutineFlag.getValue() : createRoutineFlagValue);
			createRoutineFlagOff = !createRoutineFlagBoolean;
		}
		boolean weeklyPlanFabVisible = false;
		// Example: enabled and flag false gives a visible FAB; disabled short-circuits to false
		// without slot 3 being read.
		if ((dirtyFlags & 0x3000aL) != 0) {
			// weekly plan enabled && no routine being created
			weeklyPlanFabVisible = viewModelWeeklyPlanEnabledBoolean ? weeklyPlanCreateRoutineFlagOff : false;
		}
		boolean eventsListVisible = false;
		if ((dirtyFlags & 0x30011L) != 0) {
			// play section expanded && no routine being created
			eventsListVisible = viewModelPlaySectionExpandedBoolean ? createRoutineFlagOff : false;
		}
		boolean playSectionHeaderVisible = false;
		if ((dirtyFlags & 0x30810L) != 0) {
			// has events && no routine being created
			playSectionHeaderVisible = hasEvents ? createRoutineFlagOff : false;
		}
		// While loading, scheduledActivitiesEmpty is forced false so the empty-day panel stays
		// hidden. 0x80000000 is set only when it is true, and only that bit triggers reading the
		// play-activities list.
		if ((dirtyFlags & 0x30824L) != 0) {
			if (!viewModelNotLoading) {
				scheduledActivitiesEmpty = false;
			}
			if ((dirtyFlags & 0x30824L) != 0) {
				if (scheduledActivitiesEmpty) {
					dirtyFlags |= 0x80000000L;
				} else {
					dirtyFlags |= 0x40000000L;
				}
			}
		} else {
			scheduledActivitiesEmpty = false;
		}
		boolean eventListEmpty = false;
		// Same fallback as the scheduled check: a null list uses eventListSize, which is 0 when
		// not computed, so it counts as empty.
		if ((dirtyFlags & 0x80000000L) != 0) {
			if (viewModel != null) {
				// read viewModel.getPlayActivities()
				viewModelEventList = viewModel.getPlayActivities();
			}
			this.updateLiveDataRegistration(11, viewModelEventList);
			if (viewModelEventList != null) {
				// read viewModel.getPlayActivities().getValue()
				eventListValue = (List) viewModelEventList.getValue();
			}
			eventListEmpty = ((eventListValue != null) ? eventListValue.size() : eventListSize) == 0;
		}
		// Example: not loading, 0 scheduled and 0 play activities shows bottomLayout; loading, or
		// any item in either list, hides it.
		final long emptyDayFlags = dirtyFlags & 0x30824L;
		boolean emptyDayVisible = false;
		if (emptyDayFlags != 0) {
			// not loading && no scheduled activities && no events
			emptyDayVisible = scheduledActivitiesEmpty ? eventListEmpty : false;
		}
		if ((dirtyFlags & 0x30100L) != 0) {
			this.notesButton.setEnabled(viewModelNotesLoaded);
		}
		// Wiring through onClick: notesButton calls requestOpenNotesForDay, icon and emptyText
		// call requestDateSelect, playButton clears the create-routine flag, weekEmptyLayout
		// toggles the play section, addActivityButton calls requestCreateWeeklyPlan and
		// weeklyPlanButton calls requestCreateRoutine.
		if ((0x20000L & dirtyFlags) != 0) {
			this.notesButton.setOnClickListener(this.onSyncClickListener);
			this.icon.setOnClickListener(this.onTodayClickListener);
			this.playButton.setOnClickListener(this.onCalendarClickListener);
			this.weekEmptyLayout.setOnClickListener(this.onMonthClickListener);
			this.addActivityLayout.setOnClickListener(this.onWeekClickListener);
			this.addActivityButton.setOnClickListener(this.onDayClickListener);
			this.weeklyPlanButton.setOnClickListener(this.onNextWeekClickListener);
			this.addButton.setOnClickListener(this.onAddClickListener);
			this.emptyText.setOnClickListener(this.onPrevWeekClickListener);
		}
		if ((dirtyFlags & 0x30400L) != 0) {
			TextBindingAdapters.setText(this.notesButton, viewModelNotesTitleString);
		}
		// The weekActivities adapter drives scheduledList, and dayActivities drives activitiesList
		// further down.
		if ((0x22000L & dirtyFlags) != 0) {
			this.scheduledList.setAdapter(weekActivities);
		}
		if ((dirtyFlags & 0x30004L) != 0) {
			BindableAdapterKt.setRecyclerViewProperties(this.scheduledList, scheduledActivitiesValue);
			BindingAdaptersKt.bindIsVisible(this.addActivityLayout, hasScheduledActivities);
		}
		// When the create-routine flag is true, external activities are hidden in both lists and
		// notesLayout is shown.
		if ((dirtyFlags & 0x30010L) != 0) {
			MyDayBindings.setHideExternalActivities(this.scheduledList, createRoutineFlagBoolean);
			BindingAdaptersKt.bindIsVisible(this.notesLayout, createRoutineFlagBoolean);
			MyDayBindings.setHideExternalActivities(this.activitiesList, createRoutineFlagBoolean);
		}
		if ((dirtyFlags & 0x30040L) != 0) {
			BindingAdaptersKt.bindIsVisible(this.scheduledList, viewModelScheduledSectionExpandedBoolean);
			// View.setRotation exists from API 11, hence the SDK check.
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.addActivityArrow.setRotation((float) scheduledSectionArrowRotation);
			}
		}
		if ((dirtyFlags & 0x30000L) != 0) {
			CalendarViewUtils.setFirstDayOfWeek(this.calendarView, viewModelToday);
		}
		if ((0x28080L & dirtyFlags) != 0) {
			BindingAdaptersKt.bindBackgroundTint(this.playButton, safeToRawColorStateInt);
			BindingAdaptersKt.bindBackgroundTint(this.addFab, safeToRawColorStateInt);
			BindingAdaptersKt.bindColorToSwipeRefreshLayout(this.swipeRefresh, safeToRawColorStateInt);
			BindingAdaptersKt.bindBackgroundTint(this.weeklyPlanButton, safeToRawColorStateInt);
		}
		if ((dirtyFlags & 0x3000aL) != 0) {
			BindingAdaptersKt.bindIsVisible(this.addFab, weeklyPlanFabVisible);
		}
		if ((dirtyFlags & 0x30810L) != 0) {
			BindingAdaptersKt.bindIsVisible(this.weekEmptyLayout, playSectionHeaderVisible);
		}
		if ((dirtyFlags & 0x30001L) != 0) {
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.weekEmptyArrow.setRotation((float) playSectionArrowRotation);
			}
		}
		if ((0x30200L & dirtyFlags) != 0) {
			BindingAdaptersKt.bindIsVisible(this.addActivityButton, viewModelHasNotCreatedWeeklyPlan);
		}
		// Reuses the mask saved before the view writes, so the panel changes only when loading or
		// either list changed.
		if (emptyDayFlags != 0) {
			BindingAdaptersKt.bindIsVisible(this.bottomLayout, emptyDayVisible);
		}
		if ((0x24000L & dirtyFlags) != 0) {
			this.activitiesList.setAdapter(dayActivities);
		}
		if ((dirtyFlags & 0x30800L) != 0) {
			BindableAdapterKt.setRecyclerViewProperties(this.activitiesList, eventListValue);
		}
		if ((dirtyFlags & 0x30011L) != 0) {
			BindingAdaptersKt.bindIsVisible(this.activitiesList, eventsListVisible);
		}
		// The pull-to-refresh spinner follows the loading LiveData.
		if ((dirtyFlags & 0x30020L) != 0) {
			this.swipeRefresh.setRefreshing(viewModelLoadingBoolean);
		}
		// The selected date fills both the full-date text and the weekday text; a null date is
		// passed through as is.
		if ((dirtyFlags & 0x31000L) != 0) {
			BindingAdaptersKt.bindFullDateText(this.dateText, viewModelSelectedDateLocalDate);
			BindingAdaptersKt.bindDateToWeekDayText(this.emptyText, viewModelSelectedDateLocalDate);
		}
	}
}
