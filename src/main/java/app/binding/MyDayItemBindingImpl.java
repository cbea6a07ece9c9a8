/*
 * Binds an activity card in a day list to an ActivityCardViewModel and a ChecklistAdapter. It
 * covers the title and description text, start and end times, state icons, the checklist list and
 * its progress text, the expand arrow and two check boxes. Changes reach the binding from four
 * observables, by local slot: 0 the checklist progress field, 1 the activity field, 2 the expanded
 * field and 3 the view model itself. Those changes and the two setters OR bits into dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits, recomputes only the values
 * whose mask matches and writes only the matching views. User input flows back through click and
 * check listeners that call whichever view model is current at that moment.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.myday.ActivityCardViewModel;
import callback.CheckedChangeListener;
import callback.ClickListener;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.garrebex.core.data.database.ChecklistItem;
import com.garrebex.core.data.database.TiimoActivity;
import com.garrebex.core.data.database.TiimoEventState;
import com.garrebex.core.util.BindableAdapterKt;
import com.garrebex.core.util.BindingAdaptersKt;
import com.garrebex.core.views.TiimoIconView;
import com.garrebex.core.views.TiimoIconViewKt;
import com.garrebex.core.views.TiimoProgressIcon;
import com.garrebex.core.views.TiimoProgressIconKt;
import org.threeten.bp.LocalDateTime;
import subscription.ChecklistAdapter;

import java.util.List;

/**
 * Binds the activity card layout to an ActivityCardViewModel (viewModel) and a ChecklistAdapter
 * (adapter). Each dirty bit marks what must be re-read: 0x1 checklist progress field, 0x2
 * activity field, 0x4 expanded field, 0x8 view model replaced, 0x10 adapter replaced, 0x20
 * completed property, 0x40 full rebind.
 */
public class MyDayItemBindingImpl extends MyDayItemBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Inverse binding for checkBox: when the checked state changes, the new state is written back
   * through setCompleted.
   */
  private final InverseBindingListener checkedListener;
  /**
   * Set to -1 in the constructor, then narrowed by invalidateAll to the full-rebind bit before any
   * pass runs.
   */
  private long dirtyFlags;
  private final LinearLayout rootLayout;

  private final TiimoProgressIcon progressIcon;

  private final CardView cardView;

  /**
   * The three listeners are built once and route back into onClick or onCheckedChanged with a
   * source id: 3 for startEndLayout, 2 for the card view and 1 for the reminder check box.
   */
  private final View.OnClickListener actionClickListener;

  private final CompoundButton.OnCheckedChangeListener checkChangedListener;

  private final View.OnClickListener completeClickListener;

  static {
    sIncludes = null;

    // Views that have an id but no binding tag are placed by id into slots 20 to 22 of the 23-slot
    // array built by mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.garrebex.androidapp.R.id.cardContent, 20);
    sViewsWithIds.put(com.garrebex.androidapp.R.id.activityInfo, 21);
    sViewsWithIds.put(com.garrebex.androidapp.R.id.indicatorIcons, 22);
  }

  public MyDayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private MyDayItemBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
    // The 4 is the number of observable slots this binding registers, matching the local ids 0 to
    // 3 dispatched in onFieldChange.
    super(bindingComponent, root, 4
        , (TextView) bindings[8]
        , (LinearLayout) bindings[21]
        , (TextView) bindings[7]
        , (ImageView) bindings[17]
        , (ConstraintLayout) bindings[20]
        , (ImageView) bindings[15]
        , (ImageView) bindings[13]
        , (RecyclerView) bindings[16]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[11]
        , (MaterialCheckBox) bindings[19]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[22]
        , (ImageView) bindings[18]
        , (CheckBox) bindings[1]
        , (TextView) bindings[3]
        , (TiimoIconView) bindings[9]
        , (TextView) bindings[6]
        , (View) bindings[4]
    );
    this.checkedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean checkBoxChecked = checkBox.isChecked();
        // viewModel is read when the event fires, so a later setViewModel is followed without
        // rebuilding the listener. With no view model the toggle is dropped.
        ActivityCardViewModel activityViewModel = viewModel;
        // activityViewModel!=null
        boolean activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        if (activityViewModelJavaLangObjectNull) {
          activityViewModel.setCompleted(checkBoxChecked);
        }
      }
    };
    this.dirtyFlags = -1L;
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.iconView.setTag(null);
    this.deleteIcon.setTag(null);
    this.editIcon.setTag(null);
    this.iconsList.setTag(null);
    this.numRoutinesText.setTag(null);
    this.startEndLayout.setTag(null);
    this.titleLayout.setTag(null);
    this.checkBox.setTag(null);
    this.endText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressIcon = (TiimoProgressIcon) bindings[10];
    this.progressIcon.setTag(null);
    this.cardView = (CardView) bindings[2];
    this.cardView.setTag(null);
    this.reminderIcon.setTag(null);
    this.reminderCheckBox.setTag(null);
    this.startText.setTag(null);
    this.iconPreview.setTag(null);
    this.routineName.setTag(null);
    this.divider.setTag(null);
    this.setRootTag(root);
    // listeners
    this.actionClickListener = new ClickListener(this, 3);
    this.checkChangedListener = new CheckedChangeListener(this, 1);
    this.completeClickListener = new ClickListener(this, 2);
    // Sets only 0x40, which every mask in executeBindings includes. The first pass therefore fills
    // all views and attaches the listeners.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is waiting, so a pending executeBindings still has work to do.
    synchronized (this) {
      // returns value != 0
      return (this.dirtyFlags) != (0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x40; because every mask contains it, nothing is lost by dropping
      // narrower bits.
      this.dirtyFlags = 0b1000000L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // BR holds no id for this layout's variables, so no id is taken.
      boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // Dispatches by the slot number given to updateRegistration. Returning true tells the
    // framework that the change dirtied this binding so a rebind is scheduled.
    switch (localFieldId) {
      case 0:
        return onNameChange((ObservableField) object
            , fieldId);
      case 1:

        return onActivityChange((ObservableField) object
            , fieldId);
      case 2:
        return onExpandedChange((ObservableBoolean) object
            , fieldId);
      case 3:
        return onActivityViewModelChange((ActivityCardViewModel) object
            , fieldId);
      default:
    }

    return false;
  }

  private boolean onActivityViewModelChange(ActivityCardViewModel activityViewModel, int fieldId) {
    // Field id 0 means every property changed and marks the whole view model dirty. Each other id
    // maps to one narrower bit. For example, id 17 sets 0x20, which only the 0x68 mask matches, so
    // only checkBox's checked and enabled state is refreshed.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 0b1000L;
        }
        return true;
      }
      case 2: {
        synchronized (this) {
          this.dirtyFlags |= 0b10L;
        }
        return true;
      }
      case 7: {
        synchronized (this) {
          this.dirtyFlags |= 0b1L;
        }
        return true;
      }
      case 17: {
        synchronized (this) {
          this.dirtyFlags |= 0b100000L;
        }
        return true;
      }

    }

    return false;
  }

  /**
   * Field id 0 on a plain observable means its value changed. Here that re-reads the activity and
   * rewrites every view derived from it.
   */
  private boolean onActivityChange(ObservableField activity, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 0b10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0 holds the checklist progress field, so this change re-formats only numRoutinesText.
   */
  private boolean onNameChange(ObservableField name, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 0b1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2 holds the expanded flag, whose change updates the arrow, the three content descriptions
   * and iconsList visibility.
   */
  private boolean onExpandedChange(ObservableBoolean expanded, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.dirtyFlags |= 0b100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setAdapter(ChecklistAdapter adapter) {
    // Bit 0x10 is matched only by the mask 0x50, so a new adapter leads to just
    // iconsList.setAdapter.
    this.adapter = adapter;
    synchronized (this) {
      this.dirtyFlags |= 0b10000L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ActivityCardViewModel viewModel) {
    // Moves the slot-3 watcher from the old view model to the new one before the field changes, so
    // the new model's property changes reach onActivityViewModelChange.
    this.updateRegistration(3, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0b1000L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackView) {
    // Ids 2 and 3 match the two ClickListeners built in the constructor. Any other id does
    // nothing, and a null view model makes a click a no-op.
    switch (sourceId) {
      case 2: {
        ActivityCardViewModel activityViewModel = this.viewModel;
        // activityViewModel!=null
        boolean activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        if (activityViewModelJavaLangObjectNull) {
          // editActivity

          activityViewModel.editActivity();

        }
        break;
      }
      case 3: {
        ActivityCardViewModel activityViewModel = this.viewModel;
        // activityViewModel!=null
        boolean activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        if (activityViewModelJavaLangObjectNull) {

          activityViewModel.toggleExpanded();

        }
        break;
      }
    }
  }

  @Override
  public final void onCheckedChanged(int sourceId, CompoundButton callbackView, boolean value) {

    // sourceId is not checked because only reminderCheckBox reports here. The new checked value
    // goes to invokeRoutineChange.
    ActivityCardViewModel activityViewModel = this.viewModel;

    boolean activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
    if (activityViewModelJavaLangObjectNull) {


      activityViewModel.invokeRoutineChange(value);

    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // local sync
    synchronized (this) {
      // Snapshot and clear under the lock, so changes arriving during the pass set bits for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ActivityCardViewModel activityViewModel = this.viewModel;
    ChecklistAdapter checklistAdapter = this.adapter;
    TiimoActivity activity;
    boolean started;
    boolean hasChecklistItems;
    boolean expanded;
    String deleteIconDescription;
    String startEndLayoutDescription;
    String editIconDescription;
    float arrowRotation;
    boolean readOnly;
    boolean editable;
    String title;
    String description;
    boolean completed;
    boolean notStarted;
    LocalDateTime endTime;
    LocalDateTime startTime;
    boolean repeating;
    boolean notCompleted;
    boolean fromExternalSource;
    String checklistProgressText;
    List checklistItems;
    int progressColor;
    // 0x6f is every bit except the adapter bit. When only the adapter changed, the else branch
    // fills defaults and no view-model reads happen.
    if ((0x6fL & dirtyFlags) != 0L) {
      // These plain getters are not observable, so they are re-read only for a new view model or a
      // full rebind.
      if ((dirtyFlags & 0x48L) != 0L && activityViewModel != null) {
        checklistItems = activityViewModel.getChecklistItems();
        progressColor = activityViewModel.getPosition();
        readOnly = activityViewModel.isReadOnly();
        editable = activityViewModel.isEditable();
      } else {
        progressColor = 0;
        readOnly = false;
        editable = false;
        checklistItems = null;
      }
      if ((dirtyFlags & 0x49L) != 0L) {
        ObservableField checklistProgress;
        if (activityViewModel != null) {
          checklistProgress = activityViewModel.getChecklistProgress();
        } else {
          checklistProgress = null;
        }
        // Re-registering slot 0 on each read points the watcher at the current view model's field
        // and drops the old one. The progress string is then formatted into a resource string.
        this.updateRegistration(0, checklistProgress);
        String progress = checklistProgress != null ? (String) checklistProgress.get() : null;
        checklistProgressText = numRoutinesText.getResources().getString(com.garrebex.core.R.string.Checklist__0025_0040, progress);
      } else {
        checklistProgressText = null;
      }
      long activityFlags = dirtyFlags & 0x4aL;
      if (activityFlags != 0L) {
        ObservableField activityField;
        if (activityViewModel != null) {
          activityField = activityViewModel.getActivity();
        } else {
          activityField = null;
        }
        // Same re-registration for slot 1, so swapping the activity field on a new view model
        // stops updates from the previous field.
        this.updateRegistration(1, activityField);
        if (activityField != null) {
          activity = (TiimoActivity) activityField.get();
        } else {
          activity = null;
        }
        List<ChecklistItem> activityChecklistItems;
        TiimoEventState state;
        if (activity != null) {
          title = activity.getTitle();
          description = activity.getDescription();
          state = activity.getState();
          activityChecklistItems = activity.getChecklistItems();
          fromExternalSource = activity.isFromExternalSource();
          endTime = activity.getEndTime();
          startTime = activity.getStartTime();
          repeating = activity.isRepeating();
        } else {
          state = null;
          title = null;
          description = null;
          activityChecklistItems = null;
          fromExternalSource = false;
          endTime = null;
          startTime = null;
          repeating = false;
        }
        if (activityFlags != 0L) {
          // marks which divider colour source is read below
          if (fromExternalSource) {
            // These bits live only in the local copy and pick the divider colour source further
            // down: 0x10000 for an external activity, 0x8000 otherwise.
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        // Only the Started state counts as started. A null activity gives a null state, so
        // notStarted is true and the preview icon shows instead of the progress icon.
        if (state == TiimoEventState.Started) {
          started = true;
        } else {
          started = false;
        }
        // A null checklist counts as empty. For example, three items give checklistSize 3 and
        // titleLayout is shown; zero items hide it.
        int checklistSize = activityChecklistItems != null ? activityChecklistItems.size() : 0;
        notStarted = !started;
        hasChecklistItems = checklistSize != 0;
      } else {
        started = false;
        activity = null;
        hasChecklistItems = false;
        title = null;
        description = null;
        notStarted = false;
        fromExternalSource = false;
        endTime = null;
        startTime = null;
        repeating = false;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        if (activityViewModel != null) {
          completed = activityViewModel.isCompleted();
        } else {
          completed = false;
        }
        // notCompleted later enables checkBox, so the box is usable only until the activity is
        // completed.
        notCompleted = !completed;
      } else {
        completed = false;
        notCompleted = false;
      }
      long expandedFlags = dirtyFlags & 0x4cL;
      if (expandedFlags != 0L) {
        ObservableBoolean expandedField;
        if (activityViewModel != null) {
          expandedField = activityViewModel.getExpanded();
        } else {
          expandedField = null;
        }
        // Slot 2 is re-registered the same way, and a missing expanded field reads as collapsed.
        this.updateRegistration(2, expandedField);
        if (expandedField != null) {
          expanded = expandedField.get();
        } else {
          expanded = false;
        }
        if (expandedFlags != 0L) {
          long flags;
          long extraFlag;
          if (expanded) {
            flags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
            extraFlag = 16384L;
          } else {
            flags = dirtyFlags | 0x80L | 0x200L | 0x800L;
            extraFlag = 8192L;
          }
          dirtyFlags = flags | extraFlag;
        }
        Resources deleteIconResources = deleteIcon.getResources();
        deleteIconDescription = expanded ? deleteIconResources.getString(com.garrebex.core.R.string.Show_checklist)
            : deleteIconResources.getString(com.garrebex.core.R.string.Hide_checklist);
        // The arrow turns 180 degrees when expanded and 0 when collapsed. The three content
        // descriptions switch strings on the same flag.
        arrowRotation = expanded ? 180.0F : 0.0F;
        Resources startEndLayoutResources = startEndLayout.getResources();
        startEndLayoutDescription = expanded ? startEndLayoutResources.getString(com.garrebex.core.R.string.Show_checklist)
            : startEndLayoutResources.getString(com.garrebex.core.R.string.Hide_checklist);
        editIconDescription = expanded ? editIcon.getResources().getString(com.garrebex.core.R.string.Show_checklist)
            : editIcon.getResources().getString(com.garrebex.core.R.string.Hide_checklist);
      } else {
        arrowRotation = 0.0F;
        expanded = false;
        editIconDescription = null;
        deleteIconDescription = null;
        startEndLayoutDescription = null;
      }
    } else {
      // Reached when only the adapter bit is set. These defaults are never written, because every
      // write guard below except the adapter one needs a bit outside 0x10.
      arrowRotation = 0.0F;
      expanded = false;
      checklistItems = null;
      checklistProgressText = null;
      started = false;
      editIconDescription = null;
      deleteIconDescription = null;
      startEndLayoutDescription = null;
      activity = null;
      hasChecklistItems = false;
      progressColor = 0;
      readOnly = false;
      editable = false;
      title = null;
      description = null;
      completed = false;
      notStarted = false;
      fromExternalSource = false;
      endTime = null;
      startTime = null;
      repeating = false;
      notCompleted = false;
    }
    long adapterFlags = dirtyFlags & 0x50L;
    // External activities take the activity's own colour through the local bit 0x10000, and others
    // get darkGrey just below. For example, fromExternalSource true with colour c gives
    // dividerColor c; false gives the darkGrey resource.
    int dividerColor = (dirtyFlags & 0x10000L) != 0L && activity != null ? activity.getColor() : 0;
    long activityFlags = dirtyFlags & 0x4aL;
    if (activityFlags != 0L) {
      if (!fromExternalSource) {
        dividerColor = ViewDataBinding.getColorFromResource(divider, com.garrebex.core.R.color.darkGrey);
      }
    } else {
      dividerColor = 0;
    }
    // Everything derived from the activity is written together whenever the activity field, a new
    // view model or a full rebind is flagged.
    if (activityFlags != 0L) {
      BindingAdaptersKt.bindOnTextHtmlFormatted(titleText, description);
      TextViewBindingAdapter.setText(dateText, title);
      BindingAdaptersKt.bindIsVisible(iconView, fromExternalSource);
      BindingAdaptersKt.bindIsVisible(titleLayout, hasChecklistItems);
      BindingAdaptersKt.bindTimeToText(endText, endTime);
      BindingAdaptersKt.bindIsVisible(progressIcon, started);
      TiimoProgressIconKt.bindTiimoActivity(progressIcon, activity);
      BindingAdaptersKt.bindIsVisible(reminderIcon, repeating);
      BindingAdaptersKt.bindTimeToText(startText, startTime);
      BindingAdaptersKt.bindIsVisible(iconPreview, notStarted);
      TiimoIconViewKt.bindTiimoActivity(iconPreview, activity);
      BindingAdaptersKt.bindCompletedAt(routineName, activity);
      BindingAdaptersKt.bindBackgroundTint(divider, dividerColor);
    }
    if ((0x4cL & dirtyFlags) != 0L) {
      // Each view call sits behind the minimum SDK level checked for it here.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        deleteIcon.setContentDescription(deleteIconDescription);
        editIcon.setContentDescription(editIconDescription);
        startEndLayout.setContentDescription(startEndLayoutDescription);
      }
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        deleteIcon.setRotation(arrowRotation);
      }
      // The checklist list is visible only while expanded.
      BindingAdaptersKt.bindIsVisible(iconsList, expanded);
    }
    // The adapter is set only for a new adapter or a full rebind, separately from the item list
    // handed over below.
    if (adapterFlags != 0L) {
      iconsList.setAdapter(checklistAdapter);
    }
    if ((dirtyFlags & 0x48L) != 0L) {
      // The checked state of reminderCheckBox follows isReadOnly and its visibility follows
      // isEditable. Its tint uses the same colour as the progress icon.
      BindableAdapterKt.setRecyclerViewProperties(iconsList, checklistItems);
      TiimoProgressIconKt.setProgressColor(progressIcon, progressColor);
      CompoundButtonBindingAdapter.setChecked(reminderCheckBox, readOnly);
      BindingAdaptersKt.bindIsVisible(reminderCheckBox, editable);
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        reminderCheckBox.setButtonTintList(Converters.convertColorToColorStateList(progressColor));
      }
    }
    if ((0x49L & dirtyFlags) != 0L) {
      // Written for a progress change, a new view model or a full rebind, matching the mask that
      // built the text.
      TextViewBindingAdapter.setText(numRoutinesText, checklistProgressText);
    }
    // Listeners are attached only on a full rebind. They read viewModel at click time, so
    // replacing the view model needs no re-attach.
    if ((0x40L & dirtyFlags) != 0L) {
      startEndLayout.setOnClickListener(actionClickListener);
      CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
      cardView.setOnClickListener(completeClickListener);
      CompoundButtonBindingAdapter.setListeners(reminderCheckBox, checkChangedListener, null);
    }
    // checkBox shows isCompleted and is disabled once completed, so the user cannot uncheck it
    // from this view.
    if ((dirtyFlags & 0x68L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(checkBox, completed);
      checkBox.setEnabled(notCompleted);
    }
  }
}
