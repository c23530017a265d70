/*
 * Decodes Base64 text into raw bytes using Android's default flags.
 */
package com.garralor.earnvpn.publics.http.base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
