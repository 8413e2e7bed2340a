package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

/**
 * Stand-in for Google Cast's RemoteMediaClient: the receiver's media, as loaded through a
 * connected session. The receiver fails a load without a URL or off a session that is no longer
 * connected (LOAD_FAILED), and a track request for a track the media lacks; results come back on
 * the main thread.
 */
public class RemoteMediaClient {
    private final CastSession session;
    private MediaInfo mediaInfo;

    public RemoteMediaClient(CastSession session) {
        this.session = session;
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        MediaInfo info = request.getMediaInfo();
        if (!session.isConnected() || info == null || info.getContentId() == null || info.getContentId().trim().isEmpty()) {
            return result(new Status(CommonStatusCodes.ERROR), new MediaError("LOAD_FAILED",
                    session.isConnected() ? "INVALID_PARAMS" : "NOT_CONNECTED", null));
        }
        mediaInfo = info;
        return result(Status.RESULT_SUCCESS, null);
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        for (long id : trackIds) {
            if (track(id) == null) return result(new Status(CommonStatusCodes.ERROR, "No track " + id), null);
        }
        return result(Status.RESULT_SUCCESS, null);
    }

    private MediaTrack track(long id) {
        if (mediaInfo != null && session.isConnected()) {
            for (MediaTrack t : mediaInfo.getMediaTracks()) if (t.getId() == id && t.getContentId() != null) return t;
        }
        return null;
    }

    /** Stops the receiver's media. */
    public void stop() {
        mediaInfo = null;
    }

    private static PendingResult<MediaChannelResult> result(Status status, MediaError error) {
        return PendingResults.immediatePendingResult(new MediaChannelResult() {
            @Override public Status getStatus() { return status; }
            @Override public JSONObject getCustomData() { return null; }
            @Override public MediaError getMediaError() { return error; }
        });
    }

    /** The receiver's answer to a media request. */
    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();

        MediaError getMediaError();
    }
}
