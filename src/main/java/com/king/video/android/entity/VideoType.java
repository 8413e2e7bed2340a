package com.king.video.android.entity;

public enum VideoType {
    MOVIE, TV
}
