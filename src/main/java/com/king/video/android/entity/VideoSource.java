package com.king.video.android.entity;

import com.king.video.entity.SubTitle;
import com.king.video.videosysdk.entry.EpiInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video's playable streams by resolution, its subtitle tracks and, for the CDN, its episodes.
 */
public class VideoSource {
    public LinkedHashMap<Resolution, VideoPlayInfo> videoList;
    public List<SubTitle> subTitles;
    public List<EpiInfo> episode;
}
