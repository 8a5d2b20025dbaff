/*
 * Runs ExecuteServlet in a plain Jetty server on a random local port and posts form requests to it
 * over HTTP. Setup builds a new extension registry from the databridge plug-in's own plugin.xml
 * plus a contribution declaring EchoBridge as bridge echo, version 2, and makes it the default
 * registry. A new Activator and an ExecuteManager initialised from that registry are written into
 * the Activator's private plugin and manager fields. The tests then check the XML returned for a
 * matching bridge, a mismatched version or id, a missing did and a bridge that throws.
 */
package com.ibm.datatools.databridge.core.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.databridge.core.Activator;
import com.ibm.datatools.databridge.core.execute.ExecuteManager;
import com.ibm.datatools.databridge.interfaces.IDataBridge;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A tool on this machine posting to the data bridge's execute servlet: the bridge named by did
 * (and dversion) runs on the request's parameters and its answer comes back as XML.
 */
class ExecuteServletTest {

	/** A bridge that answers with the parameters it was given; "fail" makes it throw. */
	public static class EchoBridge implements IDataBridge {
		/**
		 * Several values of one parameter are joined with commas, so a=1&a=2 answers 1,2.
		 */
		public Map<String, String> execute(Map<String, String[]> parameters) throws Exception {
			// Any parameter named fail makes the bridge throw, whatever its value.
			if (parameters.containsKey("fail")) throw new IllegalStateException("asked to fail");
			Map<String, String> answer = new HashMap<String, String>();
			for (Map.Entry<String, String[]> e : parameters.entrySet()) answer.put(e.getKey(), String.join(",", e.getValue()));
			return answer;
		}
	}

	/**
	 * Started once before all tests and stopped after them.
	 */
	static Server server;
	static String url;

	@BeforeAll
	static void start() throws Exception {
		Object token = new Object();
		// The same token serves as master and user token, so contributions can be added with it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL at = Activator.class.getProtectionDomain().getCodeSource().getLocation();
		// From a jar, plugin.xml needs a jar: URL; from a class folder, whose URL ends in a slash,
		// it resolves relative to the folder.
		URL own = at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/plugin.xml") : new URL(at, "plugin.xml");
		try (InputStream in = own.openStream()) {
			// The plug-in's own plugin.xml declares its extension points, among them the bridges
			// point the next contribution extends.
			registry.addContribution(in, ContributorFactorySimple.createContributor(Activator.PLUGIN_ID), false, null, null, token);
		}
		String bridges = "<plugin><extension point=\"com.ibm.datatools.databridge.core.bridges\">"
				+ "<bridge id=\"echo\" version=\"2\" class=\"" + EchoBridge.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(bridges.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.bridges"), false, null, null, token);
		// From here on Platform.getExtensionRegistry, which ExecuteManager.init uses, returns this
		// registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		Activator activator = new Activator();
		ExecuteManager manager = new ExecuteManager();
		// init has to run after the default registry is set; otherwise it would find no bridges
		// point.
		manager.init();
		set(activator, "plugin", activator);
		set(activator, "manager", manager);

		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		// Port 0 lets the connector take any free port, which getLocalPort reads back once the
		// server has started.
		connector.setPort(0);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new ExecuteServlet()), "/execute");
		server.setHandler(context);
		server.start();
		url = "http://127.0.0.1:" + connector.getLocalPort() + "/execute";
	}

	static void set(Activator activator, String name, Object value) throws Exception {
		Field f = Activator.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(activator, value);
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Sends the form as the URL-encoded body of a POST and returns the response body as text.
	 */
	static String post(String form) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(url))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
	}

	@Test
	void aBridgeRunsOnThePostedParameters() throws Exception {
		// Entries come sorted by key, did before table, and the & decoded from A%26B is escaped as
		// &amp;.
		assertEquals("<?xml version=\"1.0\"?><result><entry key=\"did\">echo</entry>"
				+ "<entry key=\"table\">A&amp;B</entry></result>", post("did=echo&table=A%26B"));
		// Naming the contributed version 2 still reaches the echo bridge.
		assertTrue(post("did=echo&dversion=2&x=1").contains("<entry key=\"x\">1</entry>"));
	}

	@Test
	void requestsNoBridgeAnswers() throws Exception {
		// Without did the answer is an empty result, not an error.
		assertEquals("<?xml version=\"1.0\"?><result></result>", post("x=1"));
		// Version 3 of echo and the id other both match no contribution and give the CDJDB0002E
		// error.
		assertTrue(post("did=echo&dversion=3").contains("<error>CDJDB0002E"));
		assertTrue(post("did=other").contains("<error>CDJDB0002E"));
		// The exception's message is embedded after the bridge id in the CDJDB0003E error.
		assertTrue(post("did=echo&fail=1").contains("<error>CDJDB0003E The data bridge echo failed: asked to fail</error>"));
	}
}
