package com.connectsdk.service.command;

/** Stand-in for ConnectSDK's ServiceCommandError: a device command failed, with a code. */
public class ServiceCommandError extends Error {
    private final int code;

    public ServiceCommandError(int code, String desc) {
        super(desc);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
