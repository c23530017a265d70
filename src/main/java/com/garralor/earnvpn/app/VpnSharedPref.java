/*
 * Wraps one named SharedPreferences file. Reads of absent keys give an empty string, zero or
 * false. Each write saves one key through apply, so the value is in memory at once and reaches
 * disk later.
 */
package com.garralor.earnvpn.app;

import android.content.Context;
import android.content.SharedPreferences;

public class VpnSharedPref {

    private SharedPreferences sp;

    public VpnSharedPref(Context context, String name, int mode) {
        sp = context.getSharedPreferences(name, mode);
    }

    public String readString(String key) {
        return sp.getString(key, "");
    }

    public int readInt(String key) {
        return sp.getInt(key, 0);
    }

    public boolean readBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void write(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void write(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void write(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

}
