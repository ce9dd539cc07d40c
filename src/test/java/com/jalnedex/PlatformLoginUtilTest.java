/*
 * Checks PlatformLoginUtil.login against a local HTTP server that records each request and answers
 * with the status and body a test sets. Common's login address names a remote host, so the
 * http.proxy properties send the connection through this server instead. A proxied request carries
 * the absolute URL, which is why the recorded URI is the full address with its query.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlatformLoginUtilTest {
	private final int adFlag = Common.AD_FLAG;
	private final int moduleFlag = Common.MODULE_FLAG;
	private HttpServer server;
	private String asked;
	private int status;
	private String answer;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked = exchange.getRequestURI().toString();
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Cleared so that later requests in the same JVM are not routed to the stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		Common.AD_FLAG = adFlag;
		Common.MODULE_FLAG = moduleFlag;
	}

	@Test
	public void loginKeepsTheFlagsThatTheServerAnswers() throws Exception {
		status = 200;
		answer = "{\"ad_flag\":2,\"module_flag\":3}";
		PlatformLoginUtil.getInstance().login();
		assertEquals(Common.getLoginAddr() + "?app_id=57&platform_id=10", asked);
		assertEquals(2, Common.getAdFlag());
		assertEquals(3, Common.getModuleFlag());
	}

	@Test
	public void anErrorStatusOrAnAnswerThatIsNotJsonThrowsAndKeepsTheFlags() {
		status = 500;
		answer = "{\"ad_flag\":2,\"module_flag\":3}";
		assertThrows(IOException.class, () -> PlatformLoginUtil.getInstance().login());
		status = 200;
		answer = "<html>";
		// The flags are checked only after both failures, so neither failure may have written
		// them.
		assertThrows(JSONException.class, () -> PlatformLoginUtil.getInstance().login());
		assertEquals(adFlag, Common.AD_FLAG);
		assertEquals(moduleFlag, Common.MODULE_FLAG);
	}
}
