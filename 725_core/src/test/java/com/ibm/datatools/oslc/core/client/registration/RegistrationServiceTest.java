/*
 * Runs the registration service end to end: an extension registry is built from the plug-in's
 * plugin.xml plus a contribution naming one class as container, content and event provider, the
 * service is started, and publishing is driven through the listener it registered. A loopback HTTP
 * server records each request, and the test checks that nothing is sent without a registration,
 * then that one PUT arrives whose body parses back to the client and its tool.
 */
package com.ibm.datatools.oslc.core.client.registration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.ibm.datatools.oslc.core.client.content.IOSLCContainerProvider;
import com.ibm.datatools.oslc.core.client.content.IOSLCContentProvider;
import com.ibm.datatools.oslc.core.client.event.EventListener;
import com.ibm.datatools.oslc.core.client.event.IEventProvider;
import com.ibm.datatools.oslc.core.client.model.Container;
import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.model.Preferences;
import com.ibm.datatools.oslc.core.client.model.RDFClient;
import com.ibm.datatools.oslc.core.client.model.RDFTool;
import com.ibm.datatools.oslc.core.client.model.ServerStatus;
import com.ibm.datatools.oslc.core.rdf.RDFUtil;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.data.IDataDomain;
import com.sun.net.httpserver.HttpServer;

/**
 * The client's items, read from the providers registered at the extension points, are published
 * to the server (an HTTP server on 127.0.0.1) when their event provider reports them, signed in as
 * the registered user; nothing goes out for a client without a registered user.
 */
class RegistrationServiceTest {

	/**
	 * The registry creates a separate Provider for each extension, so the listener and the items
	 * handed to addItem are kept static, where the test can reach whichever instance received
	 * them.
	 */
	static EventListener listener;
	static final List<Item> watched = new ArrayList<Item>();

	/** One container with one item, described by the client's RDF; its events are kept. */
	public static class Provider implements IOSLCContainerProvider, IOSLCContentProvider, IEventProvider {
		public Container[] getContainers() {
			Container c = new Container();
			c.setId("c1");
			c.setName("Project1");
			return new Container[] { c };
		}

		public Item[] getItems(Container container) {
			Item item = new Item();
			item.setContainer(container);
			// The space tests URL encoding: it must reach the server as "item%201", not "item+1".
			item.setItemId("item 1");
			item.setItemUri("/Project1/shop.dbm");
			// Matches the id attribute of the content provider extension, so getContent finds this
			// provider for the item.
			item.setContentProviderId("test");
			return new Item[] { item };
		}

		public String getContent(Item item) {
			RDFTool tool = new RDFTool();
			tool.setToolName("tools");
			tool.setToolIdentifier("t1");
			RDFClient client = new RDFClient();
			client.setUUID("u1");
			// A relative tag, so the written client is urn:oslc:local:host/oslc/client/u1.
			client.setNodeTag("host/oslc/client/");
			client.setTool(tool);
			return client.getRDF();
		}

		public String getStub(Item item) {
			return null;
		}

		public void addEventListener(EventListener eventListener) {
			listener = eventListener;
		}

		public void addItem(Item item) {
			watched.add(item);
		}

		public void removeItem(Item item) {
		}
	}

	private static final String CONTRIBUTION = "<?xml version=\"1.0\"?><plugin>"
			+ "<extension point=\"com.ibm.datatools.oslc.core.containerProvider\"><provider class=\"" + Provider.class.getName() + "\"/></extension>"
			+ "<extension point=\"com.ibm.datatools.oslc.core.contentProvider\"><provider id=\"test\" class=\"" + Provider.class.getName() + "\"/></extension>"
			+ "<extension point=\"com.ibm.datatools.oslc.core.eventProvider\"><provider class=\"" + Provider.class.getName() + "\"/></extension>"
			+ "</plugin>";

	private static void platform() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL classes = RegistrationService.class.getProtectionDomain().getCodeSource().getLocation();
		URL xml = classes.getPath().endsWith(".jar") ? new URL("jar:" + classes + "!/plugin.xml") : new URL(classes, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(RegistrationService.PLUGIN_ID), false, null, null, token);
		}
		registry.addContribution(new ByteArrayInputStream(CONTRIBUTION.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test"), false, null, null, token);
		// The filled registry becomes the default one, which the test relies on startService to
		// read.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void changedItemIsPublished() throws Exception {
		platform();
		List<String> requests = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " "
					+ exchange.getRequestHeaders().getFirst("Authorization") + "\n" + body);
			// Status 201 with length -1 sends no body, and publish logs no warning below 400.
			exchange.sendResponseHeaders(201, -1);
			exchange.close();
		});
		server.start();
		try {
			Preferences prefs = Preferences.getInstance();
			prefs.setUserId("ann");
			prefs.setPassword("pw");
			// publish strips the trailing slash, so the path starts "/oslc/data" rather than
			// "//oslc/data".
			prefs.setBaseURI("http://127.0.0.1:" + server.getAddress().getPort() + "/");

			// no registered user: the item is not sent
			prefs.setServerStatus(ServerStatus.INACTIVE_MISSING_REGISTRATION);
			// The shared service reads providers only on its first start, so the test contribution
			// is seen only if this is the first start in the JVM.
			RegistrationService.getInstance().startService();
			// One container provider with one container holding one item gives exactly one item to
			// the event provider.
			assertEquals(1, watched.size());
			assertNotNull(listener);
			// publish returns -1 at the status check, before any content is built or connection
			// opened.
			listener.update(watched.get(0));
			assertTrue(requests.isEmpty());

			// Connected is true by default and the base URI is set, so ACTIVE is the last
			// condition publish needs.
			prefs.setServerStatus(ServerStatus.ACTIVE);
			listener.update(watched.get(0));
			assertEquals(1, requests.size());
			String request = requests.get(0);
			String auth = "Basic " + Base64.getEncoder().encodeToString("ann:pw".getBytes(StandardCharsets.UTF_8));
			// "test" and "item 1" encode to "test/item%201", and the header is Base64 of "ann:pw".
			assertTrue(request.startsWith("PUT /oslc/data/test/item%201 " + auth + "\n"), request);

			// the body is the item's RDF: the client with its tool
			IRDFModel model = RDFUtil.constructModel(request.substring(request.indexOf('\n') + 1));
			Resource client = null;
			for (Statement st : model.listStatements()) {
				// The client is found by its uuid value, since its URI depends on the base the
				// model resolved.
				if (st.getPredicate().getURI().equals(IDataDomain.uuid) && st.getString().equals("u1")) {
					client = st.getSubject();
				}
			}
			assertNotNull(client, request);
			// The tool is reached by the TOOL_TYPE predicate, the constant RDFClient.getRDF uses
			// for the link.
			Resource tool = model.getResource(client, IDataDomain.TOOL_TYPE).asResource();
			assertEquals("t1", model.getResource(tool, IDataDomain.toolIdentifier).asLiteral().getString());
		} finally {
			// Stopped in finally so a failed assertion does not leave the server running.
			server.stop(0);
		}
	}
}
