package com.king.video.android.entity;

/**
 * Quality tiers of a playlist, named by width and height.
 */
public enum Resolution {
    R_640_360, R_852_362, R_718_572, R_1280_720, R_1920_1080
}
