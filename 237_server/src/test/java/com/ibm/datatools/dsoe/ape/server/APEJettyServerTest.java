package com.ibm.datatools.dsoe.ape.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class APEJettyServerTest {

	/** Stopping a server never started fails; a start that fails (no running platform to host the
	 *  web server) leaves the server stopped, so that it may be started again. */
	@Test
	void failedStartLeavesTheServerStopped() {
		APEJettyServer server = APEJettyServer.getInstance();
		Exception notStarted = assertThrows(Exception.class, () -> server.stop("ape"));
		assertTrue(notStarted.getCause() instanceof IllegalStateException);

		assertThrows(Exception.class, server::ensureServerRunning);
		assertFalse(server.isStarted());
		assertThrows(Exception.class, server::ensureServerRunning);
		assertFalse(server.isStarted());
		assertEquals(server, APEJettyServer.getInstance());
	}
}
