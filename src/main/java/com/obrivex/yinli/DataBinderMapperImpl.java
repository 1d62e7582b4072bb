/*
 * Maps layout resource ids and layout tag strings to binding objects for fifty layouts, and maps
 * binding-variable ids to their names. A call to getDataBinder first turns the resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the one string expected for that layout before it builds the matching binding class. getLayoutId
 * runs the other way, from tag string to resource id, through a HashMap that is loaded only when
 * first needed. Layouts missing from these tables give null or 0, and collectDependencies supplies
 * two more mappers from libraries.
 */
package com.obrivex.yinli;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.binding.ServiceInfoBindingImpl;
import com.obrivex.yinli.binding.FeedbackBindingImpl;
import com.obrivex.yinli.binding.ProfileBindingImpl;
import com.obrivex.yinli.binding.SimpleItemBindingImpl;
import com.obrivex.yinli.binding.LineItemBindingImpl;
import com.obrivex.yinli.binding.SimpleLayoutBindingImpl;
import com.obrivex.yinli.binding.GameItemBindingImpl;
import com.obrivex.yinli.binding.ItemTextBindingImpl;
import com.obrivex.yinli.binding.WebBindingImpl;
import com.obrivex.yinli.binding.RecyclerBindingImpl;
import com.obrivex.yinli.binding.MineItemBindingImpl;
import com.obrivex.yinli.binding.SearchBindingImpl;
import com.obrivex.yinli.binding.GameInfoBinding;
import com.obrivex.yinli.binding.TabPagerBinding;
import com.obrivex.yinli.binding.GameButtonItemBindingImpl;
import com.obrivex.yinli.binding.GameDetailBindingImpl;
import com.obrivex.yinli.binding.GameCardBindingImpl;
import com.obrivex.yinli.binding.ProgressCardBindingImpl;
import com.obrivex.yinli.binding.CircleAvatarBindingImpl;
import com.obrivex.yinli.binding.NoticeItemBindingImpl;
import com.obrivex.yinli.binding.TitleImageBinding;
import com.obrivex.yinli.binding.RegisterFormBinding;
import com.obrivex.yinli.binding.HomeBannerLayoutBinding;
import com.obrivex.yinli.binding.GameTagItemLayoutBinding;
import com.obrivex.yinli.binding.TitleRecyclerLayoutBinding;
import com.obrivex.yinli.binding.LoginFormLayoutBinding;
import com.obrivex.yinli.binding.AreaItemLayoutBinding;
import com.obrivex.yinli.binding.ImageTitleLayoutBinding;
import com.obrivex.yinli.binding.AddressFormLayoutBinding;
import com.obrivex.yinli.binding.ImageListLayoutBinding;
import com.obrivex.yinli.binding.FeedbackItemBinding2;
import com.obrivex.yinli.binding.LinearFooterBinding;
import com.obrivex.yinli.binding.SettingsFormBinding;
import com.obrivex.yinli.binding.PickerBinding;
import com.obrivex.yinli.binding.StatusItemBinding;
import com.obrivex.yinli.binding.ProgressDetailBinding;
import com.obrivex.yinli.binding.TabsBinding;
import com.obrivex.yinli.binding.ImageRowBinding;
import com.obrivex.yinli.binding.GameCardBinding2;
import com.obrivex.yinli.binding.TitleBinding;
import com.obrivex.yinli.binding.TitleRecyclerBinding2;
import com.obrivex.yinli.binding.GamePackageBinding;
import com.obrivex.yinli.binding.GameTagBinding;
import com.obrivex.yinli.binding.DualTextBinding;
import com.obrivex.yinli.binding.SearchActivityBinding;
import com.obrivex.yinli.binding.CheckItemBinding;
import com.obrivex.yinli.binding.ImageItemBinding;
import com.obrivex.yinli.binding.SettingsBinding;
import com.obrivex.yinli.binding.TextPairBinding2;
import com.obrivex.yinli.binding.IssueItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 50 select the cases of the switch in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 is kept to mean that the resource id is
   * not one of these layouts. If a number is put into the lookup without a matching case,
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYGAMEINSTANLL = 5;

  private static final int LAYOUT_ACTIVITYIMAGE = 6;

  private static final int LAYOUT_ACTIVITYISSUE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYNOTICE = 11;

  private static final int LAYOUT_ACTIVITYSEARCH = 12;

  private static final int LAYOUT_ACTIVITYSET = 13;

  private static final int LAYOUT_ACTIVITYSPEED = 14;

  private static final int LAYOUT_ACTIVITYSTART = 15;

  private static final int LAYOUT_ACTIVITYWEB = 16;

  private static final int LAYOUT_DIALOGAGREEMENT = 17;

  private static final int LAYOUT_DIALOGAPPUPDATE = 18;

  private static final int LAYOUT_DIALOGFEEDBACK = 19;

  private static final int LAYOUT_DIALOGGAMEADD = 20;

  private static final int LAYOUT_DIALOGGAMEAPPS = 21;

  private static final int LAYOUT_DIALOGGAMEAREA = 22;

  private static final int LAYOUT_DIALOGGAMEDELETE = 23;

  private static final int LAYOUT_DIALOGGAMEDOWN = 24;

  private static final int LAYOUT_DIALOGGAMEHELP = 25;

  private static final int LAYOUT_DIALOGGAMENO = 26;

  private static final int LAYOUT_DIALOGMOBILENETWORK = 27;

  private static final int LAYOUT_DIALOGSPEEDIN = 28;

  private static final int LAYOUT_FRAGMENTGAME = 29;

  private static final int LAYOUT_FRAGMENTGAMEAREA = 30;

  private static final int LAYOUT_FRAGMENTMINE = 31;

  private static final int LAYOUT_FRAGMENTMYSPEED = 32;

  private static final int LAYOUT_ITEMAREA = 33;

  private static final int LAYOUT_ITEMFEEDBACKISSUE = 34;

  private static final int LAYOUT_ITEMGAMEAPP = 35;

  private static final int LAYOUT_ITEMGAMEAREA = 36;

  private static final int LAYOUT_ITEMGAMETAG = 37;

  private static final int LAYOUT_ITEMGAMEWABEI = 38;

  private static final int LAYOUT_ITEMISSUEHLPE = 39;

  private static final int LAYOUT_ITEMLINE = 40;

  private static final int LAYOUT_ITEMMAIN = 41;

  private static final int LAYOUT_ITEMMINE = 42;

  private static final int LAYOUT_ITEMMYGAME = 43;

  private static final int LAYOUT_ITEMNOTICEMEESAGE = 44;

  private static final int LAYOUT_ITEMTAG = 45;

  private static final int LAYOUT_LAYOUTTITLEVIEW = 46;

  private static final int LAYOUT_VIEWDIALOGLOADING = 47;

  private static final int LAYOUT_VIEWGAMEBUTTON = 48;

  private static final int LAYOUT_VIEWGAMEEMPTY = 49;

  private static final int LAYOUT_VIEWNETWORKNO = 50;

  /**
   * Table from resource id to local number, filled once when the class is initialized. Its
   * capacity of 50 equals the number of put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Keys are R.layout resource ids and values are the local numbers. For example,
    // R.layout.activity_about maps to 1, which selects the first case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_game_instanll, LAYOUT_ACTIVITYGAMEINSTANLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_issue, LAYOUT_ACTIVITYISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_speed, LAYOUT_ACTIVITYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_add, LAYOUT_DIALOGGAMEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_apps, LAYOUT_DIALOGGAMEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_area, LAYOUT_DIALOGGAMEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_delete, LAYOUT_DIALOGGAMEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_down, LAYOUT_DIALOGGAMEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_help, LAYOUT_DIALOGGAMEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_game_no, LAYOUT_DIALOGGAMENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_mobile_network, LAYOUT_DIALOGMOBILENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.dialog_speed_in, LAYOUT_DIALOGSPEEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.fragment_game_area, LAYOUT_FRAGMENTGAMEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.fragment_my_speed, LAYOUT_FRAGMENTMYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_feedback_issue, LAYOUT_ITEMFEEDBACKISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_game_app, LAYOUT_ITEMGAMEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_game_area, LAYOUT_ITEMGAMEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_game_tag, LAYOUT_ITEMGAMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_game_wabei, LAYOUT_ITEMGAMEWABEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_issue_hlpe, LAYOUT_ITEMISSUEHLPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_line, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_my_game, LAYOUT_ITEMMYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_notice_meesage, LAYOUT_ITEMNOTICEMEESAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.layout_title_view, LAYOUT_LAYOUTTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.view_dialog_loading, LAYOUT_VIEWDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.view_game_button, LAYOUT_VIEWGAMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.view_game_empty, LAYOUT_VIEWGAMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrivex.yinli.R.layout.view_network_no, LAYOUT_VIEWNETWORKNO);
  }

  /**
   * Returns the two library mappers, the androidx base-adapters mapper first and the
   * com.chad.library one second. Layouts and BR ids missing from this class's tables get null or 0
   * from this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with room for exactly the two entries is built on each call, so changing the
    // returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution takes three steps: resource id to local number, a null check on the root view's
   * tag, then a switch in which the tag must equal one expected string. A match builds a new
   * binding over the given view and component. A known layout with a wrong tag throws
   * IllegalArgumentException naming the layout and the tag received. An unknown layout returns
   * null without reading the tag. For example, R.layout.item_line gives 40, and a tag of
   * "layout/item_line_0" then yields a new LineItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id absent from the table comes back as 0 instead of throwing, and the next check turns
    // that 0 into the null result at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from this class's table get past this check. For any other layout the tag is never
    // read, so a view without a tag is accepted as long as its layout is unknown here.
    if(localizedLayoutId > 0) {
      // Each layout's root view must carry, as its plain View tag, the exact string its case
      // compares against, in the form layout/<name>_0.
      final Object tag = view.getTag();
      // Without this check a null tag would reach the switch, fail the equals comparison and throw
      // the layout-specific IllegalArgumentException, which would only report null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: the constant string is compared with equals, so a tag
      // that is not a String never matches, and the case then either returns a new binding or
      // throws. The cases cover all 50 local numbers, so every value that passed the check above
      // ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The string literal is the receiver of equals, so the comparison cannot throw on the
          // tag's type or value.
          if ("layout/activity_about_0".equals(tag)) {
            return new ServiceInfoBindingImpl(bindingComponent, view);
          }
          // Reached when the layout is known but its tag differs. The message carries the tag
          // actually received.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new GameDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEINSTANLL: {
          if ("layout/activity_game_instanll_0".equals(tag)) {
            return new GameCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_instanll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new TitleImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISSUE: {
          if ("layout/activity_issue_0".equals(tag)) {
            return new TitleRecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new AddressFormLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new SettingsFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        // Example for activity_main, local number 10: a root tag of "layout/activity_main_0"
        // builds a TabsBinding, while a tag such as "layout/activity_main_1" throws with that
        // value in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new TabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new TitleRecyclerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEED: {
          if ("layout/activity_speed_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new SimpleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new GameInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new ProgressCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new RegisterFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEADD: {
          if ("layout/dialog_game_add_0".equals(tag)) {
            return new LoginFormLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEAPPS: {
          if ("layout/dialog_game_apps_0".equals(tag)) {
            return new ImageListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEAREA: {
          if ("layout/dialog_game_area_0".equals(tag)) {
            return new PickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_area is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDELETE: {
          if ("layout/dialog_game_delete_0".equals(tag)) {
            return new ImageRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEDOWN: {
          if ("layout/dialog_game_down_0".equals(tag)) {
            return new GamePackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_down is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEHELP: {
          if ("layout/dialog_game_help_0".equals(tag)) {
            return new CheckItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMENO: {
          if ("layout/dialog_game_no_0".equals(tag)) {
            return new TextPairBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_no is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOBILENETWORK: {
          if ("layout/dialog_mobile_network_0".equals(tag)) {
            return new SimpleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mobile_network is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDIN: {
          if ("layout/dialog_speed_in_0".equals(tag)) {
            return new GameItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEAREA: {
          if ("layout/fragment_game_area_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new CircleAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSPEED: {
          if ("layout/fragment_my_speed_0".equals(tag)) {
            return new HomeBannerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREA: {
          if ("layout/item_area_0".equals(tag)) {
            return new AreaItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKISSUE: {
          if ("layout/item_feedback_issue_0".equals(tag)) {
            return new FeedbackItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEAPP: {
          if ("layout/item_game_app_0".equals(tag)) {
            return new StatusItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEAREA: {
          if ("layout/item_game_area_0".equals(tag)) {
            return new GameCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETAG: {
          if ("layout/item_game_tag_0".equals(tag)) {
            return new GameTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEWABEI: {
          if ("layout/item_game_wabei_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_wabei is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMISSUEHLPE: {
          if ("layout/item_issue_hlpe_0".equals(tag)) {
            return new IssueItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_hlpe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new LineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAIN: {
          if ("layout/item_main_0".equals(tag)) {
            return new ItemTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new MineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGAME: {
          if ("layout/item_my_game_0".equals(tag)) {
            return new GameButtonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEMEESAGE: {
          if ("layout/item_notice_meesage_0".equals(tag)) {
            return new NoticeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_meesage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new GameTagItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEVIEW: {
          if ("layout/layout_title_view_0".equals(tag)) {
            return new ImageTitleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGLOADING: {
          if ("layout/view_dialog_loading_0".equals(tag)) {
            return new LinearFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMEBUTTON: {
          if ("layout/view_game_button_0".equals(tag)) {
            return new ProgressDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_game_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMEEMPTY: {
          if ("layout/view_game_empty_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_game_empty is invalid. Received: " + tag);
        }
        // Last case, local number 50. Adding a layout needs a new constant 51, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a tag entry in InnerLayoutIdLookup and a case here. Without
        // the case, getDataBinder would return null for that layout.
        case  LAYOUT_VIEWNETWORKNO: {
          if ("layout/view_network_no_0".equals(tag)) {
            return new DualTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_network_no is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the resource id is not in this class's table.
    // Returning null, instead of throwing, signals that this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array before any lookup.
   * For a known layout it checks that the first view has a tag and throws RuntimeException if not.
   * No path in this method builds a binding, so the result is null whenever no exception is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard keeps the views[0] access from failing on a null or empty array; both cases
    // return null without reading the layout table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not one of this class's
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it is not compared with the layout's tag string, so
      // any non-null tag passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, as found on a root view, to its R.layout id. A null tag or a
   * tag missing from the map gives 0, never an exception. For example, "layout/item_tag_0" returns
   * R.layout.item_tag, while "layout/item_tag" without the suffix returns 0 because keys must
   * match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its table is not loaded in
    // this case.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 50-entry map is therefore built when a tag lookup is first needed, not when this mapper is
    // created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is not null, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose static block fills the map. The JVM runs that block once, on first use, and
   * synchronizes class initialization, so a thread reading sKeys sees the map after all 50 puts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key must be identical to the string that the matching case in getDataBinder compares
      // against. Each value is the same R.layout id that serves as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP. Changing one table without the other breaks the round trip from
      // tag to layout id to binding.
      sKeys.put("layout/activity_about_0", com.obrivex.yinli.R.layout.activity_about);
      sKeys.put("layout/activity_bind_phone_0", com.obrivex.yinli.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_feedback_0", com.obrivex.yinli.R.layout.activity_feedback);
      sKeys.put("layout/activity_game_detail_0", com.obrivex.yinli.R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_instanll_0", com.obrivex.yinli.R.layout.activity_game_instanll);
      sKeys.put("layout/activity_image_0", com.obrivex.yinli.R.layout.activity_image);
      sKeys.put("layout/activity_issue_0", com.obrivex.yinli.R.layout.activity_issue);
      sKeys.put("layout/activity_login_0", com.obrivex.yinli.R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", com.obrivex.yinli.R.layout.activity_login_code);
      sKeys.put("layout/activity_main_0", com.obrivex.yinli.R.layout.activity_main);
      sKeys.put("layout/activity_notice_0", com.obrivex.yinli.R.layout.activity_notice);
      sKeys.put("layout/activity_search_0", com.obrivex.yinli.R.layout.activity_search);
      sKeys.put("layout/activity_set_0", com.obrivex.yinli.R.layout.activity_set);
      sKeys.put("layout/activity_speed_0", com.obrivex.yinli.R.layout.activity_speed);
      sKeys.put("layout/activity_start_0", com.obrivex.yinli.R.layout.activity_start);
      sKeys.put("layout/activity_web_0", com.obrivex.yinli.R.layout.activity_web);
      sKeys.put("layout/dialog_agreement_0", com.obrivex.yinli.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_app_update_0", com.obrivex.yinli.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_feedback_0", com.obrivex.yinli.R.layout.dialog_feedback);
      sKeys.put("layout/dialog_game_add_0", com.obrivex.yinli.R.layout.dialog_game_add);
      sKeys.put("layout/dialog_game_apps_0", com.obrivex.yinli.R.layout.dialog_game_apps);
      sKeys.put("layout/dialog_game_area_0", com.obrivex.yinli.R.layout.dialog_game_area);
      sKeys.put("layout/dialog_game_delete_0", com.obrivex.yinli.R.layout.dialog_game_delete);
      sKeys.put("layout/dialog_game_down_0", com.obrivex.yinli.R.layout.dialog_game_down);
      sKeys.put("layout/dialog_game_help_0", com.obrivex.yinli.R.layout.dialog_game_help);
      sKeys.put("layout/dialog_game_no_0", com.obrivex.yinli.R.layout.dialog_game_no);
      sKeys.put("layout/dialog_mobile_network_0", com.obrivex.yinli.R.layout.dialog_mobile_network);
      sKeys.put("layout/dialog_speed_in_0", com.obrivex.yinli.R.layout.dialog_speed_in);
      sKeys.put("layout/fragment_game_0", com.obrivex.yinli.R.layout.fragment_game);
      sKeys.put("layout/fragment_game_area_0", com.obrivex.yinli.R.layout.fragment_game_area);
      sKeys.put("layout/fragment_mine_0", com.obrivex.yinli.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_speed_0", com.obrivex.yinli.R.layout.fragment_my_speed);
      sKeys.put("layout/item_area_0", com.obrivex.yinli.R.layout.item_area);
      sKeys.put("layout/item_feedback_issue_0", com.obrivex.yinli.R.layout.item_feedback_issue);
      sKeys.put("layout/item_game_app_0", com.obrivex.yinli.R.layout.item_game_app);
      sKeys.put("layout/item_game_area_0", com.obrivex.yinli.R.layout.item_game_area);
      sKeys.put("layout/item_game_tag_0", com.obrivex.yinli.R.layout.item_game_tag);
      sKeys.put("layout/item_game_wabei_0", com.obrivex.yinli.R.layout.item_game_wabei);
      sKeys.put("layout/item_issue_hlpe_0", com.obrivex.yinli.R.layout.item_issue_hlpe);
      sKeys.put("layout/item_line_0", com.obrivex.yinli.R.layout.item_line);
      sKeys.put("layout/item_main_0", com.obrivex.yinli.R.layout.item_main);
      sKeys.put("layout/item_mine_0", com.obrivex.yinli.R.layout.item_mine);
      sKeys.put("layout/item_my_game_0", com.obrivex.yinli.R.layout.item_my_game);
      sKeys.put("layout/item_notice_meesage_0", com.obrivex.yinli.R.layout.item_notice_meesage);
      sKeys.put("layout/item_tag_0", com.obrivex.yinli.R.layout.item_tag);
      sKeys.put("layout/layout_title_view_0", com.obrivex.yinli.R.layout.layout_title_view);
      sKeys.put("layout/view_dialog_loading_0", com.obrivex.yinli.R.layout.view_dialog_loading);
      sKeys.put("layout/view_game_button_0", com.obrivex.yinli.R.layout.view_game_button);
      sKeys.put("layout/view_game_empty_0", com.obrivex.yinli.R.layout.view_game_empty);
      sKeys.put("layout/view_network_no_0", com.obrivex.yinli.R.layout.view_network_no);
    }
  }

  /**
   * Returns the name for a BR id from InnerBrLookup, or null for an id missing from that table,
   * because SparseArray.get yields null for missing keys. For example, BR.item gives "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the table from BR id to name. It is loaded on the first call to
   * convertBrIdToString, by the same class-initialization rule as InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(11);

    static {
      // Each BR field is paired with a string equal to its own field name, including BR._all,
      // which maps to "_all".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.feedback, "feedback");
      sKeys.put(BR.area, "area");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.game, "game");
      sKeys.put(BR.initBean, "initBean");
      sKeys.put(BR.issue, "issue");
      sKeys.put(BR.mine, "mine");
      sKeys.put(BR.notice, "notice");
      sKeys.put(BR.gameTag, "gameTag");
    }
  }
}
