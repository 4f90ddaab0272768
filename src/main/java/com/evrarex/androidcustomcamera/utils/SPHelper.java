/*
 * Static wrappers over one MMKV store, opened once when the class loads, for reading strings and
 * reading or writing ints, with the caller's default returned when a key is missing.
 */
package com.evrarex.androidcustomcamera.utils;

import com.tencent.mmkv.MMKV;

public class SPHelper {
    private static  MMKV kv = MMKV.mmkvWithID("com.good.theater.player",2);

    public static String getString(String key, String def){
        return kv.decodeString(key, def);
    }

    public static void setInt(String key, int value){
        kv.encode(key, value);
    }

    public static int getInt(String key, int def){
        return kv.decodeInt(key, def);
    }
}
