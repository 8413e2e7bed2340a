/*
 * Holds the id resource constants, one int per id name, in a class that cannot be instantiated
 * from outside.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$id {
  public static final int action_global_detailFragment = 2131361859;

  public static final int action_global_searchFragment = 2131361860;

  public static final int adView = 2131361872;

  public static final int appBarLayout = 2131361900;

  public static final int bottomNavView = 2131361933;

  /**
   * Declaration order is not value order: button2 (2131361957) is declared before btnCallToAction
   * (2131361951), so refer to ids by name, never by position.
   */
  public static final int button2 = 2131361957;

  public static final int btnCallToAction = 2131361951;

  public static final int cardView = 2131361969;

  public static final int clTitle = 2131362025;

  public static final int deepLink = 2131362085;

  public static final int detailFragment = 2131362095;

  public static final int edit = 2131362124;

  public static final int frameLayout = 2131362222;

  /**
   * home and vip also name constants in R$string with other values; R$id.home is 2131362250 while
   * R$string.home is 2131951914, so mixing the classes passes the wrong resource.
   */
  public static final int home = 2131362250;

  public static final int imageView2 = 2131362277;

  public static final int imgClose = 2131362298;

  public static final int imgCover = 2131362301;

  public static final int iv_remove_icon = 2131362334;

  public static final int iv_top = 2131362336;

  public static final int llToolbar = 2131362367;

  public static final int mainFragmentA = 2131362377;

  public static final int mediaView = 2131362554;

  public static final int movieAdView = 2131362569;

  /**
   * R$navigation also declares navi_a, as 2131755008, which is not this value.
   */
  public static final int navi_a = 2131362665;

  public static final int optionsView = 2131362694;

  public static final int recyclerView = 2131362728;

  public static final int refreshLayout = 2131362732;

  public static final int searchFragment = 2131362769;

  public static final int textView24 = 2131362903;

  public static final int textView25 = 2131362904;

  public static final int textView27 = 2131362906;

  public static final int textView28 = 2131362907;

  public static final int textView9 = 2131362928;

  public static final int tvAdvertiser = 2131362964;

  public static final int tvCancel = 2131362966;

  public static final int tvName = 2131362978;

  public static final int tvPrice = 2131362984;

  public static final int tvTitle = 2131362994;

  public static final int tvUnit = 2131362999;

  public static final int v_remove = 2131363038;

  public static final int vip = 2131363060;

  private R$id() {
  }
}
