/*
 * Holds mipmap resource IDs in two forms. Most fields take literal values and are compile-time
 * constants, while twenty-four are blank finals assigned in the static initializer at the top. The
 * order of declarations does not match numeric order, but the values rise with field names in
 * character-code order.
 */
package com.app;

public final class R$mipmap {

    static {
        // The static initializer comes before the declarations it assigns, which Java allows for a
        // plain assignment. Each of the twenty-four blank finals must get exactly one assignment
        // here.
        img_app_hand_default = 2131689476;
        img_default_topic_cover = 2131689497;
        img_default_vip_avatar = 2131689498;
        img_home_topic_cover_1 = 2131689508;
        img_home_topic_cover_2 = 2131689509;
        img_home_topic_cover_3 = 2131689510;
        img_home_topic_cover_4 = 2131689511;
        img_mine_avatar = 2131689515;
        img_screen_join_vip = 2131689524;
        img_video_down_icon = 2131689543;
        img_video_down_select = 2131689544;
        img_video_full = 2131689545;
        img_video_grey_down = 2131689546;
        img_video_server1 = 2131689554;
        img_video_server2 = 2131689555;
        img_video_server3 = 2131689556;
        img_vip_default_avatar = 2131689565;
        img_vip_right_no_ad = 2131689571;
        img_volume1 = 2131689575;
        img_volume2 = 2131689576;
        img_volume3 = 2131689577;
        img_volume_close = 2131689578;
        video_img_lock_close = 2131689580;
        video_img_lock_open = 2131689581;
    }

    /**
     * Private constructor blocks instantiation.
     */
    private R$mipmap() {
    }

    /**
     * The two checkbox_common entries hold the lowest values, 2131689472 and 2131689473.
     */
    public static final int checkbox_common_checked = 2131689472;
    public static final int checkbox_common_normal = 2131689473;
    /**
     * Declared ahead of custom_enlarge even though its value, 2131689476, is higher than
     * custom_enlarge's 2131689474, so a field's position in the source is no guide to its number.
     */
    public static final int img_app_hand_default;

    /**
     * The literal value makes this a constant variable. javac copies 2131689474 into referencing
     * classes, and unlike img_app_hand_default above, it may be used as a switch case label.
     */
    public static final int custom_enlarge = 2131689474;
    public static final int custom_shrink = 2131689475;
    public static final int img_bottom_category_normal = 2131689477;
    public static final int img_bottom_category_selected = 2131689478;
    public static final int img_bottom_home_normal = 2131689479;
    public static final int img_bottom_home_selected = 2131689481;
    public static final int img_bottom_mine_normal = 2131689483;
    public static final int img_bottom_mine_selected = 2131689484;

    /**
     * Values jump from img_bottom_mine_selected at 2131689484 to 2131689487 here, so adjacent
     * names do not have adjacent numbers.
     */
    public static final int img_brightness = 2131689487;
    public static final int img_cast = 2131689488;
    public static final int img_clear_history = 2131689489;
    public static final int img_close = 2131689490;
    public static final int img_close_home_dialog = 2131689491;
    public static final int img_close_last_watch = 2131689492;
    public static final int img_collect_normal = 2131689493;
    public static final int img_collect_selected = 2131689494;
    public static final int img_collection = 2131689495;


    public static final int img_default_topic_cover;
    public static final int img_default_vip_avatar;
    public static final int img_down_pause = 2131689499;
    public static final int img_download = 2131689500;
    public static final int img_filter = 2131689501;
    public static final int img_get_vip = 2131689502;
    public static final int img_google_cast = 2131689503;
    public static final int img_google_cast_disconnect = 2131689504;
    public static final int img_google_cast_play = 2131689505;

    public static final int img_home_recommend_dialog_button = 2131689507;
    /**
     * The four cover IDs are 2131689508 to 2131689511. Because they are blank finals, they are
     * read at runtime from this class.
     */
    public static final int img_home_topic_cover_1;
    public static final int img_home_topic_cover_2;
    public static final int img_home_topic_cover_3;
    public static final int img_home_topic_cover_4;

    public static final int img_mine_avatar;
    public static final int img_more_category = 2131689516;
    public static final int img_movie_tag_cam = 2131689517;
    public static final int img_movie_tag_new = 2131689518;


    public static final int img_random_play = 2131689521;
    public static final int img_refresh = 2131689522;

    /**
     * Assigned 2131689524 in the static initializer, between img_refresh at 2131689522 and
     * img_settings at 2131689525.
     */
    public static final int img_screen_join_vip;
    public static final int img_settings = 2131689525;


    public static final int img_tag_vip = 2131689531;

    public static final int img_video_1080 = 2131689533;
    public static final int img_video_back_new_white = 2131689534;
    public static final int img_video_back_white = 2131689535;
    public static final int img_video_cc = 2131689536;
    public static final int img_video_center_left = 2131689537;
    public static final int img_video_center_pause = 2131689538;
    public static final int img_video_center_play = 2131689539;
    public static final int img_video_center_right = 2131689540;
    public static final int img_video_customer = 2131689541;
    public static final int img_video_down = 2131689542;

    /**
     * These four follow img_video_down (2131689542) at 2131689543 through 2131689546.
     * img_video_down_icon comes after img_video_down because a name sorts after its own prefix.
     */
    public static final int img_video_down_icon;
    public static final int img_video_down_select;
    public static final int img_video_full;
    public static final int img_video_grey_down;
    public static final int img_video_more_close = 2131689547;
    public static final int img_video_next = 2131689548;
    public static final int img_video_next_stop = 2131689549;
    public static final int img_video_no_data = 2131689550;
    public static final int img_video_pause = 2131689551;
    public static final int img_video_playing = 2131689552;
    public static final int img_video_select_sure = 2131689553;

    /**
     * Servers 1 to 3 are blank finals at 2131689554 to 2131689556, while img_video_server4 is the
     * literal 2131689557. A switch can therefore use img_video_server4 as a case label but not the
     * other three.
     */
    public static final int img_video_server1;
    public static final int img_video_server2;
    public static final int img_video_server3;
    public static final int img_video_server4 = 2131689557;
    public static final int img_video_small_window = 2131689558;
    public static final int img_video_switch = 2131689559;
    public static final int img_video_tv = 2131689560;
    public static final int img_vip = 2131689561;
    public static final int img_vip_card = 2131689562;
    public static final int img_vip_cover = 2131689563;
    public static final int img_vip_default_avatar;
    public static final int img_vip_praise = 2131689568;


    public static final int img_vip_right_download = 2131689570;
    public static final int img_vip_right_no_ad;
    public static final int img_vip_right_unlock_cast = 2131689572;
    public static final int img_vip_share = 2131689573;

    /**
     * The volume IDs 2131689575 to 2131689578 come from the static initializer. img_volume_close
     * sorts after img_volume3 because '_' has a higher character code than digits.
     */
    public static final int img_volume1;
    public static final int img_volume2;
    public static final int img_volume3;
    public static final int img_volume_close;
    public static final int img_whatsapp = 2131689579;

    /**
     * These two, at 2131689580 and 2131689581, sit below video_load_icon at 2131689582 because
     * "video_i" sorts before "video_l".
     */
    public static final int video_img_lock_close;
    public static final int video_img_lock_open;
    public static final int video_load_icon = 2131689582;
}
