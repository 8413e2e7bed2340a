package com.king.video.model;

/**
 * A subtitle time in milliseconds.
 */
public class Time {
    public int mseconds;

    /**
     * Reads value laid out as format: "h:mm:ss.cs" (with hours) or "mm:ss.ms" (without). The
     * fraction is a decimal part of the second, so ".5", ".50" and ".500" are all 500 ms; what
     * follows the time after a space (VTT cue settings) is ignored. A value with another number of
     * fields than format throws IllegalArgumentException.
     */
    public Time(String format, String value) {
        String[] parts = value.trim().split("\\s+")[0].split(":");
        if (parts.length != format.split(":").length)
            throw new IllegalArgumentException("time '" + value + "' is not " + format);
        String[] sec = parts[parts.length - 1].split("[.,]");
        long ms = Math.round(Double.parseDouble("0." + (sec.length > 1 ? sec[1] : "0")) * 1000);
        ms += Integer.parseInt(sec[0]) * 1000L + Integer.parseInt(parts[parts.length - 2]) * 60000L;
        if (parts.length == 3) ms += Integer.parseInt(parts[0]) * 3600000L;
        mseconds = (int) ms;
    }

    /**
     * Writes the time in format, whose fields hh, mm, ss and ms are filled in, e.g. "hh:mm:ss,ms"
     * gives "01:02:03,004".
     */
    public String getTime(String format) {
        return format.replace("hh", String.format("%02d", mseconds / 3600000))
                .replace("mm", String.format("%02d", mseconds / 60000 % 60))
                .replace("ss", String.format("%02d", mseconds / 1000 % 60))
                .replace("ms", String.format("%03d", mseconds % 1000));
    }
}
