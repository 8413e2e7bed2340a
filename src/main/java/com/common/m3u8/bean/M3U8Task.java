/*
 * Holds one video download task as a Room table row, unique per video, season and episode, plus
 * fields kept only in memory for the parsed playlist, speed and list selection. Callers fill it
 * through setters. The formatting getters turn the attached playlist and the speed into display
 * text. The static diff callback lets a list match rows by the episode key and redraw them when
 * url, progress or state differ.
 */
package com.common.m3u8.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.common.m3u8.utils.MUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * The unique index makes the videoId, seasonIndex and epsIndex triple the real identity of a
 * stored task, the same triple that areItemsTheSame compares.
 */
@Entity(
        tableName = M3U8Task.TABLE_NAME,
        indices = {
                @Index(
                        value = {
                                "videoId",
                                "seasonIndex",
                                "epsIndex"
                        },
                        unique = true
                )
        }
)
public class M3U8Task implements Serializable {
    @Ignore
    public final static String TABLE_NAME = "ddo";

    @ColumnInfo(name = "videoId")
    private int videoId;
    @ColumnInfo(name = "epsIndex")
    private int epsIndex;
    @ColumnInfo(name = "seasonIndex")
    private int seasonIndex;

    // Fields marked @Ignore are not stored, so a task read back from the table has no playlist, a
    // zero speed and is neither up nor selected until the caller sets them again.
    @Ignore
    private M3U8 m3U8;
    @Ignore
    private boolean isUp;
    @Ignore
    private boolean selected;
    @Ignore
    private long speed;

    // The id is assigned by the database on insert when left at 0, so a task built with either
    // constructor has no id until it is saved.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "cover")
    private String cover;
    @ColumnInfo(name = "count")
    private int count;
    @ColumnInfo(name = "isTv")
    private boolean isTv;
    @ColumnInfo(name = "fileName")
    private String fileName;
    @ColumnInfo(name = "videoSize")
    private String videoSize;
    @ColumnInfo(name = "url")
    private String url;
    @ColumnInfo(name = "clarity")
    private String clarity;
    @ColumnInfo(name = "name")
    private String name;
    // A new task starts in state 5 until setState changes it; the same value is what equals
    // compares.
    @ColumnInfo(name = "state")
    private int state = 5;
    @ColumnInfo(name = "progress")
    private float progress;
    @ColumnInfo(name = "videoServer")
    private int videoServer = 0;

    // Sets only url and name, so the episode key is 0, 0, 0 until the setters fill it, and two
    // such tasks would collide on the unique index.
    public M3U8Task(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof M3U8Task) {
            M3U8Task task = (M3U8Task) obj;
            // Equality needs a non-null url, so two tasks without a url are never equal, not even
            // to themselves. Progress and state are part of it, so a change in either makes the
            // list see changed contents.
            return url != null
                    && url.equals(task.getUrl())
                    && task.videoId == videoId
                    && task.progress == progress
                    && task.state == state
                    && task.seasonIndex == seasonIndex
                    && task.epsIndex == epsIndex;
        }
        // Any object that is not a task, null included, is unequal.
        return false;
    }

    public M3U8Task() {
    }

    public String getClarity() {
        return clarity;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public int getEpsIndex() {
        return epsIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean getIsUp() {
        return this.isUp;
    }

    public M3U8 getM3U8() {
        return m3U8;
    }

    public String getName() {
        return name;
    }

    public float getProgress() {
        return progress;
    }

    public int getSeasonIndex() {
        return seasonIndex;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public long getSpeed() {
        return speed;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideoServer() {
        return videoServer;
    }

    public String getVideoSize() {
        return videoSize;
    }

    // The playlist is not stored, so this returns an empty string for tasks loaded from the table
    // until setM3U8 is called.
    public String getFormatTotalSize() {
        if (m3U8 == null) {
            return "";
        }
        return m3U8.getFormatFileSize();
    }

    // A speed of 0 yields an empty string, so an idle task shows no rate; any other value is
    // formatted by MUtils and given a per-second suffix.
    public String getFormatSpeed() {
        if (speed == 0) {
            return "";
        }
        return MUtils.formatFileSize(speed) + "/s";
    }

    public boolean isTv() {
        return this.isTv;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEpsIndex(int epsIndex) {
        this.epsIndex = epsIndex;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsUp(boolean isUp) {
        this.isUp = isUp;
    }

    public void setM3U8(M3U8 m3U8) {
        this.m3U8 = m3U8;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSeasonIndex(int seasonIndex) {
        this.seasonIndex = seasonIndex;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTv(boolean isTv) {
        this.isTv = isTv;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoServer(int videoServer) {
        this.videoServer = videoServer;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    // A list adapter can use this shared callback to work out which rows moved, appeared or
    // changed between two task lists.
    public static DiffUtil.ItemCallback<M3U8Task> diffCallback = new DiffUtil.ItemCallback<M3U8Task>() {
        @Override
        public boolean areContentsTheSame(@NonNull M3U8Task oldItem, @NonNull M3U8Task newItem) {
            // Goes through equals, which leaves out speed, name and selection, so changing
            // only those does not count as new contents and the row is not redrawn.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull M3U8Task oldItem, @NonNull M3U8Task newItem) {
            // Rows match by episode key rather than by id or url, so a task keeps its row while
            // its url, progress or state change, and an unsaved copy still matches its stored one.
            return oldItem.videoId == newItem.videoId
                    && oldItem.seasonIndex == newItem.seasonIndex
                    && oldItem.epsIndex == newItem.epsIndex;
        }
    };
}
