/*
 * Holds one shared constant, RESULT_SUCCESS, set to 1000.
 */
package com.garralor.earnvpn.publics.http;

public class RequestConstant {

    public static final int RESULT_SUCCESS = 1000;
}
