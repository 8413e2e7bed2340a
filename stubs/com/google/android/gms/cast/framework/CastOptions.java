package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;

/** Stand-in for Google Cast's CastOptions: the receiver app to launch, and how. */
public class CastOptions {
    private String receiverApplicationId;
    private LaunchOptions launchOptions;

    public static class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) {
            options.receiverApplicationId = id;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            options.launchOptions = launchOptions;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
