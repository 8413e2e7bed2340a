/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, for
 * the androidx data binding runtime. A layout resource id is first turned into a dense local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the
 * root view's tag against the expected "layout/<name>_0" string, and builds the matching binding
 * from the component and view. getLayoutId goes the other way, from that tag string back to the
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property
 * number into its name through InnerBrLookup. Static initializers fill every table once, and
 * inside this class they are only read after that.
 */
package com.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.databinding2.AccountActivityBindingImpl;
import com.app.databinding2.BannerAdBindingImpl;
import com.app.databinding2.ItemMovieBannerAdBindingImpl;
import com.app.databinding2.ItemBannerBindingImpl;
import com.app.databinding2.BooleanTextBinding;
import com.app.databinding2.BooleanTextBindingImpl;
import com.app.databinding2.IncludeSearchResultBindingImpl;
import com.app.databinding2.VipDialogBindingImpl;
import com.app.databinding2.HomeFragmentBindingImpl;
import com.app.databinding2.ItemTitleBindingImpl;
import com.app.databinding2.HomeTopicGroupBindingImpl;
import com.app.databinding2.ImageTextBindingImpl;
import com.app.databinding2.AccountLoginBindingImpl;
import com.app.databinding2.ActivitySearchBinding;
import com.app.databinding2.DialogPopupBinding;
import com.app.databinding2.HomeFragmentBinding;
import com.app.databinding2.ItemTextBinding;
import com.app.databinding2.ItemRecyclerBinding;
import com.app.databinding2.ItemVipPriceBinding;
import com.app.databinding2.MainBinding;
import com.app.databinding2.SetAccountBinding;
import com.app.databinding2.DialogPraiseBindingImpl;
import com.app.databinding2.FragmentMineBindingImpl;
import com.app.databinding2.ToggleTextBindingImpl;
import com.app.databinding2.TextToggleBindingImpl;
import com.app.databinding2.BindEmailActivityBinding;
import com.app.databinding2.SettingsActivityBindingImpl;
import com.app.databinding2.NativeThirdAdBindingImpl;
import com.app.databinding2.SearchResultBindingImpl;
import com.app.databinding2.M3u8TaskItemBindingImpl;
import com.app.databinding2.ItemMovieBindingImpl;
import com.app.databinding2.VipSchemeItemBindingImpl;
import com.app.databinding2.CastControlBinding;
import com.app.databinding2.TopicActivityBinding;
import com.app.databinding2.VerifyCodeDialogBinding;
import com.app.databinding2.IncludeDetailIntroductionBindingImpl;
import com.app.databinding2.ItemDownloadFinishTvBindingImpl;
import com.app.databinding2.ItemMovieHorizontalAdBindingImpl;
import com.app.databinding2.ActivityChangePasswordBindingImpl;
import com.app.databinding2.ActivityVipBindingImpl;
import com.app.databinding2.VipShareDialogBinding;
import com.app.databinding2.IncludeHomeTopicItemBindingImpl;
import com.app.databinding2.DownloadTaskBindingImpl;
import com.app.databinding2.MovieItemBindingImpl;
import com.app.databinding2.ViewRandomPlayBindingImpl;
import com.app.databinding2.ActivityDetailBindingImpl;
import com.app.databinding2.ActorDetailBinding;
import com.app.databinding2.DialogSwitchBinding;
import com.app.databinding2.IncludeSearchHotBinding;
import com.app.databinding2.NativeAdBindingImpl;
import com.app.databinding2.DownloadActivityBinding;
import com.app.databinding2.ActorBinding;
import com.app.databinding2.UpdateDialogBinding;
import com.app.databinding2.TextBinding;
import com.app.databinding2.DownloadTvBinding;
import com.app.databinding2.AdDialogBindingImpl;
import com.app.databinding2.RecyclerDialogBindingImpl;
import com.app.databinding2.CountDownBindingImpl;
import com.app.databinding2.SingleTextBindingImpl;
import com.app.databinding2.IndexNameBindingImpl;
import com.app.databinding2.EmailLoginBindingImpl;
import com.app.databinding2.DialogBindingImpl;
import com.app.databinding2.DialogVideoServerBinding;
import com.app.databinding2.ActorItemBindingImpl;
import com.app.databinding2.TextBindingImpl;
import com.app.databinding2.RecyclerTitleBinding;
import com.app.databinding2.FilterActivityBindingImpl;
import com.app.databinding2.DialogGoogleCastBindingImpl;
import com.app.databinding2.FragmentHomeBinding;
import com.app.databinding2.ItemHomeHotTextBindingImpl;
import com.app.databinding2.SingleTextAltBinding;
import com.app.databinding2.MovieListBindingImpl;
import com.app.databinding2.DialogActionBindingImpl;
import com.app.databinding2.FragmentDownloadFinishBindingImpl;
import com.app.databinding2.ItemHomeBannerBindingImpl;
import com.app.databinding2.GenreListBindingImpl;
import com.app.databinding2.ItemTopicBindingImpl;
import com.app.databinding2.RegisterBindingImpl;
import com.app.databinding2.DialogItemBindingImpl;
import com.app.databinding2.FragmentDownloadListBindingImpl;
import com.app.databinding2.ItemCastDeviceBinding;
import com.app.databinding2.ItemHomePlayRecordBindingImpl;
import com.app.databinding2.ItemEpisodesBinding;
import com.app.databinding2.ResetPasswordBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this class handles appears in four places that must stay in step: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If the put is left out, getDataBinder returns null for that
 * layout. If the case is left out, a known layout also ends in null. If the tag entry is left out,
 * getLayoutId answers 0 for a tag that getDataBinder would accept.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 84 with no gaps, in the alphabetical order of the layout
   * names. Zero stays free because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any result not above 0 as "not handled here", so a layout given 0 could
   * never be bound. The numbers must also be unique, because two constants with one value would
   * give the switch two identical case labels, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 2;

  private static final int LAYOUT_ACTIVITYB = 3;

  /**
   * Only uniqueness and being above zero matter to the lookup and the switch. The alphabetical
   * order is a convention, so a new layout can take 85 rather than forcing every later constant to
   * be renumbered.
   */
  private static final int LAYOUT_ACTIVITYBINDEMAIL = 4;

  private static final int LAYOUT_ACTIVITYCAST = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYDETAIL = 7;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 8;

  private static final int LAYOUT_ACTIVITYDOWNLOADTV = 9;

  /**
   * Numbers 1 to 19 cover the activity_ layouts. Each one is used once as a put value in the
   * static block and once as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 10;

  private static final int LAYOUT_ACTIVITYFILTER = 11;

  private static final int LAYOUT_ACTIVITYMOVIELIST = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSETACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYTOPIC = 18;

  private static final int LAYOUT_ACTIVITYVIP = 19;

  /**
   * The two actor_ layouts take 20 and 21. Numbering carries on across name prefixes without
   * restarting, so the value of a constant says nothing about its group.
   */
  private static final int LAYOUT_ACTORDATA = 20;

  private static final int LAYOUT_ACTORDATALIST = 21;

  /**
   * Numbers 22 to 36 cover the fifteen dialog_ layouts. dialog_google_cast and
   * dialog_google_cast_landscape, at 24 and 25, are separate resources with separate numbers, and
   * getDataBinder builds a different binding class for each.
   */
  private static final int LAYOUT_DIALOGEXIT = 22;

  private static final int LAYOUT_DIALOGFILTER = 23;

  private static final int LAYOUT_DIALOGGOOGLECAST = 24;

  private static final int LAYOUT_DIALOGGOOGLECASTLANDSCAPE = 25;

  private static final int LAYOUT_DIALOGHOMERECOMMEND = 26;

  private static final int LAYOUT_DIALOGJOINVIP = 27;

  private static final int LAYOUT_DIALOGPAUSEVIDEOAD = 28;

  private static final int LAYOUT_DIALOGPRAISE = 29;

  private static final int LAYOUT_DIALOGSELECTCAST = 30;

  private static final int LAYOUT_DIALOGSENDEMAILCODE = 31;

  private static final int LAYOUT_DIALOGSHARE = 32;

  private static final int LAYOUT_DIALOGSWITCH = 33;

  private static final int LAYOUT_DIALOGVERSION = 34;

  private static final int LAYOUT_DIALOGVIDEOFUN = 35;

  private static final int LAYOUT_DIALOGVIDEOSERVER = 36;

  /**
   * Numbers 37 to 43 cover the seven fragment_ layouts. Three of them (category, home, home_list)
   * are bound by three distinct classes with similar names, chosen case by case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 37;

  private static final int LAYOUT_FRAGMENTDOWNLOADFINISH = 38;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTHOMELIST = 41;

  private static final int LAYOUT_FRAGMENTMINE = 42;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 43;

  /**
   * Numbers 44 to 48 cover the include_ layouts. They go through the same tag check as any
   * top-level layout, so the root view of each include needs its own "layout/include_..._0" tag.
   */
  private static final int LAYOUT_INCLUDEDETAILINTRODUCTION = 44;

  private static final int LAYOUT_INCLUDEHOMETOPICITEM = 45;

  private static final int LAYOUT_INCLUDESEARCHHOT = 46;

  private static final int LAYOUT_INCLUDESEARCHRESULT = 47;

  private static final int LAYOUT_INCLUDESHOWADCOUNTDOWN = 48;

  /**
   * Numbers 49 to 82 cover the thirty-four item_ layouts, the largest group.
   */
  private static final int LAYOUT_ITEMACTOR = 49;

  private static final int LAYOUT_ITEMBANNER = 50;

  private static final int LAYOUT_ITEMBANNERAD = 51;

  private static final int LAYOUT_ITEMCASTDEVICE = 52;

  private static final int LAYOUT_ITEMCATEGORY = 53;

  private static final int LAYOUT_ITEMCATEGORYGROUP = 54;

  private static final int LAYOUT_ITEMDLGVIDEO = 55;

  private static final int LAYOUT_ITEMDOWNLOAD = 56;

  private static final int LAYOUT_ITEMDOWNLOADFINISHTV = 57;

  /**
   * The layout item_download_ing gets a constant that joins its words as DOWNLOADING. It is
   * matched only by value, so the spelling of the constant has no effect on lookups.
   */
  private static final int LAYOUT_ITEMDOWNLOADING = 58;

  private static final int LAYOUT_ITEMFILTERTAB = 59;

  private static final int LAYOUT_ITEMHOMEBANNER = 60;

  private static final int LAYOUT_ITEMHOMECATEGORY = 61;

  private static final int LAYOUT_ITEMHOMEGROUP = 62;

  private static final int LAYOUT_ITEMHOMEHOTTEXT = 63;

  private static final int LAYOUT_ITEMHOMEHOTTEXTPARENT = 64;

  private static final int LAYOUT_ITEMHOMEPLAYRECORD = 65;

  private static final int LAYOUT_ITEMHOMETOPIC = 66;

  private static final int LAYOUT_ITEMHOMETOPICPARENT = 67;

  private static final int LAYOUT_ITEMMOVIE = 68;

  private static final int LAYOUT_ITEMMOVIEBANNERAD = 69;

  private static final int LAYOUT_ITEMMOVIEHORIZONTALAD = 70;

  private static final int LAYOUT_ITEMMOVIELIST = 71;

  private static final int LAYOUT_ITEMMOVIEVERTICALAD = 72;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 73;

  private static final int LAYOUT_ITEMSEARCHHOT = 74;

  private static final int LAYOUT_ITEMSEARCHHOTPARENT = 75;

  private static final int LAYOUT_ITEMSEARCHPREVIEW = 76;

  private static final int LAYOUT_ITEMTOPIC = 77;

  private static final int LAYOUT_ITEMVIDEOEPISODE = 78;

  private static final int LAYOUT_ITEMVIDEOEPISODEDOWN = 79;

  private static final int LAYOUT_ITEMVIDEOFUN = 80;

  private static final int LAYOUT_ITEMVIDEOMAPOBJ = 81;

  private static final int LAYOUT_ITEMVIPSCHEME = 82;

  /**
   * tab_filter and view_random_play close the list at 83 and 84.
   */
  private static final int LAYOUT_TABFILTER = 83;

  /**
   * 84 is both the largest local number and the total count. The same figure is passed as the
   * initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWRANDOMPLAY = 84;

  /**
   * Translates a resource id from com.app.R.layout into a local number from the constants above.
   * The 84 is only a starting size, so puts beyond it still work by growing the backing arrays.
   * The field is public and static, so every caller shares the one table that the static block
   * below fills.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Keys are resource ids whose actual values come from com.app.R and are not fixed in this
    // class; only the pairing with local numbers is fixed here. SparseIntArray keeps its keys
    // sorted and finds them by binary search, so the order of these puts does not affect lookups.
    // A second put with the same resource id would replace the earlier local number instead of
    // adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_b, LAYOUT_ACTIVITYB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_cast, LAYOUT_ACTIVITYCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_download_tv, LAYOUT_ACTIVITYDOWNLOADTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_movie_list, LAYOUT_ACTIVITYMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_set_account, LAYOUT_ACTIVITYSETACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.actor_data, LAYOUT_ACTORDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.actor_data_list, LAYOUT_ACTORDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_google_cast, LAYOUT_DIALOGGOOGLECAST);
    // The landscape cast dialog is its own resource id with its own local number. Which variant is
    // looked up depends only on the layout id passed in, not on any orientation check in this
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_google_cast_landscape, LAYOUT_DIALOGGOOGLECASTLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_home_recommend, LAYOUT_DIALOGHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_join_vip, LAYOUT_DIALOGJOINVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_pause_video_ad, LAYOUT_DIALOGPAUSEVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_praise, LAYOUT_DIALOGPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_select_cast, LAYOUT_DIALOGSELECTCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_send_email_code, LAYOUT_DIALOGSENDEMAILCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_switch, LAYOUT_DIALOGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_version, LAYOUT_DIALOGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_video_fun, LAYOUT_DIALOGVIDEOFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.dialog_video_server, LAYOUT_DIALOGVIDEOSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_download_finish, LAYOUT_FRAGMENTDOWNLOADFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.include_detail_introduction, LAYOUT_INCLUDEDETAILINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.include_home_topic_item, LAYOUT_INCLUDEHOMETOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.include_search_hot, LAYOUT_INCLUDESEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.include_search_result, LAYOUT_INCLUDESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.include_show_ad_count_down, LAYOUT_INCLUDESHOWADCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_actor, LAYOUT_ITEMACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_cast_device, LAYOUT_ITEMCASTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_category_group, LAYOUT_ITEMCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_dlg_video, LAYOUT_ITEMDLGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_download_finish_tv, LAYOUT_ITEMDOWNLOADFINISHTV);
    // item_download_ing is paired with LAYOUT_ITEMDOWNLOADING, number 58, between
    // item_download_finish_tv at 57 and item_filter_tab at 59.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_download_ing, LAYOUT_ITEMDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_filter_tab, LAYOUT_ITEMFILTERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_group, LAYOUT_ITEMHOMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_hot_text, LAYOUT_ITEMHOMEHOTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_hot_text_parent, LAYOUT_ITEMHOMEHOTTEXTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_play_record, LAYOUT_ITEMHOMEPLAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_topic, LAYOUT_ITEMHOMETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_home_topic_parent, LAYOUT_ITEMHOMETOPICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_movie, LAYOUT_ITEMMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_movie_banner_ad, LAYOUT_ITEMMOVIEBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_movie_horizontal_ad, LAYOUT_ITEMMOVIEHORIZONTALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_movie_list, LAYOUT_ITEMMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_movie_vertical_ad, LAYOUT_ITEMMOVIEVERTICALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_search_hot_parent, LAYOUT_ITEMSEARCHHOTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_search_preview, LAYOUT_ITEMSEARCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_video_episode, LAYOUT_ITEMVIDEOEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_video_episode_down, LAYOUT_ITEMVIDEOEPISODEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_video_fun, LAYOUT_ITEMVIDEOFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_video_mapobj, LAYOUT_ITEMVIDEOMAPOBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.item_vip_scheme, LAYOUT_ITEMVIPSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.tab_filter, LAYOUT_TABFILTER);
    // This is the last put. Once the block has run, the array holds 84 pairs. Class initialization
    // finishes before any static member can be used, so getDataBinder never reads a half-filled
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.R.layout.view_random_play, LAYOUT_VIEWRANDOMPLAY);
  }

  /**
   * Builds a new list on every call, holding fresh instances of three more mappers: androidx's
   * baseAdapters mapper and the DataBinderMapperImpl classes of the other two packages named
   * below. Nothing is cached, so each call allocates three new mapper objects. The list order
   * follows the order of the add calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvonor.DataBinderMapperImpl());
    result.add(new com.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.item_movie maps to 68,
   * which selects the LAYOUT_ITEMMOVIE case. If the tag equals "layout/item_movie_0", the result
   * is new ItemMovieBindingImpl(component, view). The method returns null when the layout id is
   * not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it throws RuntimeException if the tag is
   * null and IllegalArgumentException if the tag differs. A known layout needs a non-null view,
   * because getTag is called on it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or 0, is not a key here, so get returns its default 0 and
    // the block below is skipped, which leads to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 84, so the only thing this test turns away is the
    // missing-key default of 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view from an unhandled layout is
      // never touched here, even a null one.
      final Object tag = view.getTag();
      // A known layout with no tag is a hard failure, not a null result: the caller gets an
      // exception rather than a quiet miss that could be confused with "layout not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string by calling equals on the literal. A tag
      // that is not a String, such as an Integer, just fails the comparison and reaches the throw;
      // it never causes a ClassCastException. Every case ends in a return or a throw, so no case
      // falls into the next. Each of the 84 numbers in the lookup has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The expected tag is "layout/" plus the layout name plus "_0". The same strings are the
          // keys of InnerLayoutIdLookup, and the two must match character for character, or
          // getLayoutId and getDataBinder will disagree about the same view.
          if ("layout/activity_account_0".equals(tag)) {
            return new AccountActivityBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a view inflated from another layout
          // is easy to spot. For example, an activity_account id paired with a view tagged
          // "layout/item_movie_0" fails here and prints that tag.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          if ("layout/activity_account_login_0".equals(tag)) {
            return new AccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYB: {
          if ("layout/activity_b_0".equals(tag)) {
            // The activity_b layout is bound by MainBinding. The binding class for each layout is
            // picked only in its case here, so renaming either the layout or the class means
            // editing this case together with the matching put and tag entry.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if ("layout/activity_bind_email_0".equals(tag)) {
            // Classes with the Impl suffix and classes without it are built in the same way,
            // through a two-argument constructor taking the component and the root view. Any
            // binding class listed here has to keep a constructor of that shape that code in this
            // package can reach.
            return new BindEmailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAST: {
          if ("layout/activity_cast_0".equals(tag)) {
            return new CastControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new DownloadActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADTV: {
          if ("layout/activity_download_tv_0".equals(tag)) {
            return new DownloadTvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILLOGIN: {
          if ("layout/activity_email_login_0".equals(tag)) {
            return new EmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new FilterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIELIST: {
          if ("layout/activity_movie_list_0".equals(tag)) {
            return new MovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETACCOUNT: {
          if ("layout/activity_set_account_0".equals(tag)) {
            return new SetAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPIC: {
          if ("layout/activity_topic_0".equals(tag)) {
            return new TopicActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDATA: {
          if ("layout/actor_data_0".equals(tag)) {
            return new ActorDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for actor_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDATALIST: {
          if ("layout/actor_data_list_0".equals(tag)) {
            return new ActorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for actor_data_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new AdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            // dialog_filter is bound by DialogBindingImpl. Other dialogs use their own classes, so
            // a change to this class affects only views tagged "layout/dialog_filter_0".
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOOGLECAST: {
          if ("layout/dialog_google_cast_0".equals(tag)) {
            return new DialogGoogleCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_google_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOOGLECASTLANDSCAPE: {
          if ("layout/dialog_google_cast_landscape_0".equals(tag)) {
            // The landscape cast layout is bound by DialogActionBindingImpl, a different class
            // from the DialogGoogleCastBindingImpl built for the portrait layout above. The two
            // variants therefore bind through separate code.
            return new DialogActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_google_cast_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMERECOMMEND: {
          if ("layout/dialog_home_recommend_0".equals(tag)) {
            return new DialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJOINVIP: {
          if ("layout/dialog_join_vip_0".equals(tag)) {
            return new VipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_join_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAUSEVIDEOAD: {
          if ("layout/dialog_pause_video_ad_0".equals(tag)) {
            return new DialogPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pause_video_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRAISE: {
          if ("layout/dialog_praise_0".equals(tag)) {
            return new DialogPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCAST: {
          if ("layout/dialog_select_cast_0".equals(tag)) {
            return new NativeThirdAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDEMAILCODE: {
          if ("layout/dialog_send_email_code_0".equals(tag)) {
            return new VerifyCodeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_email_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new VipShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCH: {
          if ("layout/dialog_switch_0".equals(tag)) {
            return new DialogSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSION: {
          if ("layout/dialog_version_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOFUN: {
          if ("layout/dialog_video_fun_0".equals(tag)) {
            return new RecyclerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOSERVER: {
          if ("layout/dialog_video_server_0".equals(tag)) {
            return new DialogVideoServerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            // fragment_category is bound by FragmentHomeBinding, fragment_home by
            // HomeFragmentBindingImpl and fragment_home_list by HomeFragmentBinding. These are
            // three distinct classes, and a change to one of them reaches only the layout whose
            // case builds it.
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFINISH: {
          if ("layout/fragment_download_finish_0".equals(tag)) {
            return new FragmentDownloadFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if ("layout/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // HomeFragmentBindingImpl is used only for the fragment_home tag, while
            // HomeFragmentBinding, a separate class, serves fragment_home_list below.
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIST: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new SearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILINTRODUCTION: {
          if ("layout/include_detail_introduction_0".equals(tag)) {
            return new IncludeDetailIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_detail_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOMETOPICITEM: {
          if ("layout/include_home_topic_item_0".equals(tag)) {
            return new IncludeHomeTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHHOT: {
          if ("layout/include_search_hot_0".equals(tag)) {
            return new IncludeSearchHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHRESULT: {
          if ("layout/include_search_result_0".equals(tag)) {
            return new IncludeSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESHOWADCOUNTDOWN: {
          if ("layout/include_show_ad_count_down_0".equals(tag)) {
            // The ad countdown include is bound by CountDownBindingImpl. As with the other
            // includes, it needs the "layout/include_show_ad_count_down_0" tag on its own root
            // view.
            return new CountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_show_ad_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTOR: {
          if ("layout/item_actor_0".equals(tag)) {
            return new ActorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERAD: {
          if ("layout/item_banner_ad_0".equals(tag)) {
            return new BannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASTDEVICE: {
          if ("layout/item_cast_device_0".equals(tag)) {
            return new ItemCastDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cast_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGROUP: {
          if ("layout/item_category_group_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDLGVIDEO: {
          if ("layout/item_dlg_video_0".equals(tag)) {
            return new ToggleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dlg_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new M3u8TaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADFINISHTV: {
          if ("layout/item_download_finish_tv_0".equals(tag)) {
            return new ItemDownloadFinishTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_finish_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADING: {
          if ("layout/item_download_ing_0".equals(tag)) {
            return new DownloadTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_ing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTAB: {
          if ("layout/item_filter_tab_0".equals(tag)) {
            // item_filter_tab is bound by BooleanTextBinding, while tab_filter further down uses
            // the separate BooleanTextBindingImpl. Keep the two apart when moving one layout to
            // another class.
            return new BooleanTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORY: {
          if ("layout/item_home_category_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGROUP: {
          if ("layout/item_home_group_0".equals(tag)) {
            // item_home_group gets TextBindingImpl, while item_search_history below gets the
            // distinct class TextBinding.
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTTEXT: {
          if ("layout/item_home_hot_text_0".equals(tag)) {
            return new ItemHomeHotTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTTEXTPARENT: {
          if ("layout/item_home_hot_text_parent_0".equals(tag)) {
            return new GenreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot_text_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPLAYRECORD: {
          if ("layout/item_home_play_record_0".equals(tag)) {
            return new ItemHomePlayRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_play_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPIC: {
          if ("layout/item_home_topic_0".equals(tag)) {
            return new HomeTopicGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPICPARENT: {
          if ("layout/item_home_topic_parent_0".equals(tag)) {
            return new ItemRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_topic_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIE: {
          if ("layout/item_movie_0".equals(tag)) {
            return new ItemMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEBANNERAD: {
          if ("layout/item_movie_banner_ad_0".equals(tag)) {
            return new ItemMovieBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEHORIZONTALAD: {
          if ("layout/item_movie_horizontal_ad_0".equals(tag)) {
            return new ItemMovieHorizontalAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_horizontal_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIELIST: {
          if ("layout/item_movie_list_0".equals(tag)) {
            return new MovieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEVERTICALAD: {
          if ("layout/item_movie_vertical_ad_0".equals(tag)) {
            return new NativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_vertical_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new IndexNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTPARENT: {
          if ("layout/item_search_hot_parent_0".equals(tag)) {
            return new RecyclerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPREVIEW: {
          if ("layout/item_search_preview_0".equals(tag)) {
            // item_search_preview is bound by SingleTextAltBinding, which is separate from the
            // SingleTextBindingImpl used for item_home_category.
            return new SingleTextAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOEPISODE: {
          if ("layout/item_video_episode_0".equals(tag)) {
            return new ItemEpisodesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOEPISODEDOWN: {
          if ("layout/item_video_episode_down_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_episode_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOFUN: {
          if ("layout/item_video_fun_0".equals(tag)) {
            return new ItemVipPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_fun is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOMAPOBJ: {
          if ("layout/item_video_mapobj_0".equals(tag)) {
            return new TextToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_mapobj is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPSCHEME: {
          if ("layout/item_vip_scheme_0".equals(tag)) {
            return new VipSchemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFILTER: {
          if ("layout/tab_filter_0".equals(tag)) {
            // tab_filter pairs with BooleanTextBindingImpl, not with the BooleanTextBinding used
            // for item_filter_tab.
            return new BooleanTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRANDOMPLAY: {
          if ("layout/view_random_play_0".equals(tag)) {
            // This is the last case. A new layout needs a case here in addition to its constant,
            // its put and its tag entry, or getDataBinder returns null for it.
            return new ViewRandomPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_random_play is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not handled by this mapper, because each known layout
    // returns or throws inside its case. Callers must treat null as "no binding from this mapper",
    // not as an error.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its resource id, through InnerLayoutIdLookup. For
   * example, "layout/item_movie_0" gives com.app.R.layout.item_movie, while "layout/item_movie_1"
   * or any other unlisted string gives 0. The result is the R value, not the local number from 1
   * to 84, so passing it to getDataBinder goes through INTERNAL_LAYOUT_ID_LOOKUP again.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 straight away. HashMap accepts a null key, and no null key is stored,
    // so the lookup would give the same 0; the check just skips the hashing.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Holding the result as an Integer keeps that case
    // apart from a real id until the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, so a miss yields 0 rather than a
    // NullPointerException. Zero can mean "unknown" because Android never assigns 0 as a resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array and for a
   * layout id not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it reads the tag of the first
   * view and throws RuntimeException if that tag is null; otherwise it falls through to the null
   * return.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array is checked before anything else, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a resource id that is not handled here gives
    // 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other elements are not looked at. A null
      // element at index 0 would make getTag throw a NullPointerException before the tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned when the array is null or empty, when the layout is unknown, and when a known
    // layout's first view has a non-null tag.
    return null;
  }

  /**
   * Turns a bindable-property number into its name through InnerBrLookup. For example, 4 gives
   * "bean" and 0 gives "_all", while 42 or -1 gives null, because SparseArray.get returns null for
   * a missing key. No default is supplied here, so callers receive that null directly.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the bindable properties under dense numbers from 0 to 41, which is 42
   * entries. After "_all", the names are sorted alphabetically, and each number is the position of
   * its name in that order.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 42 matches the count of puts below, so the backing arrays are not grown
     * while the table is filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Number 0 is "_all", the id androidx data binding uses for a change that covers every
      // property of an observable, rather than one named field.
      sKeys.put(0, "_all");
      // Each key must be unique, since a second put with the same number would replace the earlier
      // name. The numbers match the BR ids this table decodes, so renumbering an entry changes
      // which name every stored id decodes to.
      sKeys.put(1, "actorData");
      sKeys.put(2, "adapter");
      sKeys.put(3, "backgroundResId");
      sKeys.put(4, "bean");
      // bean1, bean2 and bean3 are separate properties at 5, 6 and 7, right after bean at 4 and
      // before beans at 8, following plain string order.
      sKeys.put(5, "bean1");
      sKeys.put(6, "bean2");
      sKeys.put(7, "bean3");
      sKeys.put(8, "beans");
      sKeys.put(9, "categoryAdapter");
      sKeys.put(10, "connectSuccess");
      sKeys.put(11, "detail");
      sKeys.put(12, "deviceName");
      sKeys.put(13, "downData");
      sKeys.put(14, "downTv");
      sKeys.put(15, "globalVm");
      sKeys.put(16, "handler");
      sKeys.put(17, "historyLayoutManager");
      sKeys.put(18, "iconId");
      sKeys.put(19, "imgResId");
      sKeys.put(20, "isAdd");
      sKeys.put(21, "isBtVisible");
      sKeys.put(22, "isChecked");
      sKeys.put(23, "isEdit");
      sKeys.put(24, "isSelected");
      sKeys.put(25, "isVisible");
      sKeys.put(26, "layoutManager");
      sKeys.put(27, "mapObj");
      sKeys.put(28, "movieBean");
      sKeys.put(29, "name");
      sKeys.put(30, "selected");
      sKeys.put(31, "showLoadingImg");
      sKeys.put(32, "showMore");
      sKeys.put(33, "showText");
      sKeys.put(34, "state");
      sKeys.put(35, "text");
      sKeys.put(36, "title");
      sKeys.put(37, "type");
      sKeys.put(38, "typeEp");
      sKeys.put(39, "vd");
      sKeys.put(40, "vm");
      // watchType at 41 is the highest number, so with 0 included the table has 42 entries.
      sKeys.put(41, "watchType");
    }
  }

  /**
   * Maps each tag string to its R.layout id: 84 entries, one for each layout in
   * INTERNAL_LAYOUT_ID_LOOKUP. In this class it is written only in the static block and read only
   * by getLayoutId. Writes made in a static initializer are visible to every thread once class
   * initialization has finished.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 84 is the initial capacity hint. HashMap rounds it up to a table of 128 buckets, and with
     * the default load factor of 0.75 the resize threshold is 96, so all 84 puts fit without a
     * rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // These keys are the same string literals that the cases of getDataBinder test. If a string
      // changes on one side only, getLayoutId still resolves the tag to a layout id, but
      // getDataBinder then throws IllegalArgumentException for views carrying it.
      sKeys.put("layout/activity_account_0", com.app.R.layout.activity_account);
      sKeys.put("layout/activity_account_login_0", com.app.R.layout.activity_account_login);
      sKeys.put("layout/activity_b_0", com.app.R.layout.activity_b);
      sKeys.put("layout/activity_bind_email_0", com.app.R.layout.activity_bind_email);
      sKeys.put("layout/activity_cast_0", com.app.R.layout.activity_cast);
      sKeys.put("layout/activity_change_password_0", com.app.R.layout.activity_change_password);
      sKeys.put("layout/activity_detail_0", com.app.R.layout.activity_detail);
      sKeys.put("layout/activity_download_0", com.app.R.layout.activity_download);
      sKeys.put("layout/activity_download_tv_0", com.app.R.layout.activity_download_tv);
      sKeys.put("layout/activity_email_login_0", com.app.R.layout.activity_email_login);
      sKeys.put("layout/activity_filter_0", com.app.R.layout.activity_filter);
      sKeys.put("layout/activity_movie_list_0", com.app.R.layout.activity_movie_list);
      sKeys.put("layout/activity_register_0", com.app.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.app.R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_0", com.app.R.layout.activity_search);
      sKeys.put("layout/activity_set_account_0", com.app.R.layout.activity_set_account);
      sKeys.put("layout/activity_settings_0", com.app.R.layout.activity_settings);
      sKeys.put("layout/activity_topic_0", com.app.R.layout.activity_topic);
      sKeys.put("layout/activity_vip_0", com.app.R.layout.activity_vip);
      sKeys.put("layout/actor_data_0", com.app.R.layout.actor_data);
      sKeys.put("layout/actor_data_list_0", com.app.R.layout.actor_data_list);
      sKeys.put("layout/dialog_exit_0", com.app.R.layout.dialog_exit);
      sKeys.put("layout/dialog_filter_0", com.app.R.layout.dialog_filter);
      sKeys.put("layout/dialog_google_cast_0", com.app.R.layout.dialog_google_cast);
      sKeys.put("layout/dialog_google_cast_landscape_0", com.app.R.layout.dialog_google_cast_landscape);
      sKeys.put("layout/dialog_home_recommend_0", com.app.R.layout.dialog_home_recommend);
      sKeys.put("layout/dialog_join_vip_0", com.app.R.layout.dialog_join_vip);
      sKeys.put("layout/dialog_pause_video_ad_0", com.app.R.layout.dialog_pause_video_ad);
      sKeys.put("layout/dialog_praise_0", com.app.R.layout.dialog_praise);
      sKeys.put("layout/dialog_select_cast_0", com.app.R.layout.dialog_select_cast);
      sKeys.put("layout/dialog_send_email_code_0", com.app.R.layout.dialog_send_email_code);
      sKeys.put("layout/dialog_share_0", com.app.R.layout.dialog_share);
      sKeys.put("layout/dialog_switch_0", com.app.R.layout.dialog_switch);
      sKeys.put("layout/dialog_version_0", com.app.R.layout.dialog_version);
      sKeys.put("layout/dialog_video_fun_0", com.app.R.layout.dialog_video_fun);
      sKeys.put("layout/dialog_video_server_0", com.app.R.layout.dialog_video_server);
      // fragment_category maps to its own R id here. That id leads, through
      // INTERNAL_LAYOUT_ID_LOOKUP, to 37 and then to FragmentHomeBinding in getDataBinder.
      sKeys.put("layout/fragment_category_0", com.app.R.layout.fragment_category);
      sKeys.put("layout/fragment_download_finish_0", com.app.R.layout.fragment_download_finish);
      sKeys.put("layout/fragment_download_list_0", com.app.R.layout.fragment_download_list);
      sKeys.put("layout/fragment_home_0", com.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_list_0", com.app.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_mine_0", com.app.R.layout.fragment_mine);
      sKeys.put("layout/fragment_search_result_0", com.app.R.layout.fragment_search_result);
      sKeys.put("layout/include_detail_introduction_0", com.app.R.layout.include_detail_introduction);
      sKeys.put("layout/include_home_topic_item_0", com.app.R.layout.include_home_topic_item);
      sKeys.put("layout/include_search_hot_0", com.app.R.layout.include_search_hot);
      sKeys.put("layout/include_search_result_0", com.app.R.layout.include_search_result);
      sKeys.put("layout/include_show_ad_count_down_0", com.app.R.layout.include_show_ad_count_down);
      sKeys.put("layout/item_actor_0", com.app.R.layout.item_actor);
      sKeys.put("layout/item_banner_0", com.app.R.layout.item_banner);
      sKeys.put("layout/item_banner_ad_0", com.app.R.layout.item_banner_ad);
      sKeys.put("layout/item_cast_device_0", com.app.R.layout.item_cast_device);
      sKeys.put("layout/item_category_0", com.app.R.layout.item_category);
      sKeys.put("layout/item_category_group_0", com.app.R.layout.item_category_group);
      sKeys.put("layout/item_dlg_video_0", com.app.R.layout.item_dlg_video);
      sKeys.put("layout/item_download_0", com.app.R.layout.item_download);
      sKeys.put("layout/item_download_finish_tv_0", com.app.R.layout.item_download_finish_tv);
      sKeys.put("layout/item_download_ing_0", com.app.R.layout.item_download_ing);
      // The tags for item_filter_tab and tab_filter differ, so each resolves to its own R id even
      // though their binding classes have similar names.
      sKeys.put("layout/item_filter_tab_0", com.app.R.layout.item_filter_tab);
      sKeys.put("layout/item_home_banner_0", com.app.R.layout.item_home_banner);
      sKeys.put("layout/item_home_category_0", com.app.R.layout.item_home_category);
      sKeys.put("layout/item_home_group_0", com.app.R.layout.item_home_group);
      sKeys.put("layout/item_home_hot_text_0", com.app.R.layout.item_home_hot_text);
      sKeys.put("layout/item_home_hot_text_parent_0", com.app.R.layout.item_home_hot_text_parent);
      sKeys.put("layout/item_home_play_record_0", com.app.R.layout.item_home_play_record);
      sKeys.put("layout/item_home_topic_0", com.app.R.layout.item_home_topic);
      sKeys.put("layout/item_home_topic_parent_0", com.app.R.layout.item_home_topic_parent);
      sKeys.put("layout/item_movie_0", com.app.R.layout.item_movie);
      sKeys.put("layout/item_movie_banner_ad_0", com.app.R.layout.item_movie_banner_ad);
      sKeys.put("layout/item_movie_horizontal_ad_0", com.app.R.layout.item_movie_horizontal_ad);
      sKeys.put("layout/item_movie_list_0", com.app.R.layout.item_movie_list);
      sKeys.put("layout/item_movie_vertical_ad_0", com.app.R.layout.item_movie_vertical_ad);
      sKeys.put("layout/item_search_history_0", com.app.R.layout.item_search_history);
      sKeys.put("layout/item_search_hot_0", com.app.R.layout.item_search_hot);
      sKeys.put("layout/item_search_hot_parent_0", com.app.R.layout.item_search_hot_parent);
      sKeys.put("layout/item_search_preview_0", com.app.R.layout.item_search_preview);
      sKeys.put("layout/item_topic_0", com.app.R.layout.item_topic);
      sKeys.put("layout/item_video_episode_0", com.app.R.layout.item_video_episode);
      sKeys.put("layout/item_video_episode_down_0", com.app.R.layout.item_video_episode_down);
      sKeys.put("layout/item_video_fun_0", com.app.R.layout.item_video_fun);
      sKeys.put("layout/item_video_mapobj_0", com.app.R.layout.item_video_mapobj);
      sKeys.put("layout/item_vip_scheme_0", com.app.R.layout.item_vip_scheme);
      sKeys.put("layout/tab_filter_0", com.app.R.layout.tab_filter);
      // This is the last entry. Together with INTERNAL_LAYOUT_ID_LOOKUP, this table chains a tag
      // to an R id and then to a local number. For example, "layout/view_random_play_0" leads to
      // R.layout.view_random_play and then to 84.
      sKeys.put("layout/view_random_play_0", com.app.R.layout.view_random_play);
    }
  }
}
