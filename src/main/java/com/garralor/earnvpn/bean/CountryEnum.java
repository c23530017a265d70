/*
 * Maps numeric area codes, as stored in ServerItemBean.Area, to a country string resource and a
 * flag image resource. Both lookups scan values() in declaration order and stop at the first
 * matching code.
 */
package com.garralor.earnvpn.bean;

import android.content.Context;

import com.garralor.earnvpn.R;

public enum CountryEnum {

    AMERICA(1,R.string.america,R.mipmap.country_img_1),
    CHINA(2,R.string.china,R.mipmap.country_img_2),
    JAPAN(3,R.string.japan,R.mipmap.country_img_3),
    SINGAPORE(4,R.string.singapore,R.mipmap.country_img_4),
    CANADA(5,R.string.canada,R.mipmap.country_img_5),
    US(6,R.string.us,R.mipmap.country_img_6),
    AUSTRILIA(7,R.string.austrilia,R.mipmap.country_img_7),
    BRAZIL(8,R.string.brazil,R.mipmap.country_img_8),
    GERMANY(9,R.string.germany,R.mipmap.country_img_9),
    HONGKONG(10,R.string.hongkong,R.mipmap.country_img_10),
    TAIWAN(11,R.string.taiwan,R.mipmap.country_img_11),
    FRANCE(12,R.string.france,R.mipmap.country_img_12);

    private int code;
    private int str_res;
    private int img_res;

    /**
     * Each code must be unique, because the lookups return the first match.
     */
    CountryEnum(int code,int str_res,int img_res) {
        this.code = code;
        this.str_res = str_res;
        this.img_res = img_res;
    }

    /**
     * Returns null for an unknown code, and ServerListAdapter passes that result straight to
     * setText. Example: code 5 matches CANADA and returns its resolved string.
     */
    public static String getString(Context context,int code){
        String ret = null;
        for(CountryEnum c : CountryEnum.values()){
            if(c.code == code){
                ret = context.getResources().getString(c.str_res);
                break;
            }
        }
        return ret;
    }

    /**
     * Returns 0 for an unknown code, which is not a valid resource id. Example: code 12 matches
     * FRANCE and returns its flag image.
     */
    public static int getImage(int code){
        int ret = 0;
        for(CountryEnum c : CountryEnum.values()){
            if(c.code == code){
                ret = c.img_res;
                break;
            }
        }
        return ret;
    }
}
