/*
 * Serializable holder of a numeric code and two string fields, data and text.
 */
package com.garralor.earnvpn.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int code;
    public String data;
    public String text;
}
