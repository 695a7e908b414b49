package com.ellerix.commonbase;

import java.util.UUID;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: number generators.
 */
public class CodeTools {

    /**
     * A new, unique order number on each call.
     */
    public static String GenerateOrderNum() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
