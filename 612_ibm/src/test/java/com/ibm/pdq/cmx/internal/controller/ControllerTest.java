package com.ibm.pdq.cmx.internal.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.pdq.cmx.server.Controller;
import com.ibm.pdq.cmx.server.ServerFactory;

/**
 * A data source's monitor settings registered with a controller server are what a data source of that name, or of that
 * database, looks up from it.
 */
class ControllerTest {

	private Controller controller;
	private ControllerAgentImpl agent;

	private static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@AfterEach
	void stop() throws Exception {
		if (agent != null && agent.isConnected())
			agent.close();
		if (controller != null)
			controller.shutdown();
	}

	@Test
	void registeredMonitorSettingsAreLookedUpByNameOrDatabase() throws Exception {
		int port = freePort();
		System.setProperty("pdq.cmx.controllerDiscoveryPort", Integer.toString(freePort())); //$NON-NLS-1$
		controller = ServerFactory.createControllerServer(port, true);
		controller.start();
		assertTrue(controller.isActive());

		agent = new ControllerAgentImpl(null, "127.0.0.1:" + port); //$NON-NLS-1$
		assertTrue(agent.isConnected());
		agent.registerMonitorDataSource("BILLING", null, 0, null, "monitorhost", 5555, Constants.ENABLED_YES, 1, 60, //$NON-NLS-1$ //$NON-NLS-2$
				false, null, null, null);
		agent.registerMonitorDataSource(null, "127.0.0.1", 50000, "SAMPLE", "otherhost", 6666, Constants.ENABLED_YES, 1, 30, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				false, null, null, null);

		ControlDataSource byName = new ControlDataSource("BILLING", null, null, null, false, null); //$NON-NLS-1$
		agent.lookupOverNetwork(byName);
		assertEquals("monitorhost", byName.getPropertyValue(Constants.MONITOR_SERVER, null)); //$NON-NLS-1$
		assertEquals(5555, byName.getPropertyValue(Constants.MONITOR_PORT, -1));

		// no data source of that name: the one of its database answers
		ControlDataSource byDatabase = new ControlDataSource("ORDERS", "127.0.0.1", "50000", "SAMPLE", false, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		agent.lookupOverNetwork(byDatabase);
		assertEquals("otherhost", byDatabase.getPropertyValue(Constants.MONITOR_SERVER, null)); //$NON-NLS-1$
		assertEquals(30, byDatabase.getPropertyValue(Constants.MONITOR_INTERVAL, -1));

		ControlDataSource unknown = new ControlDataSource("NONE", null, null, null, false, null); //$NON-NLS-1$
		agent.lookupOverNetwork(unknown);
		assertNull(unknown.getPropertyValue(Constants.MONITOR_SERVER, null));
	}
}
