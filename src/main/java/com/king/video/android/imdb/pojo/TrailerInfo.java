/*
 * Describes one trailer by id, name, length and description, plus its list of plays, and can turn
 * itself into JSON through fastjson.
 */
package com.king.video.android.imdb.pojo;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class TrailerInfo {
    public String id;
    public String name;
    public long timeLen;   //时长
    public String des;
    /**
     * Being transient, plays is skipped by fastjson's default settings, so getJson leaves it out
     * while toString still prints it.
     */
    public transient List<PlayInfo> plays;


    @Override
    public String toString() {
        return "TrailerInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", timeLen=" + timeLen +
                ", des='" + des + '\'' +
                ", plays=" + plays +
                '}';
    }

    public String getJson() {
        return JSON.toJSONString(this);
    }
}
