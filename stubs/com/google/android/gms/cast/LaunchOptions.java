package com.google.android.gms.cast;

/** Stand-in for Google Cast's LaunchOptions: how the receiver app is launched. */
public class LaunchOptions {
    private boolean androidReceiverCompatible;

    public static class Builder {
        private final LaunchOptions options = new LaunchOptions();

        public Builder setAndroidReceiverCompatible(boolean compatible) {
            options.androidReceiverCompatible = compatible;
            return this;
        }

        public LaunchOptions build() {
            return options;
        }
    }
}
