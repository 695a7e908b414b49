package com.ellerix.commonbase;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: time helpers.
 */
public class DateTools {

    /**
     * The current Unix time in seconds.
     */
    public static Long unixTimestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
