/*
 * Builds Android data binding objects for this module's layouts and translates between layout
 * tags, layout resource ids and variable names using static lookup tables. A request first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns an R.layout id into a local number from 1 to 51.
 * The single-view getDataBinder then switches on that number and checks the root view's tag
 * against the exact expected text before constructing the matching binding class. getLayoutId runs
 * the reverse path, from tag text to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads variable names from InnerBrLookup. Nothing in this class writes to
 * these tables after they are filled, so the layout lists must be kept in step by hand.
 */
package com.prisavia.shimeji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavia.shimeji.databinding.ActivityBrowserBindingImpl;
import com.prisavia.shimeji.databinding.ActivityChangeFaceBindingImpl;
import com.prisavia.shimeji.databinding.ActivityComplainBindingImpl;
import com.prisavia.shimeji.databinding.ActivityHeadCropBindingImpl;
import com.prisavia.shimeji.databinding.ActivityImagePickerBindingImpl;
import com.prisavia.shimeji.databinding.ActivityLoginBindingImpl;
import com.prisavia.shimeji.databinding.ActivityModelRecordNumberBindingImpl;
import com.prisavia.shimeji.databinding.ActivityPetChatDetailBindingImpl;
import com.prisavia.shimeji.databinding.ActivityPetConversationBindingImpl;
import com.prisavia.shimeji.databinding.ActivityPetDetailBindingImpl;
import com.prisavia.shimeji.databinding.ActivityShakeBindingImpl;
import com.prisavia.shimeji.databinding.ActivitySignBindingImpl;
import com.prisavia.shimeji.databinding.ActivitySuggestionBindingImpl;
import com.prisavia.shimeji.databinding.ActivityUploadExplainBindingImpl;
import com.prisavia.shimeji.databinding.DialogAgreementBindingImpl;
import com.prisavia.shimeji.databinding.DialogChatDetailTipsBindingImpl;
import com.prisavia.shimeji.databinding.DialogCoinInsufficientBindingImpl;
import com.prisavia.shimeji.databinding.DialogCoinReceiveBindingImpl;
import com.prisavia.shimeji.databinding.DialogFloatPermissionBindingImpl;
import com.prisavia.shimeji.databinding.DialogImageEnlargeBindingImpl;
import com.prisavia.shimeji.databinding.DialogLoginPrivacyBindingImpl;
import com.prisavia.shimeji.databinding.DialogUserDeprecateBindingImpl;
import com.prisavia.shimeji.databinding.FragmentChatBindingImpl;
import com.prisavia.shimeji.databinding.FragmentChoiceBodyBindingImpl;
import com.prisavia.shimeji.databinding.FragmentChoiceCharacterBindingImpl;
import com.prisavia.shimeji.databinding.FragmentChoiceHatchResultBindingImpl;
import com.prisavia.shimeji.databinding.FragmentMineBindingImpl;
import com.prisavia.shimeji.databinding.FragmentSquareBindingImpl;
import com.prisavia.shimeji.databinding.FragmentSquarePetListBindingImpl;
import com.prisavia.shimeji.databinding.FragmentTaskBindingImpl;
import com.prisavia.shimeji.databinding.ItemChangeFaceStepBindingImpl;
import com.prisavia.shimeji.databinding.ItemChatPetDetailPetContentBindingImpl;
import com.prisavia.shimeji.databinding.ItemChatPetDetailUserContentBindingImpl;
import com.prisavia.shimeji.databinding.ItemChatPetListBindingImpl;
import com.prisavia.shimeji.databinding.ItemChoiceBodyBindingImpl;
import com.prisavia.shimeji.databinding.ItemChoiceBodyTitleBindingImpl;
import com.prisavia.shimeji.databinding.ItemDiyLabelBindingImpl;
import com.prisavia.shimeji.databinding.ItemImagePickerBindingImpl;
import com.prisavia.shimeji.databinding.ItemMineCommonlyUsedBindingImpl;
import com.prisavia.shimeji.databinding.ItemShakeViewBindingImpl;
import com.prisavia.shimeji.databinding.ItemSignTaskBindingImpl;
import com.prisavia.shimeji.databinding.ItemSignTaskSpecialBindingImpl;
import com.prisavia.shimeji.databinding.ItemSquareMagicBannerBindingImpl;
import com.prisavia.shimeji.databinding.ItemSquarePetListBindingImpl;
import com.prisavia.shimeji.databinding.ItemSquareTabViewBindingImpl;
import com.prisavia.shimeji.databinding.ItemSuqareImgBannerBindingImpl;
import com.prisavia.shimeji.databinding.ItemTaskConditionBindingImpl;
import com.prisavia.shimeji.databinding.ItemTaskTitleBindingImpl;
import com.prisavia.shimeji.databinding.LayoutSquareHeaderCardBindingImpl;
import com.prisavia.shimeji.databinding.LayoutToolbarCoinBindingImpl;
import com.prisavia.shimeji.databinding.TaskToastSuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers from static tables or builds new objects, and no instance fields exist, so
 * any two instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because getDataBinder reads them back with
   * SparseIntArray.get, which returns 0 for a missing key. A value of 0 therefore means the layout
   * is not one of this module's layouts, and no constant may ever be 0.
   */
  public static final int LAYOUT_ACTIVITYBROWSER = 1;

  public static final int LAYOUT_ACTIVITYCHANGEFACE = 2;

  public static final int LAYOUT_ACTIVITYCOMPLAIN = 3;

  public static final int LAYOUT_ACTIVITYHEADCROP = 4;

  public static final int LAYOUT_ACTIVITYIMAGEPICKER = 5;

  public static final int LAYOUT_ACTIVITYLOGIN = 6;

  public static final int LAYOUT_ACTIVITYMODELRECORDNUMBER = 7;

  public static final int LAYOUT_ACTIVITYPETCHATDETAIL = 8;

  public static final int LAYOUT_ACTIVITYPETCONVERSATION = 9;

  public static final int LAYOUT_ACTIVITYPETDETAIL = 10;

  public static final int LAYOUT_ACTIVITYSHAKE = 11;

  public static final int LAYOUT_ACTIVITYSIGN = 12;

  public static final int LAYOUT_ACTIVITYSUGGESTION = 13;

  public static final int LAYOUT_ACTIVITYUPLOADEXPLAIN = 14;

  public static final int LAYOUT_DIALOGAGREEMENT = 15;

  public static final int LAYOUT_DIALOGCHATDETAILTIPS = 16;

  public static final int LAYOUT_DIALOGCOININSUFFICIENT = 17;

  public static final int LAYOUT_DIALOGCOINRECEIVE = 18;

  public static final int LAYOUT_DIALOGFLOATPERMISSION = 19;

  public static final int LAYOUT_DIALOGIMAGEENLARGE = 20;

  public static final int LAYOUT_DIALOGLOGINPRIVACY = 21;

  public static final int LAYOUT_DIALOGUSERDEPRECATE = 22;

  /**
   * The values only need to be distinct and positive. They are used as SparseIntArray values and
   * as switch labels, and nothing here depends on their order. A new layout can therefore take 52
   * without renumbering; a duplicate value would fail to compile as a repeated case label.
   */
  public static final int LAYOUT_FRAGMENTCHAT = 23;

  public static final int LAYOUT_FRAGMENTCHOICEBODY = 24;

  public static final int LAYOUT_FRAGMENTCHOICECHARACTER = 25;

  public static final int LAYOUT_FRAGMENTCHOICEHATCHRESULT = 26;

  public static final int LAYOUT_FRAGMENTMINE = 27;

  public static final int LAYOUT_FRAGMENTSQUARE = 28;

  public static final int LAYOUT_FRAGMENTSQUAREPETLIST = 29;

  public static final int LAYOUT_FRAGMENTTASK = 30;

  /**
   * Item layout constants run from 31 to 48 only because the numbering is alphabetical by layout
   * name; the code attaches no meaning to the ranges by prefix.
   */
  public static final int LAYOUT_ITEMCHANGEFACESTEP = 31;

  public static final int LAYOUT_ITEMCHATPETDETAILPETCONTENT = 32;

  public static final int LAYOUT_ITEMCHATPETDETAILUSERCONTENT = 33;

  public static final int LAYOUT_ITEMCHATPETLIST = 34;

  public static final int LAYOUT_ITEMCHOICEBODY = 35;

  public static final int LAYOUT_ITEMCHOICEBODYTITLE = 36;

  public static final int LAYOUT_ITEMDIYLABEL = 37;

  public static final int LAYOUT_ITEMIMAGEPICKER = 38;

  public static final int LAYOUT_ITEMMINECOMMONLYUSED = 39;

  public static final int LAYOUT_ITEMSHAKEVIEW = 40;

  public static final int LAYOUT_ITEMSIGNTASK = 41;

  public static final int LAYOUT_ITEMSIGNTASKSPECIAL = 42;

  public static final int LAYOUT_ITEMSQUAREMAGICBANNER = 43;

  public static final int LAYOUT_ITEMSQUAREPETLIST = 44;

  public static final int LAYOUT_ITEMSQUARETABVIEW = 45;

  public static final int LAYOUT_ITEMSUQAREIMGBANNER = 46;

  public static final int LAYOUT_ITEMTASKCONDITION = 47;

  public static final int LAYOUT_ITEMTASKTITLE = 48;

  public static final int LAYOUT_LAYOUTSQUAREHEADERCARD = 49;

  public static final int LAYOUT_LAYOUTTOOLBARCOIN = 50;

  /**
   * 51 is both the highest constant and the entry count passed as the initial size to the
   * SparseIntArray here and to the HashMap in InnerLayoutIdLookup.
   */
  public static final int LAYOUT_TASKTOASTSUCCESS = 51;

  /**
   * Maps R.layout resource ids, which are arbitrary ints, to the local numbers above. The initial
   * capacity of 51 covers the 51 put calls in the static block, so the array does not need to grow
   * while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each R.layout id must appear exactly once, because a second put for the same key silently
    // replaces the first mapping. If a layout is missing here, both getDataBinder overloads return
    // null for it, even when a switch case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_face, LAYOUT_ACTIVITYCHANGEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_crop, LAYOUT_ACTIVITYHEADCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_record_number, LAYOUT_ACTIVITYMODELRECORDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_chat_detail, LAYOUT_ACTIVITYPETCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_conversation, LAYOUT_ACTIVITYPETCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_detail, LAYOUT_ACTIVITYPETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shake, LAYOUT_ACTIVITYSHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_explain, LAYOUT_ACTIVITYUPLOADEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_detail_tips, LAYOUT_DIALOGCHATDETAILTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_insufficient, LAYOUT_DIALOGCOININSUFFICIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_receive, LAYOUT_DIALOGCOINRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_float_permission, LAYOUT_DIALOGFLOATPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_enlarge, LAYOUT_DIALOGIMAGEENLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_privacy, LAYOUT_DIALOGLOGINPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_deprecate, LAYOUT_DIALOGUSERDEPRECATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_body, LAYOUT_FRAGMENTCHOICEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_character, LAYOUT_FRAGMENTCHOICECHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_hatch_result, LAYOUT_FRAGMENTCHOICEHATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square_pet_list, LAYOUT_FRAGMENTSQUAREPETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_face_step, LAYOUT_ITEMCHANGEFACESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_pet_detail_pet_content, LAYOUT_ITEMCHATPETDETAILPETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_pet_detail_user_content, LAYOUT_ITEMCHATPETDETAILUSERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_pet_list, LAYOUT_ITEMCHATPETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_body, LAYOUT_ITEMCHOICEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_body_title, LAYOUT_ITEMCHOICEBODYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diy_label, LAYOUT_ITEMDIYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_picker, LAYOUT_ITEMIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_commonly_used, LAYOUT_ITEMMINECOMMONLYUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shake_view, LAYOUT_ITEMSHAKEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_task, LAYOUT_ITEMSIGNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_task_special, LAYOUT_ITEMSIGNTASKSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_magic_banner, LAYOUT_ITEMSQUAREMAGICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_pet_list, LAYOUT_ITEMSQUAREPETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_tab_view, LAYOUT_ITEMSQUARETABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suqare_img_banner, LAYOUT_ITEMSUQAREIMGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_condition, LAYOUT_ITEMTASKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_title, LAYOUT_ITEMTASKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_square_header_card, LAYOUT_LAYOUTSQUAREHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_coin, LAYOUT_LAYOUTTOOLBARCOIN);
    // After this last put the array holds 51 pairs. The order of the put calls does not matter,
    // because SparseIntArray keeps its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_toast_success, LAYOUT_TASKTOASTSUCCESS);
  }

  /**
   * Builds the binding for a single root view in two steps: the resource id picks a case, then the
   * view's tag must match that layout's exact string. For example, R.layout.fragment_mine maps to
   * 27, and a root tagged "layout/fragment_mine_0" yields a new FragmentMineBindingImpl. The same
   * layout id with the tag "layout/fragment_task_0" throws an IllegalArgumentException naming
   * fragment_mine and showing the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table comes back as 0, the SparseIntArray default, and
    // the method then goes straight to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view passed with an unknown layout
      // id still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported as a plain RuntimeException here, while a non-null tag with the
        // wrong value is reported as an IllegalArgumentException inside its case. Because
        // IllegalArgumentException extends RuntimeException, catching RuntimeException covers
        // both, but catching IllegalArgumentException alone misses this one.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value the lookup can return, 1 through 51, has a case,
      // and every case either returns or throws. The final return null is therefore reached only
      // through the unknown-layout path.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSER: {
          // equals is called on the string literal, so the tag may be of any type. A tag that is
          // not a String, such as an Integer, never matches and falls through to the throw, where
          // it is printed with its toString.
          if ("layout/activity_browser_0".equals(tag)) {
            // The component argument goes unchanged into the binding constructor, here and in
            // every case below.
            return new ActivityBrowserBindingImpl(component, view);
          }
          // The message joins the layout name and the received tag. A null cannot reach this line,
          // because a null tag was already rejected before the switch.
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEFACE: {
          if ("layout/activity_change_face_0".equals(tag)) {
            return new ActivityChangeFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAIN: {
          if ("layout/activity_complain_0".equals(tag)) {
            return new ActivityComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADCROP: {
          if ("layout/activity_head_crop_0".equals(tag)) {
            return new ActivityHeadCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          if ("layout/activity_image_picker_0".equals(tag)) {
            return new ActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
        }
        // Same contract as every case: the tag text embeds the layout name. Renaming a layout file
        // means renaming its tag string here, its INTERNAL_LAYOUT_ID_LOOKUP entry and its
        // InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELRECORDNUMBER: {
          if ("layout/activity_model_record_number_0".equals(tag)) {
            return new ActivityModelRecordNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_record_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETCHATDETAIL: {
          if ("layout/activity_pet_chat_detail_0".equals(tag)) {
            return new ActivityPetChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETCONVERSATION: {
          if ("layout/activity_pet_conversation_0".equals(tag)) {
            return new ActivityPetConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETDETAIL: {
          if ("layout/activity_pet_detail_0".equals(tag)) {
            return new ActivityPetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAKE: {
          if ("layout/activity_shake_0".equals(tag)) {
            return new ActivityShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADEXPLAIN: {
          if ("layout/activity_upload_explain_0".equals(tag)) {
            return new ActivityUploadExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_explain is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same pattern as activity layouts: the tag must be "layout/"
        // followed by the layout name and then "_0".
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATDETAILTIPS: {
          if ("layout/dialog_chat_detail_tips_0".equals(tag)) {
            return new DialogChatDetailTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_detail_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOININSUFFICIENT: {
          if ("layout/dialog_coin_insufficient_0".equals(tag)) {
            return new DialogCoinInsufficientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_insufficient is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINRECEIVE: {
          if ("layout/dialog_coin_receive_0".equals(tag)) {
            return new DialogCoinReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFLOATPERMISSION: {
          if ("layout/dialog_float_permission_0".equals(tag)) {
            return new DialogFloatPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_float_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEENLARGE: {
          if ("layout/dialog_image_enlarge_0".equals(tag)) {
            return new DialogImageEnlargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_enlarge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINPRIVACY: {
          if ("layout/dialog_login_privacy_0".equals(tag)) {
            return new DialogLoginPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERDEPRECATE: {
          if ("layout/dialog_user_deprecate_0".equals(tag)) {
            return new DialogUserDeprecateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_deprecate is invalid. Received: " + tag);
        }
        // Fragment layouts are resolved exactly like activity and dialog layouts. The mapper looks
        // only at the resource id and the tag, not at how or where the view was inflated.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICEBODY: {
          if ("layout/fragment_choice_body_0".equals(tag)) {
            return new FragmentChoiceBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_body is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICECHARACTER: {
          if ("layout/fragment_choice_character_0".equals(tag)) {
            return new FragmentChoiceCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_character is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICEHATCHRESULT: {
          if ("layout/fragment_choice_hatch_result_0".equals(tag)) {
            return new FragmentChoiceHatchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_hatch_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUAREPETLIST: {
          if ("layout/fragment_square_pet_list_0".equals(tag)) {
            return new FragmentSquarePetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square_pet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        // Item layouts use the identical check. A root inflated from a different layout but passed
        // with this id fails the tag test, rather than being bound to the wrong binding class.
        case  LAYOUT_ITEMCHANGEFACESTEP: {
          if ("layout/item_change_face_step_0".equals(tag)) {
            return new ItemChangeFaceStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_face_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPETDETAILPETCONTENT: {
          if ("layout/item_chat_pet_detail_pet_content_0".equals(tag)) {
            return new ItemChatPetDetailPetContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_pet_detail_pet_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPETDETAILUSERCONTENT: {
          if ("layout/item_chat_pet_detail_user_content_0".equals(tag)) {
            return new ItemChatPetDetailUserContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_pet_detail_user_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPETLIST: {
          if ("layout/item_chat_pet_list_0".equals(tag)) {
            return new ItemChatPetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_pet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICEBODY: {
          if ("layout/item_choice_body_0".equals(tag)) {
            return new ItemChoiceBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICEBODYTITLE: {
          if ("layout/item_choice_body_title_0".equals(tag)) {
            return new ItemChoiceBodyTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice_body_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIYLABEL: {
          if ("layout/item_diy_label_0".equals(tag)) {
            return new ItemDiyLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diy_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEPICKER: {
          if ("layout/item_image_picker_0".equals(tag)) {
            return new ItemImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECOMMONLYUSED: {
          if ("layout/item_mine_commonly_used_0".equals(tag)) {
            return new ItemMineCommonlyUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_commonly_used is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAKEVIEW: {
          if ("layout/item_shake_view_0".equals(tag)) {
            return new ItemShakeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shake_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNTASK: {
          if ("layout/item_sign_task_0".equals(tag)) {
            return new ItemSignTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNTASKSPECIAL: {
          if ("layout/item_sign_task_special_0".equals(tag)) {
            return new ItemSignTaskSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_task_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUAREMAGICBANNER: {
          if ("layout/item_square_magic_banner_0".equals(tag)) {
            return new ItemSquareMagicBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square_magic_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUAREPETLIST: {
          if ("layout/item_square_pet_list_0".equals(tag)) {
            return new ItemSquarePetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square_pet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSQUARETABVIEW: {
          if ("layout/item_square_tab_view_0".equals(tag)) {
            return new ItemSquareTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square_tab_view is invalid. Received: " + tag);
        }
        // The spelling suqare appears identically in the constant, the R.layout name, the tag
        // text, the binding class and the InnerLayoutIdLookup key. All of these must change
        // together, or the tag check and the reverse lookup stop matching.
        case  LAYOUT_ITEMSUQAREIMGBANNER: {
          if ("layout/item_suqare_img_banner_0".equals(tag)) {
            return new ItemSuqareImgBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suqare_img_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCONDITION: {
          if ("layout/item_task_condition_0".equals(tag)) {
            return new ItemTaskConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKTITLE: {
          if ("layout/item_task_title_0".equals(tag)) {
            return new ItemTaskTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_title is invalid. Received: " + tag);
        }
        // For a resource whose own name starts with layout_, the tag begins "layout/layout_". The
        // first "layout/" is the fixed prefix every tag carries and is not part of the resource
        // name.
        case  LAYOUT_LAYOUTSQUAREHEADERCARD: {
          if ("layout/layout_square_header_card_0".equals(tag)) {
            return new LayoutSquareHeaderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_square_header_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARCOIN: {
          if ("layout/layout_toolbar_coin_0".equals(tag)) {
            return new LayoutToolbarCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_coin is invalid. Received: " + tag);
        }
        // This is the last case. Adding a layout needs a new constant, a put in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here returning its binding, and a key in
        // InnerLayoutIdLookup; without the case, the layout's number would fall out of the switch
        // and return null.
        case  LAYOUT_TASKTOASTSUCCESS: {
          if ("layout/task_toast_success_0".equals(tag)) {
            return new TaskToastSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_toast_success is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // number either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views. Only views[0] supplies the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so neither case can throw the
    // missing-tag exception below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is dereferenced without a check, and its tag must be non-null for a known layout,
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout whose first view is tagged, the method
      // therefore returns null: none of the 51 layouts is resolved from a view array by this
      // mapper.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns exact tag text into the R.layout id. For
   * example, "layout/activity_login_0" gives R.layout.activity_login, while
   * "layout/activity_login_1" or "activity_login" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the not-found answer for both a null and an unknown tag. HashMap.get(null) would also
      // find nothing here, so this check only skips the lookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null; unboxing a missing entry directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name. For example, 36 gives "name" and 0
   * gives "_all". Any id outside 0 to 74, such as 75 or -1, gives null, because SparseArray.get
   * returns null for a missing key; callers must handle that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two newly constructed mappers on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is listed first and the com.prisavia.app.base mapper second; this
    // class itself resolves only the layouts and variable ids listed in its own tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prisavia.app.base.DataBinderMapperImpl());
    // The result is a plain ArrayList owned by the caller, so changing it does not affect later
    // calls.
    return result;
  }

  /**
   * Static nested holder for the variable-name table. Java initialises a nested class on its first
   * use, so this table is filled only when convertBrIdToString first runs, independently of the
   * outer class's static block.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 75 equals the number of entries, ids 0 through 74.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(75);

    static {
      // Id 0 is "_all". Ids 1 to 74 follow the alphabetical order of the names: agreeClick is 1,
      // appName 2, bean 3 and so on.
      sKeys.put(0, "_all");
      sKeys.put(1, "agreeClick");
      sKeys.put(2, "appName");
      sKeys.put(3, "bean");
      sKeys.put(4, "bgImage");
      sKeys.put(5, "browserViewModel");
      sKeys.put(6, "changeFaceViewModel");
      sKeys.put(7, "chatDetailViewModel");
      sKeys.put(8, "chatItem");
      sKeys.put(9, "chatViewModel");
      sKeys.put(10, "checkClick");
      sKeys.put(11, "choiceBodyViewModel");
      sKeys.put(12, "closeClick");
      sKeys.put(13, "coin");
      sKeys.put(14, "complainViewModel");
      sKeys.put(15, "content");
      sKeys.put(16, "disagreeClick");
      sKeys.put(17, "diyBodyBean");
      sKeys.put(18, "funDesc");
      sKeys.put(19, "functionDesc");
      sKeys.put(20, "groupBean");
      sKeys.put(21, "headCropViewModel");
      sKeys.put(22, "icon");
      sKeys.put(23, "image");
      sKeys.put(24, "imagePickerViewModel");
      sKeys.put(25, "index");
      sKeys.put(26, "isCheck");
      sKeys.put(27, "isSelected");
      sKeys.put(28, "isTodaySign");
      sKeys.put(29, "itemClick");
      sKeys.put(30, "knowClick");
      sKeys.put(31, "leftWord");
      sKeys.put(32, "locked");
      // Names are case-sensitive strings. convertBrIdToString returns exactly these spellings, so
      // loginViewModel at 33 is not the same string as, say, LoginViewModel.
      sKeys.put(33, "loginViewModel");
      sKeys.put(34, "mewCoinNumber");
      sKeys.put(35, "mineViewModel");
      sKeys.put(36, "name");
      sKeys.put(37, "onCancelClick");
      sKeys.put(38, "onClose");
      sKeys.put(39, "onCloseClickListener");
      sKeys.put(40, "onConfirmClick");
      sKeys.put(41, "onGetCoinClick");
      sKeys.put(42, "onGoFinishClick");
      sKeys.put(43, "onItemClick");
      sKeys.put(44, "onItemClickListener");
      sKeys.put(45, "onItemSelectedListener");
      sKeys.put(46, "onReceiveClick");
      sKeys.put(47, "openClick");
      sKeys.put(48, "petAvatarClick");
      sKeys.put(49, "petBean");
      sKeys.put(50, "petCallClick");
      sKeys.put(51, "petChatClick");
      sKeys.put(52, "petConversationViewModel");
      sKeys.put(53, "petDetailViewModel");
      sKeys.put(54, "petReCallClick");
      sKeys.put(55, "progressItem");
      sKeys.put(56, "rightWord");
      sKeys.put(57, "selectBean");
      sKeys.put(58, "selected");
      sKeys.put(59, "shakeBean");
      sKeys.put(60, "shakeViewModel");
      sKeys.put(61, "showAITag");
      sKeys.put(62, "showCoinInsufficient");
      sKeys.put(63, "signBean");
      sKeys.put(64, "signViewModel");
      sKeys.put(65, "squareViewModel");
      sKeys.put(66, "stepSelected");
      sKeys.put(67, "stepTitle");
      sKeys.put(68, "stepUnSelect");
      sKeys.put(69, "suggestionViewModel");
      sKeys.put(70, "taskBean");
      sKeys.put(71, "taskTitleBean");
      sKeys.put(72, "taskViewModel");
      sKeys.put(73, "title");
      // 74 is the highest id present; every larger id maps to null.
      sKeys.put(74, "uploadExplainViewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, mapping tag text to R.layout id. Its 51 keys are the same
   * strings the getDataBinder cases compare against, and its 51 values are the same ids used as
   * keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 51 is only a sizing hint. With HashMap's default load factor of
     * 0.75, a table of 64 buckets has a threshold of 48, so it grows once while the 51 entries go
     * in. This affects start-up only, not lookups.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Keys follow the pattern "layout/" plus the resource name plus "_0", with the resource
      // name's exact case and underscores. A tag with any other suffix is not found and
      // getLayoutId returns 0.
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_change_face_0", R.layout.activity_change_face);
      sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
      sKeys.put("layout/activity_head_crop_0", R.layout.activity_head_crop);
      sKeys.put("layout/activity_image_picker_0", R.layout.activity_image_picker);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_model_record_number_0", R.layout.activity_model_record_number);
      sKeys.put("layout/activity_pet_chat_detail_0", R.layout.activity_pet_chat_detail);
      sKeys.put("layout/activity_pet_conversation_0", R.layout.activity_pet_conversation);
      sKeys.put("layout/activity_pet_detail_0", R.layout.activity_pet_detail);
      sKeys.put("layout/activity_shake_0", R.layout.activity_shake);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/activity_upload_explain_0", R.layout.activity_upload_explain);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_chat_detail_tips_0", R.layout.dialog_chat_detail_tips);
      sKeys.put("layout/dialog_coin_insufficient_0", R.layout.dialog_coin_insufficient);
      sKeys.put("layout/dialog_coin_receive_0", R.layout.dialog_coin_receive);
      sKeys.put("layout/dialog_float_permission_0", R.layout.dialog_float_permission);
      sKeys.put("layout/dialog_image_enlarge_0", R.layout.dialog_image_enlarge);
      sKeys.put("layout/dialog_login_privacy_0", R.layout.dialog_login_privacy);
      sKeys.put("layout/dialog_user_deprecate_0", R.layout.dialog_user_deprecate);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_choice_body_0", R.layout.fragment_choice_body);
      sKeys.put("layout/fragment_choice_character_0", R.layout.fragment_choice_character);
      sKeys.put("layout/fragment_choice_hatch_result_0", R.layout.fragment_choice_hatch_result);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_square_pet_list_0", R.layout.fragment_square_pet_list);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/item_change_face_step_0", R.layout.item_change_face_step);
      sKeys.put("layout/item_chat_pet_detail_pet_content_0", R.layout.item_chat_pet_detail_pet_content);
      sKeys.put("layout/item_chat_pet_detail_user_content_0", R.layout.item_chat_pet_detail_user_content);
      sKeys.put("layout/item_chat_pet_list_0", R.layout.item_chat_pet_list);
      sKeys.put("layout/item_choice_body_0", R.layout.item_choice_body);
      sKeys.put("layout/item_choice_body_title_0", R.layout.item_choice_body_title);
      sKeys.put("layout/item_diy_label_0", R.layout.item_diy_label);
      sKeys.put("layout/item_image_picker_0", R.layout.item_image_picker);
      sKeys.put("layout/item_mine_commonly_used_0", R.layout.item_mine_commonly_used);
      sKeys.put("layout/item_shake_view_0", R.layout.item_shake_view);
      sKeys.put("layout/item_sign_task_0", R.layout.item_sign_task);
      sKeys.put("layout/item_sign_task_special_0", R.layout.item_sign_task_special);
      sKeys.put("layout/item_square_magic_banner_0", R.layout.item_square_magic_banner);
      sKeys.put("layout/item_square_pet_list_0", R.layout.item_square_pet_list);
      sKeys.put("layout/item_square_tab_view_0", R.layout.item_square_tab_view);
      sKeys.put("layout/item_suqare_img_banner_0", R.layout.item_suqare_img_banner);
      sKeys.put("layout/item_task_condition_0", R.layout.item_task_condition);
      sKeys.put("layout/item_task_title_0", R.layout.item_task_title);
      sKeys.put("layout/layout_square_header_card_0", R.layout.layout_square_header_card);
      sKeys.put("layout/layout_toolbar_coin_0", R.layout.layout_toolbar_coin);
      // This is the last entry. A repeated key would keep only the later put, so each tag string
      // must be unique, just as each resource id must be unique in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/task_toast_success_0", R.layout.task_toast_success);
    }
  }
}
