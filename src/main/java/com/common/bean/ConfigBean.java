package com.common.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One setting of /api/getSysConfig (name and value), or one server line of /movie/getMovieService (value, remark "1" for the default). */
public class ConfigBean {
    public String name;
    public String value;
    public String remark;

    /** The settings by name; a later duplicate name wins. */
    public static Map<String, String> parseConfigs(List<ConfigBean> list) {
        Map<String, String> map = new LinkedHashMap<>();
        for (ConfigBean bean : list) {
            if (bean != null && bean.name != null) map.put(bean.name, bean.value);
        }
        return map;
    }

    public static Map<String, String> toMap(List<ConfigBean> list) {
        return parseConfigs(list);
    }
}
