/*
 * Looks up an IMDb id for a title through the suggestion service. generateContext must run first
 * to point the request at a JSON file chosen by the title's first letter. getData then scans the
 * returned suggestions for the first one that matches and has an id.
 */
package com.king.video.android.imdb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.king.net.HostSetting;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.Locale;

public class FindVideoId extends IMDBBaseOperation {

    private final String _title, _year;

    public FindVideoId(String title,String year) {
        _title = title;
        _year = year;
    }

    @Override
    public void generateContext() throws IOException {
        // The host comes from the "king.imdb.suggest.host" setting, with the public suggestion
        // host as the default.
        HostSetting.setHost(_url, "king.imdb.suggest.host", "v2.sg.media-imdb.com");
        // Spaces become underscores and the lowercased first character picks the folder; an empty
        // title makes substring throw StringIndexOutOfBoundsException.
        String name = _title.replaceAll(" ","_");
        if(_year == null || _year.isEmpty()){
            _url.setPath("/suggestion/" + name.substring(0, 1).toLowerCase(Locale.ROOT) + "/" + name + ".json");
        }else{
            _url.setPath("/suggestion/titles/" + name.substring(0, 1).toLowerCase(Locale.ROOT) + "/" + name + ".json");
        }
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        String str = execue().body().string();
        try {

            JSONArray array = JSON.parseObject(str).getJSONArray("d");
            if (array != null && array.size() >= 1) {
                for(JSONObject jo : (Iterable<JSONObject>) (Iterable) array){
                    String l = jo.getString("l");
                    String y = jo.getString("y");
                    // match on title (ignoring colons) or on year
                    if((l == null || l.isEmpty()) || !l.replaceAll(":","").equals(_title.replaceAll(":",""))){
                        if((y == null || y.isEmpty()) || !y.equals(_year)) {
                            continue;
                        }
                    }
                    String id = jo.getString("id");
                    if(!(id == null || id.isEmpty())) {
                        return DataMap.succ(id);
                    }
                }
                return DataMap.fail("not found video trailer source !");
            }else{
                return DataMap.fail("not found video trailer source !");
            }
        }catch (Throwable t){
            return DataMap.fail("error parse Data : " + str);
        }
    }
    

}
