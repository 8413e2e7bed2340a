/*
 * Manual driver that calls the fetcher classes one at a time and prints or logs what they return.
 * Each helper builds a request object, calls getData, checks the DataMap's state and casts mapObj
 * to the type that call yields. main runs only the topic lookup, and every input is a fixed id or
 * name written into the code.
 */
package com.king.video.tools;

import com.king.video.android.GetVideoM3u8ByStreamID;
import com.king.video.android.GetVideoMP4PlayAdd;
import com.king.video.android.GetVideoPlayerByStreamlare;
import com.king.video.android.GetVideoSourceHydrax;
import com.king.video.android.entity.Resolution;
import com.king.video.android.entity.StreamlareInfo;
import com.king.video.android.entity.TVSeasons;
import com.king.video.android.entity.VideoEpisodes;
import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.android.entity.VideoServers;
import com.king.video.android.entity.VideoSource;
import com.king.video.android.entity.VideoType;
import com.king.video.android.imdb.QueryTrailerPlayInfo;
import com.king.video.core.FilterMovies;
import com.king.video.core.GetEpisodes;
import com.king.video.core.GetMovies;
import com.king.video.core.GetVideoInfo;
import com.king.video.core.GetVideoSeasons;
import com.king.video.core.GetVideoServers;
import com.king.video.core.SearchByName;
import com.king.video.core.SearchRelationByName;
import com.king.video.entity.DataMap;
import com.king.video.entity.PageVideo;
import com.king.video.entity.SearchRelation;
import com.king.video.entity.SubTitle;
import com.king.video.videosysdk.FindCdnVideoItemIdByName;
import com.king.video.videosysdk.GetCdnTopic;
import com.king.video.videosysdk.GetCdnVideEpiList;
import com.king.video.videosysdk.GetCdnVideSeasons;
import com.king.video.videosysdk.GetCdnVideoInfo;
import com.king.video.videosysdk.GetCdnVideoSubtitleList;
import com.king.video.videosysdk.entry.SubTitleInfo;
import com.king.video.videosysdk.entry.TopInfo;
import com.king.video.videosysdk.entry.TopSubTypes;
import com.king.video.videosysdk.entry.TopTypes;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class Test {

    /**
     * Shared logger. Warnings carry both successful payloads and failed results.
     */
    public static Logger Log = Logger.getLogger("kingEx");

    public static void main(String[] args) throws Exception {
        // Fetches page 1 of the Kids searches topic and discards the returned list.
        getTopic(TopTypes.Kids,TopSubTypes.Kids_Searches,1);
    }

    /**
     * Returns the topic entries as a LinkedList of TopInfo when the request succeeds, or null when
     * its state is false, so callers must check for null.
     */
    public static LinkedList<TopInfo> getTopic(TopTypes topType,TopSubTypes subTypes,int page) {
        DataMap data = new GetCdnTopic(topType,subTypes,page).getData();
        if (data.state) {
            return (LinkedList<TopInfo>) data.mapObj;
        }
        return null;
    }

    public static void testFBDecode() {
    }

    private static void getVideoByHy() {
        DataMap data = new GetVideoSourceHydrax("8519332").getData();
        System.out.println("state : " + data.state + "," + "link : " + data.mapObj);
    }

    private static void getTrailer() throws IOException {
        String yTubeVideoId = "vi1002814745";
        DataMap data = new QueryTrailerPlayInfo(yTubeVideoId).getData();
        System.out.println(data);
    }

    public static void getTvSeasons() {
        long tvId = 78853;
        DataMap data = new GetVideoSeasons(tvId).getData();
        // The payload is read as a TVSeasons array for the given show id.
        System.out.println(Arrays.toString((TVSeasons[]) data.mapObj));
    }


    public static void getVideoServers() {
        long episodeId = 1251718;
        VideoType tv = VideoType.TV;

        // Servers are looked up for one TV episode id, and the payload is read as a VideoServers
        // array.
        DataMap data = new GetVideoServers(tv, episodeId).getData();
        System.out.println(Arrays.toString((VideoServers[]) data.mapObj));
    }

    /**
     * Resolves an MP4 address in three dependent steps: the server id gives a Streamlare record,
     * its video id goes to the M3U8 lookup, and the resulting URI goes to the MP4 lookup. Each
     * step runs only after the previous one succeeded. The first two steps log their error on
     * failure, while a failed MP4 step prints nothing.
     */
    private static void getVideoUrl() {
        long serverId = 8321686;
        DataMap streamData = new GetVideoPlayerByStreamlare(serverId).getData();
        if (streamData.state) {
            StreamlareInfo info = (StreamlareInfo) streamData.mapObj;
            String videoID = info.getVideoID();
            Log.info("[Video ID] : " + videoID);
            DataMap m3U8Data = new GetVideoM3u8ByStreamID(videoID).getData();
            if (m3U8Data.state) {
                URI uri = (URI) m3U8Data.mapObj;
                DataMap mp4Data = new GetVideoMP4PlayAdd(uri).getData();
                if (mp4Data.state) {
                    System.out.println("[mp4] : " + mp4Data.mapObj);
                }
            } else {
                Log.warning("[Get Video M3u8 Error] : " + m3U8Data.err);
            }
        } else {
            Log.warning("[Get Video PlayStream Error] : " + streamData.err);
        }
    }

    public static void getVideoEpisodes() {
        long tvSeasonsId = 67426;
        DataMap data = new GetEpisodes(VideoType.TV, tvSeasonsId).getData();
        System.out.println(Arrays.toString((VideoEpisodes[]) data.mapObj));
    }

    public static void getFilterMovies() {
        int pageIndex = 335;
        String Type = "tv";
        DataMap data = new FilterMovies(pageIndex, Type).getData();
        System.out.println(data.mapObj);
    }

    public static void getMovies() {
        DataMap data = new GetMovies().getData();
        // The payload is expected to be a PageVideo, whose videos array comes from the listing
        // page's items.
        PageVideo pageLink = (PageVideo) data.mapObj;
        getMoviesInfo(pageLink);
        System.out.println(data);
    }

    public static void getMoviesInfo(PageVideo pageLink) {
        // Only the first listed video is looked up, so the page must hold at least one video or
        // the index throws.
        DataMap data = new GetVideoInfo(pageLink.videos[0]).getData();
        System.out.println(data);
    }

    public static void searchByName() {
        String name = "s";
        DataMap data = new SearchByName(name).getData();
        System.out.println(data);
    }

    public static void searchRelation() {
        String name = "s";
        DataMap data = new SearchRelationByName(name).getData();
        if (data.state) {
            SearchRelation[] result = (SearchRelation[]) data.mapObj;

            System.out.println(result);
        }
    }

    /**
     * Assembles one VideoSource from separate CDN calls, each with its own fixed id. The name
     * lookup and the season list are only logged. The episode list, the player string and the
     * subtitles are the parts written into the returned object.
     */
    public static VideoSource getCdnVideo() {
        VideoSource videoLink = new VideoSource();
        String videoName = "Cleaning Up";
        String lang = "kr";
        String year = "2022";
        VideoType type = VideoType.MOVIE;

        DataMap findCdn = new FindCdnVideoItemIdByName(type, videoName, lang, year).getData();
        if (findCdn.state) {
            Log.warning(findCdn.mapObj.toString());
        } else {
            Log.warning(findCdn.toString());
        }

        String videoId = "1010872";
        DataMap tvSeason = new GetCdnVideSeasons(videoId).getData();
        if (tvSeason.state) {
            Log.warning(tvSeason.mapObj.toString());
        } else {
            Log.warning(tvSeason.toString());
        }

        // videoId is reassigned, so each later call uses the value set just before it.
        videoId = "186170";
        DataMap cdnVideEpiList = new GetCdnVideEpiList(videoId).getData();
        if (cdnVideEpiList.state) {
            // Stored only on success; otherwise episode keeps whatever VideoSource holds by
            // default.
            videoLink.episode = (List) cdnVideEpiList.mapObj;
        }
        System.out.println("[epi List] : " + videoLink.episode);
        videoId = "16683";
        // From here on the type is TV, and it applies to both the info call and the subtitle call.
        type = VideoType.TV;


        DataMap cdnVideo = new GetCdnVideoInfo(type, videoId).getData();
        if (cdnVideo.state) {
            // The map is created only when the info call succeeds, and LinkedHashMap keeps
            // insertion order.
            videoLink.videoList = new LinkedHashMap<>();
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            videoPlayInfo.player = (String) cdnVideo.mapObj;
            // The single player string is always filed under the 1280x720 resolution key.
            videoLink.videoList.put(Resolution.R_1280_720, videoPlayInfo);
        }

        if (cdnVideo.state) {
            Log.warning(cdnVideo.mapObj.toString());
        } else {
            Log.warning(cdnVideo.toString());
        }
        // Subtitles are requested with a fixed id that is separate from videoId.
        DataMap cdnSubtitles = new GetCdnVideoSubtitleList(type, "123048").getData();
        if (cdnSubtitles.state) {
            videoLink.subTitles = new LinkedList<>();
            List<SubTitleInfo> subTitleInfos = (List<SubTitleInfo>) cdnSubtitles.mapObj;
            for (int i = 0; i < subTitleInfos.size(); i++) {
                SubTitleInfo subTitleInfo = subTitleInfos.get(i);
                // Each SubTitleInfo is copied into a SubTitle from its sub, l_display and l_short
                // fields, in that argument order, and the list order is kept.
                SubTitle subTitle = new SubTitle(subTitleInfo.sub,subTitleInfo.l_display,subTitleInfo.l_short);
                videoLink.subTitles.add(subTitle);
            }
        }
        if (cdnSubtitles.state) {
            Log.warning(cdnSubtitles.mapObj.toString());
        } else {
            Log.warning(cdnSubtitles.toString());
        }

        // If only some calls failed, the returned object still carries the parts that succeeded.
        return videoLink;
    }


}
