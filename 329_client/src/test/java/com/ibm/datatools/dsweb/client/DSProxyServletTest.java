/*
 * Starts a Jetty server on the loopback address holding two servlets: the proxy, pointed at the
 * StandIn server, and a plain servlet that answers "internal". The plain servlet gives a target
 * that lies off the StandIn server. Each test posts a form to the proxy with makeHTTPCall and
 * checks the status and body. A valid target is forwarded and its answer and session cookie come
 * back; a missing target or an off-server target gives a 500 error with a message.
 */
package com.ibm.datatools.dsweb.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DSProxyServletTest {

	StandIn standIn;

	Server container;

	String proxyURL;

	String internalURL;

	@BeforeEach
	void start() throws Exception {
		standIn = new StandIn();
		container = new Server();
		ServerConnector connector = new ServerConnector(container);
		connector.setHost("127.0.0.1");
		container.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		DSProxyServlet proxy = new DSProxyServlet();
		// Only the StandIn server's URL is given, so targets elsewhere are refused, as the last
		// test shows.
		proxy.initDSWebClient(standIn.url, null, null, null);
		context.addServlet(new ServletHolder(proxy), "/proxy/*");
		context.addServlet(new ServletHolder(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				resp.getWriter().print("internal");
			}
		}), "/internal");
		container.setHandler(context);
		container.start();
		// The connector sets no port, so a free one is chosen at start; getLocalPort is read only
		// after start for that reason.
		internalURL = "http://127.0.0.1:" + connector.getLocalPort() + "/internal";
		proxyURL = "http://127.0.0.1:" + connector.getLocalPort() + "/proxy/login";
	}

	@AfterEach
	void stop() throws Exception {
		container.stop();
		standIn.close();
	}

	@Test
	void forwardsTheRequestAndReturnsTheTargetsAnswer() throws Exception {
		// The target URL is itself a form value, so its ':' and '/' characters are encoded.
		String target = URLEncoder.encode(standIn.url + LoginClient.LOGIN_POST_ACTION, "UTF-8");
		HttpURLConnection conn = HTTPClientUtils.makeHTTPCall(null, proxyURL,
				DSProxyServlet.TARGET_URL + "=" + target + "&j_username=" + StandIn.ADMIN + "&j_password=" + StandIn.PASSWORD);
		assertEquals(200, conn.getResponseCode());
		// The session cookie set by the target is passed back to the caller.
		assertTrue(conn.getHeaderField("Set-Cookie").startsWith("DSWEBSESSIONID="));
		String body = HTTPClientUtils.readHTTPBuffer(conn);
		assertTrue(body.contains(LoginClient.RESULTCODE_SUCCESS), body);
	}

	@Test
	void missingTargetIsAnError() throws Exception {
		HttpURLConnection conn = HTTPClientUtils.makeHTTPCall(null, proxyURL, "j_username=x");
		// Without the target parameter the proxy answers 500 and names the missing parameter.
		assertEquals(500, conn.getResponseCode());
		assertTrue(HTTPClientUtils.readHTTPBuffer(conn).contains("Missing : " + DSProxyServlet.TARGET_URL));
	}

	@Test
	void targetOffTheServerIsRefused() throws Exception {
		HttpURLConnection conn = HTTPClientUtils.makeHTTPCall(null, proxyURL,
				DSProxyServlet.TARGET_URL + "=" + URLEncoder.encode(internalURL, "UTF-8"));
		assertEquals(500, conn.getResponseCode());
		assertTrue(HTTPClientUtils.readHTTPBuffer(conn).contains("is not on"));
	}
}
