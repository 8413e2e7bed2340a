/*
 * Lists int identifiers for string resources in a class that cannot be instantiated. Four fields,
 * confirm, hint_search, more and retry, are set inline as constant expressions.
 */
package com.common;

public final class R$string {
    public static final int all;
    public static final int cancel;
    public static final int confirm = 2131951782;
    public static final int create_order_fail;
    public static final int fail;
    public static final int fail_query_goods;
    public static final int hint_search = 2131951913;
    public static final int more = 2131951988;
    public static final int movie_type_movie;
    public static final int movie_type_tv;
    public static final int no_data;
    public static final int pay_cancel;
    public static final int pay_check_fail_please_refresh;
    public static final int retry = 2131952099;
    public static final int unknown;

    static {
        all = 2131951654;
        cancel = 2131951678;
        create_order_fail = 2131951793;
        fail = 2131951887;
        fail_query_goods = 2131951888;
        movie_type_movie = 2131951989;
        movie_type_tv = 2131951990;
        no_data = 2131952060;
        pay_cancel = 2131952087;
        pay_check_fail_please_refresh = 2131952088;
        unknown = 2131952153;
    }

    private R$string() {
    }
}
