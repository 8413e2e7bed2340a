/*
 * Holds one int resource identifier, network_security_config, in a class that cannot be
 * instantiated.
 */
package com.common;

public final class R$xml {
    public static final int network_security_config = 2132148225;
    private R$xml() {
    }
}
