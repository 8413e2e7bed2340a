/*
 * Fetches the season list of a TV show from the ajax seasons endpoint and parses the
 * .dropdown-item entries with TVSeasons.parse.
 */
package com.king.video.core;

import com.king.video.android.entity.TVSeasons;
import com.king.video.entity.DataMap;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetVideoSeasons extends BaseOperation {

	/**
	 * Used as the last path segment after /ajax/v2/tv/seasons/, e.g. 42 gives
	 * /ajax/v2/tv/seasons/42; the no-arg constructor sets 0.
	 */
	public long _page;

	public GetVideoSeasons(long page) {
		this._page = page;
	}
	public GetVideoSeasons() {
		this._page = 0;
	}

	@Override
	public void generateContext() throws IOException{
        _url.setPath("/ajax/v2/tv/seasons/" + _page);
		_build.url(_url.build());
	}

	@Override
	public DataMap getData() {
		// An IOException is returned as DataMap.fail with its message.
		try {
			Response execue = execue();
			String res = execue.body().string();

			Document doc = Jsoup.parse(res);
			Elements eles = doc.select(".dropdown-item");

			return DataMap.succ(TVSeasons.parse(eles));
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
