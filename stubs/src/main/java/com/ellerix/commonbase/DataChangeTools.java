package com.ellerix.commonbase;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: JSON to beans and back through Gson.
 * Text that is not the expected JSON gives null.
 */
public class DataChangeTools {

    private static final Gson GSON = new Gson();

    public static <T> T gson2bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> gson2List(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String bean2gson(Object object) {
        return GSON.toJson(object);
    }
}
