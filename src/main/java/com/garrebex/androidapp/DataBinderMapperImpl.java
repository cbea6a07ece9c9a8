/*
 * Maps layout resources to their data binding classes, so that androidx data binding can build a
 * binding object for an inflated view. A layout resource id is first turned into a small local
 * number through a sparse lookup table. A switch on that number then checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching BindingImpl. A second
 * table, kept in a lazily loaded nested class, maps the same tag strings back to resource ids.
 * Both tables and the switch list the same 51 layouts; ids or tags this mapper does not know yield
 * null or 0, and the mapper names two other mappers as its dependencies.
 */
package com.garrebex.androidapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityFormBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ChecklistItemDisplayBindingImpl;
import app.binding.CircleBindingImpl;
import app.binding.DateSelectDialogBindingImpl;
import app.binding.DialogDeleteActivityBindingImpl;
import app.binding.DialogEditRecurrentConfirmBindingImpl;
import app.binding.DialogNotesBindingImpl;
import app.binding.DialogSaveChangesBindingImpl;
import app.binding.DialogSingleLineInputBindingImpl;
import app.binding.FragmentAddPremadeActivitiesBindingImpl;
import app.binding.FragmentMainBindingImpl;
import app.binding.FragmentMeBindingImpl;
import app.binding.FragmentMyDayBindingImpl;
import app.binding.FragmentNowBindingImpl;
import app.binding.FragmentSelectProfileBindingImpl;
import app.binding.FragmentSelectRepetitionDialogBindingImpl;
import app.binding.FragmentSubscriptionOffer1BindingImpl;
import app.binding.FragmentSubscriptionOffer2BindingImpl;
import app.binding.FragmentThemeSettingDialogBindingImpl;
import app.binding.InsertRecentActivityDialogBindingImpl;
import app.binding.InsertRoutineDialogBindingImpl;
import app.binding.ItemFeatureRowBindingImpl;
import app.binding.ItemFeatureRowHeaderBindingImpl;
import app.binding.ItemFeatureSimpleRowBindingImpl;
import app.binding.ItemPremadeActivityChecklistBindingImpl;
import app.binding.ItemPremadeActivityHeaderBindingImpl;
import app.binding.ItemPremadeActivityStaticHeaderBindingImpl;
import app.binding.ItemSubscriptionOfferSellingPointBindingImpl;
import app.binding.ItemTestimonialBindingImpl;
import app.binding.LibraryLoadStateBindingImpl;
import app.binding.MyDayItemBindingImpl;
import app.binding.MyDayPlayItemBindingImpl;
import app.binding.MyDayPlaySwipeableItemBindingImpl;
import app.binding.MyDaySwipeableItemBindingImpl;
import app.binding.NotesItemBindingImpl;
import app.binding.NowActivityCardBindingImpl;
import app.binding.ProfileItemBindingImpl;
import app.binding.RecentActivityItemBindingImpl;
import app.binding.RecentActivitySwipeableBindingImpl;
import app.binding.RoutineActivityIconBindingImpl;
import app.binding.RoutineItemBindingImpl;
import app.binding.RoutineItemSwipeableBindingImpl;
import app.binding.SkuRecyclerItemBindingImpl;
import app.binding.SubscriptionOfferBottomBindingImpl;
import app.binding.SubscriptionOfferDialogBindingImpl;
import app.binding.SwipeActionActivityBindingImpl;
import app.binding.SwipeActionsBindingImpl;
import app.binding.TimeSelectDialogBindingImpl;
import app.binding.ViewOnBoardingTextBindingImpl;
import app.binding.ViewUnderstandUserNeedsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract and holds no instance state, so every instance
 * answers the same way from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run densely from 1 to 51, one per layout, and 0 is never assigned.
   * SparseIntArray.get returns 0 for a key it does not hold, and the dispatch treats 0 as a miss.
   * A new layout needs the next free number, an entry in each lookup table and a case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYFORM = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CHECKLISTITEMDISPLAY = 3;

  private static final int LAYOUT_CIRCLE = 4;

  private static final int LAYOUT_DATESELECTDIALOG = 5;

  private static final int LAYOUT_DIALOGDELETEACTIVITY = 6;

  private static final int LAYOUT_DIALOGEDITRECURRENTCONFIRM = 7;

  private static final int LAYOUT_DIALOGNOTES = 8;

  private static final int LAYOUT_DIALOGSAVECHANGES = 9;

  private static final int LAYOUT_DIALOGSINGLELINEINPUT = 10;

  private static final int LAYOUT_FRAGMENTADDPREMADEACTIVITIES = 11;

  private static final int LAYOUT_FRAGMENTMAIN = 12;

  private static final int LAYOUT_FRAGMENTME = 13;

  private static final int LAYOUT_FRAGMENTMYDAY = 14;

  private static final int LAYOUT_FRAGMENTNOW = 15;

  private static final int LAYOUT_FRAGMENTSELECTPROFILE = 16;

  private static final int LAYOUT_FRAGMENTSELECTREPETITIONDIALOG = 17;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONOFFER1 = 18;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONOFFER2 = 19;

  private static final int LAYOUT_FRAGMENTTHEMESETTINGDIALOG = 20;

  private static final int LAYOUT_INSERTRECENTACTIVITYDIALOG = 21;

  private static final int LAYOUT_INSERTROUTINEDIALOG = 22;

  private static final int LAYOUT_ITEMFEATUREROW = 23;

  private static final int LAYOUT_ITEMFEATUREROWHEADER = 24;

  private static final int LAYOUT_ITEMFEATURESIMPLEROW = 25;

  private static final int LAYOUT_ITEMPREMADEACTIVITYCHECKLIST = 26;

  private static final int LAYOUT_ITEMPREMADEACTIVITYHEADER = 27;

  private static final int LAYOUT_ITEMPREMADEACTIVITYSTATICHEADER = 28;

  private static final int LAYOUT_ITEMSUBSCRIPTIONOFFERSELLINGPOINT = 29;

  private static final int LAYOUT_ITEMTESTIMONIAL = 30;

  private static final int LAYOUT_LIBRARYLOADSTATE = 31;

  private static final int LAYOUT_MYDAYITEM = 32;

  private static final int LAYOUT_MYDAYPLAYITEM = 33;

  private static final int LAYOUT_MYDAYPLAYSWIPEABLEITEM = 34;

  private static final int LAYOUT_MYDAYSWIPEABLEITEM = 35;

  private static final int LAYOUT_NOTESITEM = 36;

  private static final int LAYOUT_NOWACTIVITYCARD = 37;

  private static final int LAYOUT_PROFILEITEM = 38;

  private static final int LAYOUT_RECENTACTIVITYITEM = 39;

  private static final int LAYOUT_RECENTACTIVITYSWIPEABLE = 40;

  private static final int LAYOUT_ROUTINEACTIVITYICON = 41;

  private static final int LAYOUT_ROUTINEITEM = 42;

  private static final int LAYOUT_ROUTINEITEMSWIPEABLE = 43;

  private static final int LAYOUT_SKURECYCLERITEM = 44;

  private static final int LAYOUT_SUBSCRIPTIONOFFERBOTTOM = 45;

  private static final int LAYOUT_SUBSCRIPTIONOFFERDIALOG = 46;

  private static final int LAYOUT_SWIPEACTIONACTIVITY = 47;

  private static final int LAYOUT_SWIPEACTIONS = 48;

  private static final int LAYOUT_TIMESELECTDIALOG = 49;

  private static final int LAYOUT_VIEWONBOARDINGTEXT = 50;

  /**
   * The highest local number equals the layout count, which is also the initial capacity given to
   * both lookup tables.
   */
  private static final int LAYOUT_VIEWUNDERSTANDUSERNEEDSITEM = 51;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. It is filled once in the
   * static initializer when the class loads and is only read afterwards. SparseIntArray keeps the
   * int keys unboxed, unlike a HashMap of Integer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs one resource id with its local number. If a resource id were listed twice,
    // only the last value would survive, and the earlier layout would silently drop out of
    // dispatch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form, LAYOUT_ACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checklist_item_display, LAYOUT_CHECKLISTITEMDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle, LAYOUT_CIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_select_dialog, LAYOUT_DATESELECTDIALOG);
    // The constant name omits a word that this resource name carries, so search by the resource
    // name rather than the constant when tracing this layout through the tables.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_tiimoactivity, LAYOUT_DIALOGDELETEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_recurrent_confirm, LAYOUT_DIALOGEDITRECURRENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notes, LAYOUT_DIALOGNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_changes, LAYOUT_DIALOGSAVECHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_line_input, LAYOUT_DIALOGSINGLELINEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_premade_activities, LAYOUT_FRAGMENTADDPREMADEACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_day, LAYOUT_FRAGMENTMYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_now, LAYOUT_FRAGMENTNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_profile, LAYOUT_FRAGMENTSELECTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_repetition_dialog, LAYOUT_FRAGMENTSELECTREPETITIONDIALOG);
    // The trailing digit belongs to the resource name itself; offers 1 and 2 are separate layouts
    // with separate local numbers, 18 and 19.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_offer_1, LAYOUT_FRAGMENTSUBSCRIPTIONOFFER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_offer_2, LAYOUT_FRAGMENTSUBSCRIPTIONOFFER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_setting_dialog, LAYOUT_FRAGMENTTHEMESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insert_recent_activity_dialog, LAYOUT_INSERTRECENTACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insert_routine_dialog, LAYOUT_INSERTROUTINEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_row, LAYOUT_ITEMFEATUREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_row_header, LAYOUT_ITEMFEATUREROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_simple_row, LAYOUT_ITEMFEATURESIMPLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premade_activity_checklist, LAYOUT_ITEMPREMADEACTIVITYCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premade_activity_header, LAYOUT_ITEMPREMADEACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premade_activity_static_header, LAYOUT_ITEMPREMADEACTIVITYSTATICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_offer_selling_point, LAYOUT_ITEMSUBSCRIPTIONOFFERSELLINGPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_testimonial, LAYOUT_ITEMTESTIMONIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_load_state, LAYOUT_LIBRARYLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_day_item, LAYOUT_MYDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_day_play_item, LAYOUT_MYDAYPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_day_play_swipeable_item, LAYOUT_MYDAYPLAYSWIPEABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_day_swipeable_item, LAYOUT_MYDAYSWIPEABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_item, LAYOUT_NOTESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.now_activity_card, LAYOUT_NOWACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item, LAYOUT_PROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_activity_item, LAYOUT_RECENTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_activity_swipeable, LAYOUT_RECENTACTIVITYSWIPEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routine_activity_icon, LAYOUT_ROUTINEACTIVITYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routine_item, LAYOUT_ROUTINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routine_item_swipeable, LAYOUT_ROUTINEITEMSWIPEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sku_recycler_item, LAYOUT_SKURECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_offer_bottom, LAYOUT_SUBSCRIPTIONOFFERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_offer_dialog, LAYOUT_SUBSCRIPTIONOFFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_action_activity, LAYOUT_SWIPEACTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_actions, LAYOUT_SWIPEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_select_dialog, LAYOUT_TIMESELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_on_boarding_text, LAYOUT_VIEWONBOARDINGTEXT);
    // Last of the 51 entries. This table, the constants and the switch cases have to agree, or a
    // layout either falls through to the null return or never reaches its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_understand_user_needs_item, LAYOUT_VIEWUNDERSTANDUSERNEEDSITEM);
  }

  /**
   * Resolves the binding for a single-root layout. layoutId is a resource id, and view is the
   * inflated root, whose tag names the layout file it came from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local number. Any id missing from the table, for example one
    // belonging to another module's mapper, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips straight to the null return without reading the tag, so views from
    // layouts this mapper does not know never need a tag here.
    if(localizedLayoutId > 0) {
      // The root tag identifies which layout file produced the view. For a known layout, a missing
      // tag is a hard error rather than a miss.
      final Object tag = view.getTag();
      // A null tag raises a plain RuntimeException, while a present but wrong tag raises
      // IllegalArgumentException inside the switch. Callers can therefore tell an untagged view
      // from a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and either constructs the binding or
      // throws, so no case falls through. Every positive value stored in the table is one of the
      // 51 cases, so control never leaves this switch normally.
      switch(localizedLayoutId) {
        // Tags take the form "layout/<resource name>_0". equals is called on the literal, so a tag
        // that is not a String simply fails the comparison and takes the throw path; no
        // ClassCastException occurs.
        case  LAYOUT_ACTIVITYFORM: {
          if ("layout/activity_form_0".equals(tag)) {
            return new ActivityFormBindingImpl(component, view);
          }
          // When a known layout arrives with the wrong tag, the view did not come from that layout
          // file. The mismatch is reported together with the received tag instead of being
          // answered with null.
          throw new IllegalArgumentException("The tag for activity_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLISTITEMDISPLAY: {
          if ("layout/checklist_item_display_0".equals(tag)) {
            return new ChecklistItemDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_item_display is invalid. Received: " + tag);
        }
        // Worked example: for R.layout.circle the table gives 4, so this case is selected. A root
        // tagged "layout/circle_0" yields a new CircleBindingImpl; a root tagged with any other
        // string throws.
        case  LAYOUT_CIRCLE: {
          if ("layout/circle_0".equals(tag)) {
            return new CircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle is invalid. Received: " + tag);
        }
        case  LAYOUT_DATESELECTDIALOG: {
          if ("layout/date_select_dialog_0".equals(tag)) {
            return new DateSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_select_dialog is invalid. Received: " + tag);
        }
        // The tag follows the resource name, not the constant name, so it carries the extra word
        // that LAYOUT_DIALOGDELETEACTIVITY leaves out.
        case  LAYOUT_DIALOGDELETEACTIVITY: {
          if ("layout/dialog_delete_tiimoactivity_0".equals(tag)) {
            return new DialogDeleteActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_tiimoactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITRECURRENTCONFIRM: {
          if ("layout/dialog_edit_recurrent_confirm_0".equals(tag)) {
            return new DialogEditRecurrentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_recurrent_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTES: {
          if ("layout/dialog_notes_0".equals(tag)) {
            return new DialogNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVECHANGES: {
          if ("layout/dialog_save_changes_0".equals(tag)) {
            return new DialogSaveChangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_changes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLELINEINPUT: {
          if ("layout/dialog_single_line_input_0".equals(tag)) {
            return new DialogSingleLineInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_line_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPREMADEACTIVITIES: {
          if ("layout/fragment_add_premade_activities_0".equals(tag)) {
            return new FragmentAddPremadeActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_premade_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDAY: {
          if ("layout/fragment_my_day_0".equals(tag)) {
            return new FragmentMyDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOW: {
          if ("layout/fragment_now_0".equals(tag)) {
            return new FragmentNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPROFILE: {
          if ("layout/fragment_select_profile_0".equals(tag)) {
            return new FragmentSelectProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTREPETITIONDIALOG: {
          if ("layout/fragment_select_repetition_dialog_0".equals(tag)) {
            return new FragmentSelectRepetitionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_repetition_dialog is invalid. Received: " + tag);
        }
        // The tag is the resource name fragment_subscription_offer_1 followed by the usual _0
        // suffix, so the layout digit and the suffix digit are separate parts. The next case
        // follows the same pattern with 2.
        case  LAYOUT_FRAGMENTSUBSCRIPTIONOFFER1: {
          if ("layout/fragment_subscription_offer_1_0".equals(tag)) {
            return new FragmentSubscriptionOffer1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_offer_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONOFFER2: {
          if ("layout/fragment_subscription_offer_2_0".equals(tag)) {
            return new FragmentSubscriptionOffer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_offer_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMESETTINGDIALOG: {
          if ("layout/fragment_theme_setting_dialog_0".equals(tag)) {
            return new FragmentThemeSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTRECENTACTIVITYDIALOG: {
          if ("layout/insert_recent_activity_dialog_0".equals(tag)) {
            return new InsertRecentActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insert_recent_activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTROUTINEDIALOG: {
          if ("layout/insert_routine_dialog_0".equals(tag)) {
            return new InsertRoutineDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insert_routine_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREROW: {
          if ("layout/item_feature_row_0".equals(tag)) {
            return new ItemFeatureRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATUREROWHEADER: {
          if ("layout/item_feature_row_header_0".equals(tag)) {
            return new ItemFeatureRowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_row_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURESIMPLEROW: {
          if ("layout/item_feature_simple_row_0".equals(tag)) {
            return new ItemFeatureSimpleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_simple_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMADEACTIVITYCHECKLIST: {
          if ("layout/item_premade_activity_checklist_0".equals(tag)) {
            return new ItemPremadeActivityChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premade_activity_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMADEACTIVITYHEADER: {
          if ("layout/item_premade_activity_header_0".equals(tag)) {
            return new ItemPremadeActivityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premade_activity_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMADEACTIVITYSTATICHEADER: {
          if ("layout/item_premade_activity_static_header_0".equals(tag)) {
            return new ItemPremadeActivityStaticHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premade_activity_static_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONOFFERSELLINGPOINT: {
          if ("layout/item_subscription_offer_selling_point_0".equals(tag)) {
            return new ItemSubscriptionOfferSellingPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_offer_selling_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTIMONIAL: {
          if ("layout/item_testimonial_0".equals(tag)) {
            return new ItemTestimonialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_testimonial is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYLOADSTATE: {
          if ("layout/library_load_state_0".equals(tag)) {
            return new LibraryLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDAYITEM: {
          if ("layout/my_day_item_0".equals(tag)) {
            return new MyDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDAYPLAYITEM: {
          if ("layout/my_day_play_item_0".equals(tag)) {
            return new MyDayPlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_day_play_item is invalid. Received: " + tag);
        }
        // Swipeable and plain variants are distinct layouts with distinct tags and binding
        // classes. A root from one never matches the other's case, even though the names share a
        // prefix.
        case  LAYOUT_MYDAYPLAYSWIPEABLEITEM: {
          if ("layout/my_day_play_swipeable_item_0".equals(tag)) {
            return new MyDayPlaySwipeableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_day_play_swipeable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDAYSWIPEABLEITEM: {
          if ("layout/my_day_swipeable_item_0".equals(tag)) {
            return new MyDaySwipeableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_day_swipeable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTESITEM: {
          if ("layout/notes_item_0".equals(tag)) {
            return new NotesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOWACTIVITYCARD: {
          if ("layout/now_activity_card_0".equals(tag)) {
            return new NowActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for now_activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEM: {
          if ("layout/profile_item_0".equals(tag)) {
            return new ProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTACTIVITYITEM: {
          if ("layout/recent_activity_item_0".equals(tag)) {
            return new RecentActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTACTIVITYSWIPEABLE: {
          if ("layout/recent_activity_swipeable_0".equals(tag)) {
            return new RecentActivitySwipeableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_activity_swipeable is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTINEACTIVITYICON: {
          if ("layout/routine_activity_icon_0".equals(tag)) {
            return new RoutineActivityIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for routine_activity_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTINEITEM: {
          if ("layout/routine_item_0".equals(tag)) {
            return new RoutineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for routine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTINEITEMSWIPEABLE: {
          if ("layout/routine_item_swipeable_0".equals(tag)) {
            return new RoutineItemSwipeableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for routine_item_swipeable is invalid. Received: " + tag);
        }
        case  LAYOUT_SKURECYCLERITEM: {
          if ("layout/sku_recycler_item_0".equals(tag)) {
            return new SkuRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sku_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONOFFERBOTTOM: {
          if ("layout/subscription_offer_bottom_0".equals(tag)) {
            return new SubscriptionOfferBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_offer_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONOFFERDIALOG: {
          if ("layout/subscription_offer_dialog_0".equals(tag)) {
            return new SubscriptionOfferDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_offer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPEACTIONACTIVITY: {
          if ("layout/swipe_action_activity_0".equals(tag)) {
            return new SwipeActionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_action_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPEACTIONS: {
          if ("layout/swipe_actions_0".equals(tag)) {
            return new SwipeActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESELECTDIALOG: {
          if ("layout/time_select_dialog_0".equals(tag)) {
            return new TimeSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONBOARDINGTEXT: {
          if ("layout/view_on_boarding_text_0".equals(tag)) {
            return new ViewOnBoardingTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_on_boarding_text is invalid. Received: " + tag);
        }
        // Final case, local number 51, the highest in use. A layout added later needs its own case
        // here in addition to its table entries.
        case  LAYOUT_VIEWUNDERSTANDUSERNEEDSITEM: {
          if ("layout/view_understand_user_needs_item_0".equals(tag)) {
            return new ViewUnderstandUserNeedsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_understand_user_needs_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from the lookup table. Null tells the caller
    // that this mapper holds no binding for that layout.
    return null;
  }

  /**
   * Variant for layouts whose root is made of several views. This method constructs no binding for
   * any layout, so a known id only triggers the tag check on the first view and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. This guard also keeps the views[0]
    // access below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number translation as the single-view method, with 0 meaning the
    // id is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining entries of the array are never touched.
      final Object tag = views[0].getTag();
      // The untagged-view rule matches the single-view method: for a known id, a null tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the id is known or not.
    return null;
  }

  /**
   * Reverse lookup that turns a root tag string into the resource id of its layout. It returns 0
   * when the tag is null or not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map access, so a null tag returns 0 without loading the nested class at
    // all.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that class and runs its static initializer, so
    // the reverse map is built only when a tag is first looked up. Example: "layout/circle_0"
    // yields R.layout.circle, and "layout/circle_1" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unlisted tag gives null, which is turned into 0 here. This keeps the same miss value that
    // the forward table uses and avoids a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so this mapper exposes no names for binding variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Names the other mappers that cover layouts outside this package. A fresh list with fresh
   * mapper instances is built on each call, so nothing is shared between callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the exact number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper that comes with the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the core package, a separate class with the same simple name, so it is
    // referenced by its fully qualified name.
    result.add(new com.garrebex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-resource-id map. It sits in its own class so that the map is built on
   * first use rather than when the outer class loads, which follows from Java running a class's
   * static initializer only on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag literals in the dispatch switch exactly. Otherwise getLayoutId
     * returns 0 for a tag that getDataBinder would accept. Filled once here and only read
     * afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each entry is the inverse of one tag check in the switch: the tag string maps straight to
      // the resource id, not to the local number used by the forward table.
      sKeys.put("layout/activity_form_0", R.layout.activity_form);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/checklist_item_display_0", R.layout.checklist_item_display);
      sKeys.put("layout/circle_0", R.layout.circle);
      sKeys.put("layout/date_select_dialog_0", R.layout.date_select_dialog);
      // As in the forward table, this key uses the full resource name, including the word that the
      // matching constant omits.
      sKeys.put("layout/dialog_delete_tiimoactivity_0", R.layout.dialog_delete_tiimoactivity);
      sKeys.put("layout/dialog_edit_recurrent_confirm_0", R.layout.dialog_edit_recurrent_confirm);
      sKeys.put("layout/dialog_notes_0", R.layout.dialog_notes);
      sKeys.put("layout/dialog_save_changes_0", R.layout.dialog_save_changes);
      sKeys.put("layout/dialog_single_line_input_0", R.layout.dialog_single_line_input);
      sKeys.put("layout/fragment_add_premade_activities_0", R.layout.fragment_add_premade_activities);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_my_day_0", R.layout.fragment_my_day);
      sKeys.put("layout/fragment_now_0", R.layout.fragment_now);
      sKeys.put("layout/fragment_select_profile_0", R.layout.fragment_select_profile);
      sKeys.put("layout/fragment_select_repetition_dialog_0", R.layout.fragment_select_repetition_dialog);
      // The digit in the layout name comes before the _0 suffix; the keys for offers 1 and 2
      // differ only in that digit.
      sKeys.put("layout/fragment_subscription_offer_1_0", R.layout.fragment_subscription_offer_1);
      sKeys.put("layout/fragment_subscription_offer_2_0", R.layout.fragment_subscription_offer_2);
      sKeys.put("layout/fragment_theme_setting_dialog_0", R.layout.fragment_theme_setting_dialog);
      sKeys.put("layout/insert_recent_activity_dialog_0", R.layout.insert_recent_activity_dialog);
      sKeys.put("layout/insert_routine_dialog_0", R.layout.insert_routine_dialog);
      sKeys.put("layout/item_feature_row_0", R.layout.item_feature_row);
      sKeys.put("layout/item_feature_row_header_0", R.layout.item_feature_row_header);
      sKeys.put("layout/item_feature_simple_row_0", R.layout.item_feature_simple_row);
      sKeys.put("layout/item_premade_activity_checklist_0", R.layout.item_premade_activity_checklist);
      sKeys.put("layout/item_premade_activity_header_0", R.layout.item_premade_activity_header);
      sKeys.put("layout/item_premade_activity_static_header_0", R.layout.item_premade_activity_static_header);
      sKeys.put("layout/item_subscription_offer_selling_point_0", R.layout.item_subscription_offer_selling_point);
      sKeys.put("layout/item_testimonial_0", R.layout.item_testimonial);
      sKeys.put("layout/library_load_state_0", R.layout.library_load_state);
      sKeys.put("layout/my_day_item_0", R.layout.my_day_item);
      sKeys.put("layout/my_day_play_item_0", R.layout.my_day_play_item);
      sKeys.put("layout/my_day_play_swipeable_item_0", R.layout.my_day_play_swipeable_item);
      sKeys.put("layout/my_day_swipeable_item_0", R.layout.my_day_swipeable_item);
      sKeys.put("layout/notes_item_0", R.layout.notes_item);
      sKeys.put("layout/now_activity_card_0", R.layout.now_activity_card);
      sKeys.put("layout/profile_item_0", R.layout.profile_item);
      sKeys.put("layout/recent_activity_item_0", R.layout.recent_activity_item);
      sKeys.put("layout/recent_activity_swipeable_0", R.layout.recent_activity_swipeable);
      sKeys.put("layout/routine_activity_icon_0", R.layout.routine_activity_icon);
      sKeys.put("layout/routine_item_0", R.layout.routine_item);
      sKeys.put("layout/routine_item_swipeable_0", R.layout.routine_item_swipeable);
      sKeys.put("layout/sku_recycler_item_0", R.layout.sku_recycler_item);
      sKeys.put("layout/subscription_offer_bottom_0", R.layout.subscription_offer_bottom);
      sKeys.put("layout/subscription_offer_dialog_0", R.layout.subscription_offer_dialog);
      sKeys.put("layout/swipe_action_activity_0", R.layout.swipe_action_activity);
      sKeys.put("layout/swipe_actions_0", R.layout.swipe_actions);
      sKeys.put("layout/time_select_dialog_0", R.layout.time_select_dialog);
      sKeys.put("layout/view_on_boarding_text_0", R.layout.view_on_boarding_text);
      // Final entry, the 51st, matching the forward table. A layout added there needs its tag
      // added here too, or its reverse lookup returns 0.
      sKeys.put("layout/view_understand_user_needs_item_0", R.layout.view_understand_user_needs_item);
    }
  }
}
