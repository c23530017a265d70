/*
 * Tests EarnVpnSp in three ways: the defaults on a fresh store, that values persist for a second
 * object opened on the private "earnVpn" file, and that RequestHeader reads the stored uid and
 * cid. Before each test, the static singleton field is cleared by reflection, so getInstance
 * builds a new store.
 */
package com.garralor.earnvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garralor.earnvpn.app.EarnVpnApp;
import com.garralor.earnvpn.app.EarnVpnSp;
import com.garralor.earnvpn.publics.http.RequestHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EarnVpnSpTest {

	/** Robolectric starts a new app for each test but keeps statics: start the store over this one, as a new process would. */
	@Before
	public void newProcess() throws Exception {
		// The string must match the private static field in EarnVpnSp. If that field is renamed,
		// getDeclaredField throws and every test fails here.
		Field instance = EarnVpnSp.class.getDeclaredField("earnVpnSp");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void keepsEachSettingInThePrivateEarnVpnFile() {
		EarnVpnSp sp = EarnVpnSp.getInstance();
		assertEquals("", sp.getUid());
		assertEquals("", sp.getCid());
		assertFalse(sp.getVip() || sp.getNeedBackup() || sp.getSelectedVip());
		assertEquals(0, sp.getSid() + sp.getArea());

		sp.setUid("u-42");
		sp.setVip(true);
		sp.setSid(7);
		sp.setArea(3);
		sp.setNeedBackup(true);
		sp.setSelectedVip(true);

		// A second object reading the same file proves the values were saved, not just held by the
		// first object.
		EarnVpnSp later = new EarnVpnSp(EarnVpnApp.getContext(), "earnVpn", Context.MODE_PRIVATE);
		assertEquals("u-42", later.getUid());
		assertTrue(later.getVip() && later.getNeedBackup() && later.getSelectedVip());
		assertEquals(7, later.getSid());
		assertEquals(3, later.getArea());
	}

	@Test
	public void headersCarryTheStoredUidAndTheCidType() {
		// With no cid stored, getCtype gives "0". Writing the raw key "cid" turns it into "1", so
		// RequestHeader depends on that key name.
		assertEquals("0", RequestHeader.getCtype());
		EarnVpnSp.getInstance().setUid("u-7");
		EarnVpnSp.getInstance().write("cid", "c-1");
		// The base header carries only the uid; the cid is not sent.
		assertEquals(Collections.singletonMap("uid", "u-7"), RequestHeader.getBaseHeader());
		assertEquals("1", RequestHeader.getCtype());
	}
}
