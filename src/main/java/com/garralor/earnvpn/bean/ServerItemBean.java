/*
 * One server entry as ServerListAdapter shows it: area code, status 0 to 2, free time and VIP
 * flag.
 */
package com.garralor.earnvpn.bean;

import java.io.Serializable;

public class ServerItemBean implements Serializable {

    public int Id;
    public int Area;
    public long FreeTime;
    public int Status;
    public boolean Vip;

}
