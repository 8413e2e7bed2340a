/*
 * Pairs a name with a Route, both copied by reference from a Builder whose public fields the
 * caller fills in first.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Route;

public final class RouteInfo {
    public String name;
    public Route route;

    public RouteInfo(Builder builder) {
        this.name = builder.name;
        this.route = builder.route;
    }

    public static final class Builder {
        public String name;
        public Route route;
    }
}
