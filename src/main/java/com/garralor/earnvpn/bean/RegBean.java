/*
 * Serializable record with three long times, a vip flag, two string ids and a nested Server
 * holding an id and an area code.
 */
package com.garralor.earnvpn.bean;

import java.io.Serializable;

public class RegBean implements Serializable{
    public long createTime;
    public long expTime;
    public long serverTime;
    public boolean vip;
    public String uid;
    public String _id;
    public Server server;

    /**
     * A non-static inner class, so Java can create an instance only with an enclosing RegBean.
     */
    public class Server{
        public int Id;
        public int Area;
    }

}
