package com.king.net;

/**
 * A request that could not be built, sent or answered.
 */
public class NetWorkException extends Exception {
    public NetWorkException(String message) {
        super(message);
    }

    public NetWorkException(Throwable cause) {
        super(cause);
    }
}
