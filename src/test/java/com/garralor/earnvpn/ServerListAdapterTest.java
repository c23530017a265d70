/*
 * Tests ServerListAdapter by binding it into a laid-out RecyclerView inside a Robolectric Activity
 * and reading the rows. The first test pins the country names, status labels and colours, the flag
 * and VIP images, and what a tap reports. The second covers null input, an unknown area, and
 * clear.
 */
package com.garralor.earnvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralor.earnvpn.adapter.ServerListAdapter;
import com.garralor.earnvpn.bean.ServerItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServerListAdapterTest {

	/**
	 * Sets only the three fields these tests vary; every other field keeps its default.
	 */
	private static ServerItemBean server(int area, int status, boolean vip) {
		ServerItemBean bean = new ServerItemBean();
		bean.Area = area;
		bean.Status = status;
		bean.Vip = vip;
		return bean;
	}

	/** The test's host: a RecyclerView in an Activity of the running app, laid out. */
	private static RecyclerView show(ServerListAdapter adapter, Activity activity) {
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(adapter);
		activity.setContentView(list);
		// Measuring and laying out at a fixed 480 by 800 makes the RecyclerView create and bind
		// its rows. Without this step, getChildAt returns null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int colour(ImageView image) {
		// Reads the top-left pixel so two images can be told apart by colour. It throws
		// ClassCastException if the drawable is not a BitmapDrawable.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void rowsShowEachServerAndATapReportsIt() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Areas 1 and 3 should show America and Japan. Statuses 0, 1 and 2 should show Disabled,
		// Maintenance and Available.
		ServerItemBean america = server(1, 0, false), japan = server(3, 1, true), germany = server(9, 2, false);
		ServerListAdapter adapter = new ServerListAdapter(activity, new ArrayList<>(Arrays.asList(america, japan, germany)));
		final Object[] tapped = new Object[2];
		adapter.setOnItemClickListener((data, pos) -> {
			tapped[0] = data;
			tapped[1] = pos;
		});
		RecyclerView list = show(adapter, activity);
		View first = list.getChildAt(0), second = list.getChildAt(1), third = list.getChildAt(2);

		assertEquals("America", text(first, R.id.tv_country));
		assertEquals("Japan", text(second, R.id.tv_country));
		assertEquals("Disabled", text(first, R.id.tv_status));
		assertEquals("Maintenance", text(second, R.id.tv_status));
		assertEquals("Available", text(third, R.id.tv_status));
		// Disabled and Maintenance share the red 0xffd83e51, while Available uses the green
		// 0xff5cc565.
		assertEquals(0xffd83e51, ((TextView) first.findViewById(R.id.tv_status)).getCurrentTextColor());
		assertEquals(0xffd83e51, ((TextView) second.findViewById(R.id.tv_status)).getCurrentTextColor());
		assertEquals(0xff5cc565, ((TextView) third.findViewById(R.id.tv_status)).getCurrentTextColor());
		ImageView firstFlag = first.findViewById(R.id.iv_country), vip = second.findViewById(R.id.iv_vip);
		// Comparing pixels only shows that the images differ, not which picture each one is.
		assertNotEquals(colour(firstFlag), colour(second.findViewById(R.id.iv_country)));
		assertNotEquals(colour(firstFlag), colour(vip));
		assertEquals(View.GONE, first.findViewById(R.id.iv_vip).getVisibility());
		assertEquals(View.VISIBLE, vip.getVisibility());

		// Clicking the row view reaches the item listener with the bean and its adapter position,
		// which is 1 for the second row.
		second.performClick();
		assertSame(japan, tapped[0]);
		assertEquals(1, tapped[1]);
	}

	@Test
	public void nullAddsNothingAndAnUnknownCountryLeavesTheRowBlank() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ServerListAdapter adapter = new ServerListAdapter(activity, new ArrayList<ServerItemBean>());
		// A null list must leave the count at zero rather than throw.
		adapter.addDatas(null);
		assertEquals(0, adapter.getItemCount());
		// Area 99 maps to no country, so the country text is empty and no flag is set, yet the
		// status still binds.
		adapter.addDatas(Arrays.asList(server(99, 2, false)));
		View row = show(adapter, activity).getChildAt(0);
		assertEquals("", text(row, R.id.tv_country));
		assertNull(((ImageView) row.findViewById(R.id.iv_country)).getDrawable());
		assertEquals("Available", text(row, R.id.tv_status));
		adapter.clear();
		assertEquals(0, adapter.getItemCount());
	}
}
