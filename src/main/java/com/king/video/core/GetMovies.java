/*
 * Fetches the /movie listing page and parses the elements with class block_area_category into a
 * PageVideo, returned through DataMap.succ.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.PageVideo;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetMovies extends BaseOperation {

	public int _page;

	public GetMovies(int page) {
		this._page = page;
	}

	public GetMovies() {
	}

	@Override
	public void generateContext() throws IOException {
		_url.setPath("/movie");
		// A zero page, as set by the no-arg constructor, sends no page parameter, so the request
		// is plain /movie.
		if (_page != 0)_url.addQueryParam("page", _page);
		_build.url(_url.build());

	}

	@Override
	public DataMap getData() {

		// An IOException becomes DataMap.fail with its message instead of propagating.
		try {
			Response execue = execue();
			String bodyString = execue.body().string();
			Document doc = Jsoup.parse(bodyString);
			Elements cols = doc.select(".block_area_category");
            PageVideo movies = new PageVideo();

			return DataMap.succ(movies.parse(cols));
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
