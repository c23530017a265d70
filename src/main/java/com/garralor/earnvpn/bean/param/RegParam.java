/*
 * Plain holder for two string fields, mac and imei, with no behavior of its own.
 */
package com.garralor.earnvpn.bean.param;

public class RegParam {

    public String mac;
    public String imei;
}
