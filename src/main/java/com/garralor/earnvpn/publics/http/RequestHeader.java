/*
 * Builds request header values from data stored in EarnVpnSp.
 */
package com.garralor.earnvpn.publics.http;

import android.text.TextUtils;

import com.garralor.earnvpn.app.EarnVpnSp;

import java.util.HashMap;
import java.util.Map;

public class RequestHeader {

    /**
     * "1" when a "cid" is stored and "0" when the stored value is empty.
     */
    public static String getCtype(){
        String cid = EarnVpnSp.getInstance().getCid();
        return TextUtils.isEmpty(cid) ? "0" : "1";
    }

    /**
     * Returns a new HashMap on every call with a single "uid" entry.
     */
    public static Map<String, String> getBaseHeader() {
        getCtype();
        String uid = EarnVpnSp.getInstance().getUid();
        Map<String, String> header = new HashMap<String, String>();
        header.put("uid", uid);
        return header;
    }

}
