/*
 * Holds layout resource IDs, all declared as blank finals and assigned in the static initializer
 * rather than at their declarations. Because none is a compile-time constant, javac does not copy
 * these numbers into callers, none can be a switch case label, and the first read of any of them
 * runs the static initializer. The assigned values rise with field names in character-code order
 * but are not contiguous.
 */
package com.app;

public final class R$layout {
    /**
     * Private constructor blocks instantiation; all access goes through the static fields.
     */
    private R$layout() {
    }

    /**
     * Declared without a value. Its number comes from the static initializer below, which must
     * assign it exactly once for the class to compile.
     */
    public static final int activity_account;
    public static final int activity_account_login;
    public static final int activity_b;
    public static final int activity_bind_email;
    public static final int activity_cast;
    public static final int activity_change_password;
    public static final int activity_detail;
    public static final int activity_download;
    public static final int activity_download_tv;
    public static final int activity_email_login;
    public static final int activity_filter;
    public static final int activity_movie_list;
    public static final int activity_register;
    public static final int activity_reset_password;
    public static final int activity_search;
    public static final int activity_set_account;
    public static final int activity_settings;
    public static final int activity_topic;
    public static final int activity_vip;
    /**
     * The actor_data entries fall between the activity_ and dialog_ groups because ordering
     * follows the full name character by character: "acti" sorts before "acto".
     */
    public static final int actor_data;
    public static final int actor_data_list;
    public static final int dialog_exit;
    public static final int dialog_filter;
    public static final int dialog_google_cast;
    public static final int dialog_google_cast_landscape;
    public static final int dialog_home_recommend;
    public static final int dialog_join_vip;
    public static final int dialog_pause_video_ad;
    public static final int dialog_praise;
    public static final int dialog_select_cast;
    public static final int dialog_send_email_code;
    public static final int dialog_share;
    public static final int dialog_switch;
    public static final int dialog_version;
    public static final int dialog_video_fun;
    public static final int dialog_video_server;
    public static final int fragment_category;
    public static final int fragment_download_finish;
    public static final int fragment_download_list;
    public static final int fragment_home;
    public static final int fragment_home_list;
    public static final int fragment_mine;
    public static final int fragment_search_result;
    public static final int include_detail_introduction;
    public static final int include_home_topic_item;
    public static final int include_search_hot;
    public static final int include_search_result;
    public static final int include_show_ad_count_down;
    public static final int item_actor;
    public static final int item_banner;
    public static final int item_banner_ad;
    public static final int item_cast_device;
    public static final int item_category;
    public static final int item_category_group;
    public static final int item_dlg_video;
    public static final int item_download;
    public static final int item_download_finish_tv;
    public static final int item_download_ing;
    public static final int item_filter_tab;
    public static final int item_home_banner;
    public static final int item_home_category;
    public static final int item_home_group;
    public static final int item_home_hot_text;
    public static final int item_home_hot_text_parent;
    public static final int item_home_play_record;
    public static final int item_home_topic;
    public static final int item_home_topic_parent;
    public static final int item_movie;
    public static final int item_movie_banner_ad;
    public static final int item_movie_horizontal_ad;
    public static final int item_movie_list;
    public static final int item_movie_vertical_ad;
    public static final int item_search_history;
    public static final int item_search_hot;
    public static final int item_search_hot_parent;
    public static final int item_search_preview;
    public static final int item_topic;
    public static final int item_video_episode;
    public static final int item_video_episode_down;
    public static final int item_video_fun;
    public static final int item_video_mapobj;
    public static final int item_vip_scheme;
    public static final int layout_magic_text;
    public static final int sample_video_land;
    public static final int sample_video_normal;
    public static final int tab_filter;
    public static final int video_brightness1;
    public static final int video_volume_dialog1;
    /**
     * Both the declarations and the assignments hold 89 names in the same order, so the assignment
     * for any declaration sits at the same position in the static initializer.
     */
    public static final int view_random_play;

    static {
        // Each line fills one blank final declared above. Adding a layout needs both a declaration
        // and exactly one assignment here; a field left unassigned or assigned twice stops
        // compilation.
        activity_account = 2131558429;
        activity_account_login = 2131558430;
        activity_b = 2131558431;
        activity_bind_email = 2131558432;
        activity_cast = 2131558433;
        activity_change_password = 2131558434;
        // activity_detail is 2131558435 and activity_download is 2131558437. Neighbours in name
        // order are not always one apart, so an ID must be read from its field, never computed.
        activity_detail = 2131558435;
        activity_download = 2131558437;
        activity_download_tv = 2131558438;
        activity_email_login = 2131558439;
        activity_filter = 2131558440;
        activity_movie_list = 2131558442;
        activity_register = 2131558443;
        activity_reset_password = 2131558444;
        activity_search = 2131558445;
        activity_set_account = 2131558447;
        activity_settings = 2131558448;
        activity_topic = 2131558449;
        activity_vip = 2131558450;
        actor_data = 2131558451;
        actor_data_list = 2131558452;
        // The dialog_ group starts at 2131558488, a jump of 36 from actor_data_list at 2131558452.
        // This is another case where consecutive fields do not have consecutive numbers.
        dialog_exit = 2131558488;
        dialog_filter = 2131558489;
        dialog_google_cast = 2131558490;
        dialog_google_cast_landscape = 2131558491;
        dialog_home_recommend = 2131558492;
        dialog_join_vip = 2131558493;
        dialog_pause_video_ad = 2131558494;
        dialog_praise = 2131558495;
        dialog_select_cast = 2131558496;
        dialog_send_email_code = 2131558497;
        dialog_share = 2131558498;
        dialog_switch = 2131558500;
        dialog_version = 2131558501;
        dialog_video_fun = 2131558502;
        dialog_video_server = 2131558503;
        fragment_category = 2131558516;
        fragment_download_finish = 2131558517;
        fragment_download_list = 2131558518;
        fragment_home = 2131558519;
        fragment_home_list = 2131558521;
        fragment_mine = 2131558523;
        fragment_search_result = 2131558524;
        include_detail_introduction = 2131558527;
        include_home_topic_item = 2131558528;
        include_search_hot = 2131558529;
        include_search_result = 2131558530;
        include_show_ad_count_down = 2131558531;
        item_actor = 2131558532;
        item_banner = 2131558533;
        item_banner_ad = 2131558534;
        item_cast_device = 2131558535;
        item_category = 2131558536;
        item_category_group = 2131558537;
        item_dlg_video = 2131558539;
        item_download = 2131558540;
        item_download_finish_tv = 2131558541;
        item_download_ing = 2131558542;
        item_filter_tab = 2131558543;
        item_home_banner = 2131558545;
        item_home_category = 2131558546;
        item_home_group = 2131558547;
        // A name sorts before any longer name it begins, and '_' sorts before lowercase letters.
        // That is why item_home_hot_text (2131558548) directly precedes item_home_hot_text_parent
        // (2131558549).
        item_home_hot_text = 2131558548;
        item_home_hot_text_parent = 2131558549;
        item_home_play_record = 2131558550;
        item_home_topic = 2131558551;
        item_home_topic_parent = 2131558552;
        item_movie = 2131558553;
        item_movie_banner_ad = 2131558555;
        item_movie_horizontal_ad = 2131558556;
        item_movie_list = 2131558558;
        item_movie_vertical_ad = 2131558559;
        item_search_history = 2131558561;
        item_search_hot = 2131558562;
        item_search_hot_parent = 2131558563;
        item_search_preview = 2131558564;
        item_topic = 2131558565;
        item_video_episode = 2131558566;
        item_video_episode_down = 2131558567;
        item_video_fun = 2131558568;
        item_video_mapobj = 2131558569;
        item_vip_scheme = 2131558570;
        layout_magic_text = 2131558572;
        // The sample_ values jump from layout_magic_text's 2131558572 to 2131558728, so the spread
        // of the numbers says nothing about how many fields lie between them.
        sample_video_land = 2131558728;
        sample_video_normal = 2131558729;
        tab_filter = 2131558736;
        video_brightness1 = 2131558754;
        video_volume_dialog1 = 2131558762;
        // view_random_play, at 2131558763, is the highest layout ID. It follows
        // video_volume_dialog1 because "vie" sorts after "vid".
        view_random_play = 2131558763;
    }

}
