package com.google.android.gms.cast;

/** Stand-in for Google Cast's MediaError: why the receiver failed a media request. */
public class MediaError {
    private final String type, reason;
    private final Integer detailedErrorCode;

    public MediaError(String type, String reason, Integer detailedErrorCode) {
        this.type = type;
        this.reason = reason;
        this.detailedErrorCode = detailedErrorCode;
    }

    public String getType() { return type; }
    public String getReason() { return reason; }
    public Integer getDetailedErrorCode() { return detailedErrorCode; }
}
