/*
 * Fetches a title's video gallery page and collects the video ids listed in its search results,
 * returning them as a success even when the list is empty.
 */
package com.king.video.android.imdb;

import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.LinkedList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GetTrailerList extends IMDBBaseOperation {

    public final String _videoId;

    public GetTrailerList(String videoId) {
        _videoId = videoId;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/title/" + _videoId + "/videogallery/");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        String str = execue().body().string();
        try {

            final LinkedList<String> ids = new LinkedList<>();
            Document doc = Jsoup.parse(str);

            // Each list item adds the "data-video" attribute of its ".video-modal" element; an
            // item without one adds an empty string, so the list keeps one entry per item.
            for(Element li : doc.select(".search-results li")){
                ids.add(li.select(".video-modal").attr("data-video"));
            }

            return DataMap.succ(ids);
        }catch (Throwable t){
            return DataMap.fail("error parse Data : " + str);
        }
    }
}
