/*
 * Fetches one page of the /filter listing with type tv, movie or all, and all other filters set to
 * all, then parses the category blocks into a PageVideo wrapped in a DataMap.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.PageVideo;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 类描述：过滤搜索
 */
public class FilterMovies extends BaseOperation {

	/**
	 * 0 means the page query parameter is left out.
	 */
	public int _page;
	public String _type=null;

	public FilterMovies(int page) {
		this._page = page;
	}

	public FilterMovies(int page, String type) {
		this._page = page;
		this._type = type;
	}

	public FilterMovies(String type) {
		this._type = type;
	}

	public FilterMovies() {
	}

	@Override
	public void generateContext() throws IOException {
		_url.setPath("/filter");
		if (_page != 0)_url.addQueryParam("page", _page);
		// Only the exact strings tv and movie pass through; null or any other value, such as TV,
		// falls back to all.
		if("tv".equals(_type)) {
			_url.addQueryParam("type", "tv");
		} else if ("movie".equals(_type)) {
			_url.addQueryParam("type", "movie");
		} else {
			_url.addQueryParam("type", "all");
		}

		// These filters are fixed to all, so only type and page change the request.
		_url.addQueryParam("quality", "all");
		_url.addQueryParam("release_year", "all");
		_url.addQueryParam("genre", "all");
		_url.addQueryParam("country", "all");

		_build.url(_url.build());

	}

	@Override
	public DataMap getData() {

		// IOExceptions from the network or the body read become DataMap.fail with the message;
		// runtime errors are not caught.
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
