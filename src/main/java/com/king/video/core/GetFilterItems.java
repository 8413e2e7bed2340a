/*
 * Requests the /movie listing, optionally at a given page, and parses its category blocks into a
 * PageVideo in a DataMap; the request and parsing are the same as in GetMovies.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.PageVideo;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetFilterItems extends BaseOperation {

	/**
	 * Page 0, as left by the no-arg constructor, omits the page query parameter.
	 */
	public int _page;

	public GetFilterItems(int page) {

		this._page = page;
	}

	public GetFilterItems() {
	}

	@Override
	public void generateContext() throws IOException {
		_url.setPath("/movie");
		if (_page != 0)_url.addQueryParam("page", _page);
		_build.url(_url.build());

	}

	@Override
	public DataMap getData() {

		// Network or read failures return DataMap.fail with the exception message instead of
		// throwing.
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
