package com.ellerix.commonbase.validator;

import com.ellerix.commonbase.annotation.NotNull;

import java.lang.reflect.Field;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: checks the fields marked NotNull.
 */
public class Validator {

    /**
     * False when a field marked NotNull is null or an empty string, else true.
     */
    public static boolean validate(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(NotNull.class))
                continue;
            field.setAccessible(true);
            try {
                Object value = field.get(object);
                if (value == null || "".equals(value))
                    return false;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }
}
