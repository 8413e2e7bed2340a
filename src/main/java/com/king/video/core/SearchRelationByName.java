/*
 * Posts the keyword to /ajax/search as a form body and pulls the suggestions out of the raw reply
 * with a regular expression instead of an HTML parser.
 */
package com.king.video.core;

import com.king.video.entity.DataMap;
import com.king.video.entity.RegexStr;
import com.king.video.entity.SearchRelation;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * 类描述：搜索相关
 */
public class SearchRelationByName extends BaseOperation {

	public String _name;

	public SearchRelationByName(String name) {
		this._name = name;
	}

	@Override
	public void generateContext() throws IOException{
        // URL and body only need to be on _build before execue builds the request; their order
        // here does not matter.
        _url.setPath("/ajax/search");
		_build.url(_url.build());
		LinkedHashMap<String, String> param = new LinkedHashMap<>();
		// addParam sends the name unencoded, so an & or = inside it would split it into extra form
		// fields.
		param.put("keyword", _name);
		addParam(param);
	}

	@Override
	public DataMap getData() {
		try {
			Response execue = execue();
			String res = execue.body().string();

			// The pattern is compiled on each call, and SearchRelation.parse receives a Matcher
			// that has not searched yet.
			Pattern pattern = Pattern.compile(RegexStr.SEARCH_RELATION);
			Matcher matcher = pattern.matcher(res);

			return DataMap.succ(new SearchRelation().parse(matcher));
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
