package app.common;

import activityform.TimeSelectDialogInjector;
import app.calendar.CalendarSelectFragmentInjector;
import app.injection.viewmodels.NotificationPreferencesFragmentInjector;
import app.profile.SelectProfileDialogInjector;
import app.ui.theme.ThemeDialogFragmentInjector;
import colorpicker.ColorPickerFragmentInjector;
import com.garrebex.androidapp.ui.getstarted.GetStartedFragmentInjector;
import com.garrebex.androidapp.ui.me.messagepreferences.MessagePreferencesFragmentInjector;
import datepicker.DatePickerBottomSheetFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import iconpicker.IconPickerSheetInjector;
import main.MainScreenFragmentInjector;
import myday.ActivityFormDialogFragmentInjector;
import myday.ActivityFormFragmentInjector;
import myday.ActivityPickerFragmentInjector;
import myday.MyDayFragmentInjector;
import myday.RoutineLibrarySheetInjector;
import notes.NoteEditorDialogInjector;
import now.NowFragmentInjector;
import paywall.SubscriptionOfferDialogInjector;
import paywall.SubscriptionOfferTimelineInjector;
import paywall.SubscriptionOptionsInjector;
import premadeactivities.AddPremadeActivitiesFragmentInjector;
import repeat.RepeatDialogInjector;
import repeat.RepetitionDialogFragmentInjector;
import routines.InsertRoutineDialogInjector;
import ui.me.MeFragmentInjector;

/**
 * One per fragment: injects the fragments and dialogs and shares its activity's view model
 * factory.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ActivityFormDialogFragmentInjector,
    ActivityFormFragmentInjector,
    ActivityPickerFragmentInjector,
    AddPremadeActivitiesFragmentInjector,
    CalendarSelectFragmentInjector,
    ColorPickerFragmentInjector,
    DatePickerBottomSheetFragmentInjector,
    GetStartedFragmentInjector,
    IconPickerSheetInjector,
    InsertRoutineDialogInjector,
    MainScreenFragmentInjector,
    MeFragmentInjector,
    MessagePreferencesFragmentInjector,
    MyDayFragmentInjector,
    NoteEditorDialogInjector,
    NotificationPreferencesFragmentInjector,
    NowFragmentInjector,
    RepeatDialogInjector,
    RepetitionDialogFragmentInjector,
    RoutineLibrarySheetInjector,
    SelectProfileDialogInjector,
    SubscriptionOfferDialogInjector,
    SubscriptionOfferTimelineInjector,
    SubscriptionOptionsInjector,
    ThemeDialogFragmentInjector,
    TimeSelectDialogInjector {
}
