/*
 * Typed getters and setters over one private preferences file, reached through a lazily created
 * singleton. Each accessor maps to a fixed string key and delegates to the read and write helpers
 * of VpnSharedPref.
 */
package com.garralor.earnvpn.app;

import android.content.Context;

public class EarnVpnSp extends VpnSharedPref {

    private static EarnVpnSp earnVpnSp;

    /**
     * Built on first call from EarnVpnApp.getContext, so it must not be called before
     * EarnVpnApp.onCreate has stored that context.
     */
    public static EarnVpnSp getInstance() {
        if (earnVpnSp == null) {
            earnVpnSp = new EarnVpnSp(EarnVpnApp.getContext(),
                    "earnVpn", Context.MODE_PRIVATE);
        }
        return earnVpnSp;
    }

    public EarnVpnSp(Context context, String name, int mode) {
        super(context, name, mode);
    }

    /**
     * This class only reads "cid"; RequestHeader.getCtype turns an empty value into "0".
     */
    public String getCid() {
        return readString("cid");
    }

    public void setUid(String uid) {
        write("uid", uid);
    }
    public String getUid() {
        return readString("uid");
    }

    public void setVip(boolean isV) {
        write("is_v", isV);
    }
    public boolean getVip() {
        return readBoolean("is_v");
    }

    public void setSid(int sid) {
        write("sid", sid);
    }

    public int getSid() {
        return readInt("sid");
    }

    public void setArea(int area) {
        write("area", area);
    }

    public int getArea() {
        return readInt("area");
    }

    public void setNeedBackup(boolean needBackup) {
        write("need_backup", needBackup);
    }

    public boolean getNeedBackup() {
        return readBoolean("need_backup");
    }

    /**
     * Kept under its own key, apart from the "is_v" flag written by setVip, so the two values
     * change independently.
     */
    public void setSelectedVip(boolean isV){
        write("selected_vip", isV);
    }

    public boolean getSelectedVip(){
        return readBoolean("selected_vip");
    }

}
