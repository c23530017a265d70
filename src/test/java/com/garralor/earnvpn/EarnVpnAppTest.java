/*
 * Checks under Robolectric that the manifest starts EarnVpnApp as the Application, and that
 * EarnVpnApp.getContext returns that very same object.
 */
package com.garralor.earnvpn;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garralor.earnvpn.app.EarnVpnApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EarnVpnAppTest {

	@Test
	public void androidStartsTheAppFromTheManifest() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof EarnVpnApp);
		assertSame(app, EarnVpnApp.getContext());
	}
}
