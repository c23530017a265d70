/*
 * Tests VolleyJsonRequest against a local JDK HttpServer, sending through the app's VolleyTool
 * queue and capturing whatever reaches a listener. One test checks the posted body, content type
 * and uid header, and that the JSON answers parse into BaseBean, RegBean and ServerItemBean. The
 * other checks that an empty answer, or one with code 0, reaches the error listener as a
 * ParseError.
 */
package com.garralor.earnvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.garralor.earnvpn.app.EarnVpnSp;
import com.garralor.earnvpn.bean.BaseBean;
import com.garralor.earnvpn.bean.RegBean;
import com.garralor.earnvpn.bean.ServerItemBean;
import com.garralor.earnvpn.bean.param.RegParam;
import com.garralor.earnvpn.publics.http.EnUtil;
import com.garralor.earnvpn.publics.http.RequestConstant;
import com.garralor.earnvpn.publics.http.RequestHeader;
import com.garralor.earnvpn.publics.http.VolleyJsonRequest;
import com.garralor.earnvpn.publics.http.VolleyTool;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VolleyJsonRequestTest {

	private HttpServer server;

	/** On /reg it answers with what it received (body, content type, uid header) as a BaseBean; elsewhere it echoes the body. */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which send reads back through getAddress. The
		// second 0 keeps the default backlog.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream in = new ByteArrayOutputStream();
			InputStream body = exchange.getRequestBody();
			for (int b; (b = body.read()) != -1; ) in.write(b);
			String answer = in.toString("UTF-8");
			if (exchange.getRequestURI().getPath().equals("/reg")) {
				Map<String, Object> reply = new HashMap<>();
				reply.put("code", RequestConstant.RESULT_SUCCESS);
				reply.put("data", answer);
				// The received Content-Type and uid header are joined with "|" so that one
				// assertion checks both.
				reply.put("text", exchange.getRequestHeaders().getFirst("Content-Type") + "|" + exchange.getRequestHeaders().getFirst("uid"));
				answer = new Gson().toJson(reply);
			}
			byte[] bytes = answer.getBytes("UTF-8");
			// A length of -1 tells HttpServer that no body follows, which is how the empty answer
			// is sent; a length of 0 would mean chunked.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Sends through the app's queue and gives what reached a listener: the bean or the error. */
	private Object send(String path, String body, Class<?> type) throws InterruptedException {
		// Both listeners write into the same reference, so whichever fires first becomes the
		// result, and null means nothing arrived.
		AtomicReference<Object> result = new AtomicReference<>();
		VolleyTool.getInstance(RuntimeEnvironment.getApplication()).add(new VolleyJsonRequest<>(Request.Method.POST,
				"http://127.0.0.1:" + server.getAddress().getPort() + path, body, result::set, result::set,
				RequestHeader.getBaseHeader(), type));
		// Volley posts results to the main looper, which Robolectric runs only when idled. The
		// loop idles it every 10 ms until a result appears or 10 seconds pass, and returns null on
		// timeout.
		long deadline = System.currentTimeMillis() + 10000;
		while (result.get() == null && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return result.get();
	}

	@Test
	public void postsTheEncryptedBodyAndParsesTheAnswerIntoTheBean() throws Exception {
		EarnVpnSp.getInstance().setUid("u-9");
		RegParam param = new RegParam();
		param.mac = "02:00:00:00:00:00";
		param.imei = "imei-1";
		String body = EnUtil.encrypt(new Gson().toJson(param));

		BaseBean base = (BaseBean) send("/reg", body, BaseBean.class);
		assertEquals(RequestConstant.RESULT_SUCCESS, base.code);
		// The server received exactly the given string, so the request posts its body as passed
		// and adds no second encryption.
		assertEquals(body, base.data);
		// The uid header comes from the stored uid through RequestHeader.getBaseHeader.
		assertEquals("text/plain; charset=utf-8|u-9", base.text);

		RegBean reg = (RegBean) send("/echo", "{\"vip\":true,\"uid\":\"u-9\",\"server\":{\"Id\":5,\"Area\":3}}", RegBean.class);
		assertTrue(reg.vip);
		assertEquals(5, reg.server.Id);
		assertEquals(3, reg.server.Area);
		ServerItemBean item = (ServerItemBean) send("/echo", "{\"Id\":2,\"Area\":9,\"Status\":2,\"Vip\":true}", ServerItemBean.class);
		assertEquals(9, item.Area);
		assertEquals(2, item.Status);
	}

	@Test
	public void emptyOrNaughtyAnswersReachTheErrorListener() throws Exception {
		// An empty body and a code-0 answer must both fail, each reaching the error listener as a
		// ParseError instead of giving the success listener a bean.
		for (String answer : new String[] {"", "{\"code\":0,\"text\":\"You really naughty\"}"}) {
			Object result = send("/echo", answer, BaseBean.class);
			assertTrue(String.valueOf(result), result instanceof ParseError);
		}
	}
}
