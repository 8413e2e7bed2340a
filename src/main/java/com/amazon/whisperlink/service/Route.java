/*
 * Models a route as a Thrift struct with six optional members: four strings (hardwareAddr, ipv4,
 * ipv6, uri) and two int ports. A string counts as present when it is non-null. Each port counts
 * as present only when its slot in setFlags is true, since an int cannot be null. read fills
 * members from a protocol and write emits only present members using the static descriptors.
 * equals, hashCode and toString apply the same presence rules, so a member that is absent never
 * adds to equality, the hash or the printed text.
 */
package com.amazon.whisperlink.service;

import java.io.Serializable;

import org.apache.thrift.TException;

public final class Route implements Serializable {

    /**
     * For each member in declaration order, feeds its presence flag and then, only when present,
     * its value. Presence alone therefore changes the hash, which keeps hashCode consistent with
     * equals, where an absent member never matches a present one.
     */
    @Override
    public final int hashCode() {
        org.apache.thrift.a hashCodeBuilder = new org.apache.thrift.a();

        boolean present_hardwareAddr = this.hardwareAddr != null;
        hashCodeBuilder.d(present_hardwareAddr);
        if (present_hardwareAddr) hashCodeBuilder.b(this.hardwareAddr);

        boolean present_ipv4 = this.ipv4 != null;
        hashCodeBuilder.d(present_ipv4);
        if (present_ipv4) hashCodeBuilder.b(this.ipv4);

        boolean present_ipv6 = this.ipv6 != null;
        hashCodeBuilder.d(present_ipv6);
        if (present_ipv6) hashCodeBuilder.b(this.ipv6);

        boolean present_uri = this.uri != null;
        hashCodeBuilder.d(present_uri);
        if (present_uri) hashCodeBuilder.b(this.uri);

        // Port presence comes from setFlags, not from the value, so a port of 0 that was set
        // hashes differently from an unset one.
        boolean present_unsecurePort = this.setFlags[0];
        hashCodeBuilder.d(present_unsecurePort);
        if (present_unsecurePort) hashCodeBuilder.a(this.unsecurePort);

        boolean present_securePort = this.setFlags[1];
        hashCodeBuilder.d(present_securePort);
        if (present_securePort) hashCodeBuilder.a(this.securePort);

        return hashCodeBuilder.a;
    }

    public String hardwareAddr;
    public static final org.apache.thrift.protocol.c hardwareAddrField;
    public String ipv4;
    public static final org.apache.thrift.protocol.c ipv4Field;
    public String ipv6;
    public static final org.apache.thrift.protocol.c ipv6Field;
    public String uri;
    public static final org.apache.thrift.protocol.c uriField;
    /**
     * Counts only when setFlags[0] is true. Assigning this field directly leaves the flag false,
     * and write, equals, hashCode and toString then ignore the value.
     */
    public int unsecurePort;
    public static final org.apache.thrift.protocol.c unsecurePortField;
    public int securePort;
    public static final org.apache.thrift.protocol.c securePortField;
    // [0] = unsecurePort set, [1] = securePort set
    public boolean[] setFlags;

    /**
     * Loops until the a value of the descriptor returned by iprot.f() is 0, then returns. Each
     * entry is matched on its b value against the member numbers 1 to 6 from the static
     * descriptors. It is stored only if its a value equals that member's descriptor byte (11 for
     * strings, 8 for ports). A mismatched or unknown entry goes to protocol.j.a instead, so the
     * member keeps whatever it held before the read.
     */
    public final void read(org.apache.thrift.protocol.h iprot) throws TException {
        org.apache.thrift.protocol.c field;
        iprot.t();
        while (true) {
            field = iprot.f();
            if (field.a == 0) {
                iprot.u();
                return;
            }
            org.apache.thrift.protocol.c field2 = field;
            switch (field2.b) {
                case 1:
                    if (field2.a == 11) {
                        this.hardwareAddr = iprot.s();
                        break;
                    }
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
                case 2:
                    if (field2.a == 11) {
                        this.ipv4 = iprot.s();
                        break;
                    }
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
                case 3:
                    if (field2.a == 11) {
                        this.ipv6 = iprot.s();
                        break;
                    }
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
                case 4:
                    if (field2.a == 11) {
                        this.uri = iprot.s();
                        break;
                    }
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
                case 5:
                    if (field2.a == 8) {
                        this.unsecurePort = iprot.i();
                        // Marks the port present; without this, a port read as 0 would count as
                        // absent in write and equals.
                        this.setFlags[0] = true;
                        break;
                    }
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
                case 6:
                    if (field2.a == 8) {
                        this.securePort = iprot.i();
                        this.setFlags[1] = true;
                        break;
                    }
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
                // Unknown member numbers are passed to protocol.j.a and not stored, and the loop
                // continues with the next entry.
                default:
                    org.apache.thrift.protocol.j.a(iprot, field2.a);
                    break;
            }
            iprot.g();
        }
    }

    /**
     * Use these setters rather than assigning a port field, since only they mark the port present.
     */
    public final void setUnsecurePort(int i) {
        this.unsecurePort = i;
        this.setFlags[0] = true;
    }

    public final void setSecurePort(int i) {
        this.securePort = i;
        this.setFlags[1] = true;
    }

    /**
     * Writes only present members, in member-number order, each opened by oprot.w with its static
     * descriptor and closed by oprot.x. A route with nothing set still gets the J, y and K calls
     * around an empty body. For example, a route with only ipv4 and securePort set emits members 2
     * and 6.
     */
    public final void write(org.apache.thrift.protocol.h oprot) throws TException {
        oprot.J();
        if (this.hardwareAddr != null) {
            oprot.w(hardwareAddrField);
            oprot.I(this.hardwareAddr);
            oprot.x();
        }
        if (this.ipv4 != null) {
            oprot.w(ipv4Field);
            oprot.I(this.ipv4);
            oprot.x();
        }
        if (this.ipv6 != null) {
            oprot.w(ipv6Field);
            oprot.I(this.ipv6);
            oprot.x();
        }
        if (this.uri != null) {
            oprot.w(uriField);
            oprot.I(this.uri);
            oprot.x();
        }
        if (this.setFlags[0]) {
            oprot.w(unsecurePortField);
            oprot.A(this.unsecurePort);
            oprot.x();
        }
        if (this.setFlags[1]) {
            oprot.w(securePortField);
            oprot.A(this.securePort);
            oprot.x();
        }
        oprot.y();
        oprot.K();
    }

    /**
     * Both port flags start false, so a new Route has no member present. read, write and equals
     * index slots 0 and 1, so setFlags needs at least two.
     */
    public Route() {
        this.setFlags = new boolean[2];
    }

    /**
     * Copies presence flags and values from other. Strings are immutable, so sharing the
     * references cannot let one route change the other. A null other throws NullPointerException
     * at the flag copy.
     */
    public Route(Route other) {
        this.setFlags = new boolean[2];
        boolean[] otherFlags = other.setFlags;
        System.arraycopy(otherFlags, 0, this.setFlags, 0, otherFlags.length);
        if (other.hardwareAddr != null) {
            this.hardwareAddr = other.hardwareAddr;
        }
        if (other.ipv4 != null) {
            this.ipv4 = other.ipv4;
        }
        if (other.ipv6 != null) {
            this.ipv6 = other.ipv6;
        }
        if (other.uri != null) {
            this.uri = other.uri;
        }
        this.unsecurePort = other.unsecurePort;
        this.securePort = other.securePort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Route)) {
            return false;
        }
        Route that = (Route) obj;
        boolean this_present_hardwareAddr = this.hardwareAddr != null;
        boolean that_present_hardwareAddr = that.hardwareAddr != null;
        if (this_present_hardwareAddr || that_present_hardwareAddr) {
            if (!this_present_hardwareAddr || !that_present_hardwareAddr || !this.hardwareAddr.equals(that.hardwareAddr)) {
                return false;
            }
        }
        boolean this_present_ipv4 = this.ipv4 != null;
        boolean that_present_ipv4 = that.ipv4 != null;
        if (this_present_ipv4 || that_present_ipv4) {
            if (!this_present_ipv4 || !that_present_ipv4 || !this.ipv4.equals(that.ipv4)) {
                return false;
            }
        }
        boolean this_present_ipv6 = this.ipv6 != null;
        boolean that_present_ipv6 = that.ipv6 != null;
        if (this_present_ipv6 || that_present_ipv6) {
            if (!this_present_ipv6 || !that_present_ipv6 || !this.ipv6.equals(that.ipv6)) {
                return false;
            }
        }
        boolean this_present_uri = this.uri != null;
        boolean that_present_uri = that.uri != null;
        if (this_present_uri || that_present_uri) {
            if (!this_present_uri || !that_present_uri || !this.uri.equals(that.uri)) {
                return false;
            }
        }
        boolean this_present_unsecurePort = this.setFlags[0];
        boolean that_present_unsecurePort = that.setFlags[0];
        // Flags are checked before values, so unsetted ports match even when the stored ints
        // differ. For example, unsecurePort 5 unset against 9 unset passes.
        if ((this_present_unsecurePort || that_present_unsecurePort) && !(this_present_unsecurePort && that_present_unsecurePort && this.unsecurePort == that.unsecurePort)) {
            return false;
        }
        boolean this_present_securePort = this.setFlags[1];
        boolean that_present_securePort = that.setFlags[1];
        if (!this_present_securePort && !that_present_securePort) {
            return true;
        }
        return this_present_securePort && that_present_securePort && this.securePort == that.securePort;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer("Route(");
        boolean first = true;
        if (this.hardwareAddr != null) {
            buffer.append("hardwareAddr:");
            if (this.hardwareAddr == null) {
                buffer.append("null");
            } else {
                buffer.append(this.hardwareAddr);
            }
            first = false;
        }
        if (this.ipv4 != null) {
            if (!first) {
                buffer.append(", ");
            }
            buffer.append("ipv4:");
            if (this.ipv4 == null) {
                buffer.append("null");
            } else {
                buffer.append(this.ipv4);
            }
            first = false;
        }
        if (this.ipv6 != null) {
            if (!first) {
                buffer.append(", ");
            }
            buffer.append("ipv6:");
            if (this.ipv6 == null) {
                buffer.append("null");
            } else {
                buffer.append(this.ipv6);
            }
            first = false;
        }
        if (this.uri != null) {
            if (!first) {
                buffer.append(", ");
            }
            buffer.append("uri:");
            if (this.uri == null) {
                buffer.append("null");
            } else {
                buffer.append(this.uri);
            }
            first = false;
        }
        if (this.setFlags[0]) {
            if (!first) {
                buffer.append(", ");
            }
            buffer.append("unsecurePort:");
            buffer.append(this.unsecurePort);
            first = false;
        }
        if (this.setFlags[1]) {
            if (!first) {
                buffer.append(", ");
            }
            buffer.append("securePort:");
            buffer.append(this.securePort);
        }
        buffer.append(")");
        return buffer.toString();
    }

    static {
        // Each descriptor pairs the byte that read checks with the member number that read
        // switches on. Changing either value here also requires changing the matching case in
        // read.
        hardwareAddrField = new org.apache.thrift.protocol.c((byte) 11, (short) 1);
        ipv4Field = new org.apache.thrift.protocol.c((byte) 11, (short) 2);
        ipv6Field = new org.apache.thrift.protocol.c((byte) 11, (short) 3);
        uriField = new org.apache.thrift.protocol.c((byte) 11, (short) 4);
        unsecurePortField = new org.apache.thrift.protocol.c((byte) 8, (short) 5);
        securePortField = new org.apache.thrift.protocol.c((byte) 8, (short) 6);
    }
}
