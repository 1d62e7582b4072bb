package com.obrivex.yinli.module.gsonutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MGson {

    /**
     * The Gson that reads the server's data.
     */
    public static Gson newGson() {
        return new GsonBuilder().create();
    }
}
