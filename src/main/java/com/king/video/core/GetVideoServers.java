/*
 * Fetches the playback server list for one episode id from the ajax servers endpoint and parses
 * the .nav-item links with VideoServers.parse.
 */
package com.king.video.core;

import com.king.video.android.entity.VideoServers;
import com.king.video.android.entity.VideoType;
import com.king.video.entity.DataMap;

import java.io.IOException;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class GetVideoServers extends BaseOperation {

	public long _videoID;
	public VideoType _type;

	public GetVideoServers(VideoType type, long videoID) {
        _type = type;
	    _videoID = videoID;
	}

	@Override
	public void generateContext() throws IOException{
        // The path depends only on the id, e.g. 123 gives /ajax/v2/episode/servers/123.
        _url.setPath("/ajax/v2/episode/servers/" + _videoID);
		_build.url(_url.build());
	}

	@Override
	public DataMap getData() {
		// Network or read errors become DataMap.fail instead of being thrown.
		try {
			Response execue = execue();
			String res = execue.body().string();

			Document doc = Jsoup.parse(res);
			Elements eles = doc.select(".nav-item").select("a");

			return DataMap.succ(VideoServers.parse(eles));
		} catch (IOException e) {
			return DataMap.fail(e.getMessage());
		}
	}
}
