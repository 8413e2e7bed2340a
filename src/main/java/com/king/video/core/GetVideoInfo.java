/*
 * Loads a video's detail page from the path stored in a SearchRelation and has that same object
 * parse the #main-wrapper section.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.SearchRelation;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetVideoInfo extends BaseOperation {

	public SearchRelation _relation;

	public GetVideoInfo(SearchRelation relation) {
		this._relation = relation;
	}

	@Override
	public void generateContext() throws IOException{
		// _relation must be non-null and carry a site path, which is used as the whole URL path.
		_url.setPath(_relation.path);
		_build.url(_url.build());
	}

	@Override
	public DataMap getData() {
		try {
			Response execue = execue();
			String res = execue.body().string();

			Document doc = Jsoup.parse(res);

			Elements vidEles = doc.select("#main-wrapper");

			// The result is whatever _relation.parseOther returns, wrapped as the success payload.
			return DataMap.succ(_relation.parseOther(vidEles));
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
