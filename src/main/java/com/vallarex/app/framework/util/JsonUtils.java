/*
 * Parses API replies with one shared Gson. getData checks the code field and converts the data
 * field to the requested type, and getList does the same for an ArrayList of the given element
 * class.
 */
package com.vallarex.app.framework.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** 应答为 {"code":0,"msg":"","data":…}，code 0 为成功 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> ArrayList<T> getList(String json, Class<T> clazz) {
        // For example, getList(json, Video.class) parses data as ArrayList<Video>.
        return getData(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    /** 应答中的 data；code 不为 0 时为 null */
    public static <T> T getData(String json, Type type) {
        JsonObject answer = GSON.fromJson(json, JsonObject.class);
        return answer.get("code").getAsInt() == 0 ? GSON.<T>fromJson(answer.get("data"), type) : null;
    }
}
