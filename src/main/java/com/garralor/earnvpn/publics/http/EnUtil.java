/*
 * String helpers for AES encryption and decryption with a fixed key and Base64 text transport,
 * plus URL encoding. Both cipher methods use the BC provider and return an empty string instead of
 * throwing when any step fails.
 */
package com.garralor.earnvpn.publics.http;

import android.text.TextUtils;

import com.garralor.earnvpn.publics.http.base64.BASE64Decoder;
import com.garralor.earnvpn.publics.http.base64.Base64;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EnUtil {
	private static String mPassword = "0000000000000000";

	/**
	 * Returns the bytes of pass in the platform default charset; AES accepts only 16, 24 or 32 key
	 * bytes, and any other length makes cipher init fail.
	 */
	private static byte[] getKeyByte(String pass) throws Exception {
		byte[] Keystr = new byte[2048];
		if (!TextUtils.isEmpty(pass))
			Keystr = pass.getBytes();
		return Keystr;
	}

	/**
	 * Returns the Base64 text of the cipher output; any exception, including a null plainText,
	 * yields "".
	 */
	public static String encrypt(String plainText) {
		String cryptStr = "";
		try {
			byte[] keystr = getKeyByte(mPassword);
			SecretKeySpec key = new SecretKeySpec(keystr, "AES");
			byte[] contentBytes = plainText.getBytes("utf-8");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] CryptStrBytes = cipher.doFinal(contentBytes);
			cryptStr = new String(Base64.encode(CryptStrBytes));
		} catch (Exception e) {

		}
		return cryptStr;
	}

	/**
	 * Reverses encrypt by Base64-decoding and then decrypting; malformed Base64, a wrong key or
	 * bad padding returns "".
	 */
	public static String decrypt(String base64Txt) {
		String str = "";
		try {
			byte[] keystr = getKeyByte(mPassword);
			BASE64Decoder decoder = new BASE64Decoder();
			byte[] plainTxt = decoder.decodeBuffer(base64Txt);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
			SecretKeySpec key = new SecretKeySpec(keystr, "AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] byte_decode = cipher.doFinal(plainTxt);
			str = new String(byte_decode);
		} catch (Exception e) {

		}
		return str;
	}

	/**
	 * Returns "" for null or empty input. Otherwise it returns UTF-8 percent escapes, e.g. "a b"
	 * becomes "a+b" because URLEncoder writes a space as a plus sign.
	 */
	public static String toURLEncoded(String str) {
		String returnText = "";
		if (str == null || str.equals(""))
			return "";
		try {
			returnText = URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
		} catch (Exception e) {
		}
		return returnText;
	}
}
