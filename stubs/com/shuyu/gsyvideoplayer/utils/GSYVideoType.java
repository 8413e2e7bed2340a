package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer's GSYVideoType: the hardware-decoding switches. */
public class GSYVideoType {
    private static boolean mediaCodec, mediaCodecTexture;

    public static void enableMediaCodec() { mediaCodec = true; }
    public static void disableMediaCodec() { mediaCodec = false; }
    public static void enableMediaCodecTexture() { mediaCodecTexture = true; }
    public static void disableMediaCodecTexture() { mediaCodecTexture = false; }
    public static boolean isMediaCodec() { return mediaCodec; }
    public static boolean isMediaCodecTexture() { return mediaCodecTexture; }
}
