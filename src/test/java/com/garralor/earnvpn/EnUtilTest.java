/*
 * Tests the EnUtil round trip: a cipher that is non-empty, differs from its input and decrypts
 * back, including non-ASCII text. It also checks that broken ciphers decrypt to "", and that
 * toURLEncoded uses UTF-8 form encoding and turns null or empty into "".
 */
package com.garralor.earnvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.garralor.earnvpn.publics.http.EnUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnUtilTest {

	@Test
	public void encryptsToBase64ThatDecryptsBack() {
		String json = "{\"mac\":\"02:00:00:00:00:00\",\"imei\":\"é中\"}";
		String cipher = EnUtil.encrypt(json);
		assertFalse(cipher.isEmpty());
		assertNotEquals(json, cipher);
		// Re-encoding with NO_WRAP must reproduce the cipher exactly, which rules out line breaks.
		assertEquals(cipher, android.util.Base64.encodeToString(android.util.Base64.decode(cipher, 0), android.util.Base64.NO_WRAP));
		assertEquals(json, EnUtil.decrypt(cipher));
		assertNotEquals(cipher, EnUtil.encrypt("{\"mac\":\"02:00:00:00:00:01\"}"));
	}

	@Test
	public void badCiphersDecryptToEmptyAndUrlEncodingIsUtf8() {
		assertEquals("", EnUtil.decrypt("plain words"));
		// A cipher cut short must give "", not throw.
		assertEquals("", EnUtil.decrypt(EnUtil.encrypt("broken").substring(3)));
		assertEquals("a+b%26c%3D%C3%A9", EnUtil.toURLEncoded("a b&c=é"));
		assertEquals("", EnUtil.toURLEncoded(null));
		assertEquals("", EnUtil.toURLEncoded(""));
	}
}
