package com.ellerix.commonbase;

import com.ellerix.commonbase.exception.ResponseBodyException;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: checks that throw a
 * ResponseBodyException.
 */
public class AssertTools {

    public static void notNull(Object object, String code, String msg) {
        if (object == null)
            throw new ResponseBodyException(code, msg);
    }
}
