/*
 * Starts a monitor server on a free local port with one monitor processor built from two given
 * levels, connects to it, and checks which processor version the agent side ends up with. It also
 * checks that a processor the server refuses takes no messages, both on the first connection and
 * after a reconnect. Each test calls connect once, and connect keeps the server and the connection
 * in fields so that close can release both after the test, even when an assertion failed.
 */
package com.ibm.pdq.cmx.internal.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.CMXConnectionFactory;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.core.ServerImpl;

/** A monitor agent connects to a monitor server over a socket and the two agree on the monitor protocol's version. */
class MonitorConnectionTest {

	private ServerImpl server;
	private CMXConnection connection;

	/**
	 * Binding a ServerSocket to port 0 gets a free port from the system. The socket is closed
	 * before the server binds the port, so the port is only likely to still be free. Both levels
	 * go to the server-side processor as its first two constructor arguments.
	 */
	private CMXConnection connect(int minClientLevel, int maxClientLevel) throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server = new ServerImpl(port, true, "MonitorConnectionTest"); //$NON-NLS-1$
		server.setProcessors(new Processor[] { new MonitorProcessorAS(minClientLevel, maxClientLevel, null) });
		server.start();
		connection = CMXConnectionFactory.getConnection(new InetSocketAddress("127.0.0.1", port), null); //$NON-NLS-1$
		return connection;
	}

	@AfterEach
	void close() throws Exception {
		if (connection != null)
			connection.close();
		if (server != null)
			server.shutdown();
	}

	@Test
	void theAgentGetsTheLowerOfTheVersionsTheServerAccepts() throws Exception {
		CMXConnection c = connect(1, 1);
		MonitorProcessorAR agent = new MonitorProcessorAR();
		// With the server offering level 1 only, connectToProcessor returns 1, and the connection
		// records that same level under the processor's name.
		assertEquals(1, c.connectToProcessor(agent));
		assertEquals(1, c.getNegotiatedProcessorVersion(Constants.PROCESSOR_NAME));
	}

	@Test
	void aServerAskingANewerAgentRefusesTheProcessor() throws Exception {
		// Both levels are one above Constants.PROCESSOR_VERSION, so the agent's processor is
		// refused and connectToProcessor returns -1.
		CMXConnection c = connect(Constants.PROCESSOR_VERSION + 1, Constants.PROCESSOR_VERSION + 1);
		assertEquals(-1, c.connectToProcessor(new MonitorProcessorAR()));
		// a processor that is not connected takes no messages
		Exception e = assertThrows(Exception.class,
				() -> c.queueMessage(new Message(Constants.PROCESSOR_NAME, ByteBuffer.allocate(0))));
		assertEquals("processor is not connected", e.getMessage()); //$NON-NLS-1$
	}

	@Test
	void aProcessorTheRestartedServerRefusesTakesNoMessages() throws Exception {
		CMXConnection c = connect(1, 1);
		assertEquals(1, c.connectToProcessor(new MonitorProcessorAR()));
		int port = Integer.parseInt(c.getUrl().substring(c.getUrl().lastIndexOf(':') + 1));
		server.shutdown();
		// Waits at most 100 × 50 ms = 5 seconds for the connection to notice the shutdown, then a
		// further 200 ms before binding the same port again.
		for (int i = 0; i < 100 && c.isConnected(); i++)
			Thread.sleep(50);
		Thread.sleep(200);
		// the server comes back asking a newer agent, so the processor's renegotiation fails
		server = new ServerImpl(port, true, "MonitorConnectionTest"); //$NON-NLS-1$
		server.setProcessors(new Processor[] { new MonitorProcessorAS(Constants.PROCESSOR_VERSION + 1, Constants.PROCESSOR_VERSION + 1, null) });
		server.start();
		// The reconnect renegotiates the processor against the new server. After it fails,
		// queueMessage throws the same "not connected" error as in the test above.
		c.reconnect();
		Exception e = assertThrows(Exception.class,
				() -> c.queueMessage(new Message(Constants.PROCESSOR_NAME, ByteBuffer.allocate(0))));
		assertEquals("processor is not connected", e.getMessage()); //$NON-NLS-1$
	}
}
