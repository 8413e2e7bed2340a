/*
 * Searches by name through the /search/<name> page and parses each .flw-item card into results
 * with a new SearchRelation.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.SearchRelation;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 类描述：搜索
 */
public class SearchByName extends BaseOperation {

	public String _name;

	public SearchByName(String name) {
		this._name = name;
	}

	@Override
	public void generateContext() throws IOException{
        // _name goes into the path as given, so how spaces or slashes in it end up in the URL is
        // decided by HttpUrlUtils.
        _url.setPath("/search/"+_name);
		_build.url(_url.build());
	}

	@Override
	public DataMap getData() {
		try {
			Response execue = execue();
			String res = execue.body().string();

			Document doc = Jsoup.parse(res);
			Elements eles = doc.select(".flw-item");

			// A fresh SearchRelation does the parsing, so no state carries over from an earlier
			// search.
			return DataMap.succ(new SearchRelation().parse(eles));
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
