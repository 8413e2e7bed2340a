/*
 * Loads the episode list for a video from the ajax endpoint, using a season path for TV and a
 * movie path otherwise, and turns each link into a VideoEpisodes entry.
 */
package com.king.video.core;

import com.king.video.android.entity.VideoEpisodes;
import com.king.video.android.entity.VideoType;
import com.king.video.entity.DataMap;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetEpisodes extends BaseOperation {

	/**
	 * Appended to the URL path as the last segment; for TV it goes into the season episodes path.
	 */
	public long _videoID;
	public VideoType _type;

	public GetEpisodes(VideoType type, long videoID) {
        _type = type;
	    _videoID = videoID;
	}

	@Override
	public void generateContext() throws IOException{
        // _type must not be null or equals throws NullPointerException; any type other than TV
        // takes the movie path.
        if (_type.equals(VideoType.TV))
            _url.setPath("/ajax/v2/season/episodes/" + _videoID);
        else
            _url.setPath("/ajax/movie/episodes/" + _videoID);
		_build.url(_url.build());
	}

	@Override
	public DataMap getData() {
		try {
			Response execue = execue();
			String res = execue.body().string();
			VideoEpisodes[] episodes = null;
			Document doc = Jsoup.parse(res);
			// Picks a tags inside .nav-item elements; Jsoup's attr returns an empty string for a
			// missing attribute, so id, title and path are never null.
			Elements eles = doc.select(".nav-item").select("a");
			// With no matches the result is an empty array rather than null, so callers can
			// iterate it without a check.
			if (eles.size() > 0) {
                episodes = new VideoEpisodes[eles.size()];
                for (int i =0; i<episodes.length; i++) {
					episodes[i] = new VideoEpisodes();
					episodes[i].id = eles.get(i).attr("data-id");
					episodes[i].title = eles.get(i).attr("title");
					episodes[i].path = eles.get(i).attr("href");
				}
            }
			else
			    episodes = new VideoEpisodes[0];

			return DataMap.succ(episodes);
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
