// Stand-in for AppLovin MAX's MaxError (the SDK is not served): why a load or a show failed.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    /** No mediation waterfall runs here, so there is none to report. */
    public Object getWaterfall() { return null; }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
