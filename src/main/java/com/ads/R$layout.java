/*
 * Holds eleven layout resource ids whose names match the eleven layouts that DataBinderMapperImpl
 * maps, through R.layout, to binding classes, from activity_a to item_vip_scheme_a.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$layout {
  public static final int activity_a = 2131558428;

  public static final int activity_detail_a = 2131558436;

  public static final int activity_search_a = 2131558446;

  public static final int ad_movie_horizontal_native_a = 2131558455;

  public static final int fragment_home_a = 2131558520;

  public static final int fragment_vip_a = 2131558525;

  public static final int item_home_a = 2131558544;

  public static final int item_movie_ad_a = 2131558554;

  public static final int item_movie_horizontal_ad_a = 2131558557;

  public static final int item_movie_vertical_ad_a = 2131558560;

  public static final int item_vip_scheme_a = 2131558571;

  private R$layout() {
  }
}
