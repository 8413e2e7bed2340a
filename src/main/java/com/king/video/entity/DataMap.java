/*
 * Result wrapper that the getData calls return: a success flag, a payload, an error text and a
 * numeric status. succ always sets status 0 and no error. The failure factories default to -99
 * unless a status is passed.
 */
package com.king.video.entity;

public class DataMap {
    public boolean state;
    public Object mapObj;
    public String err;
    public int status;

    public static DataMap succ(Object obj) {
        return new DataMap(true, obj, null, 0);
    }

    public static DataMap fail(String err) {
        return new DataMap(false, null, err, -99);
    }

    public static DataMap fail(String err, int status) {
        return new DataMap(false, null, err, status);
    }

    public static DataMap fail(boolean state, Object mapObj, String err) {
        return new DataMap(state, mapObj, err, -99);
    }

    public DataMap(boolean state, Object mapObj, String err, int status) {
        this.state = state;
        this.mapObj = mapObj;
        this.err = err;
        this.status = status;
    }

    @Override
    public String toString() {
        // The status field is left out of this text form.
        return "DataMap{" +
                "state=" + state +
                ", mapObj=" + mapObj +
                ", err='" + err + '\'' +
                '}';
    }
}
