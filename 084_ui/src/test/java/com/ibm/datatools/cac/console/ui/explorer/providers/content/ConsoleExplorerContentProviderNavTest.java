/*
 * Builds a content provider and adds two connections whose connected state the test sets by hand.
 * It checks their listing order, the split into connected and disconnected servers, their children
 * and their parent. It then disconnects one connection and deletes the other.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.OperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

/**
 * The Console Explorer's known connections: listed at the top, connected ones showing their
 * server, disconnected ones nothing; disconnecting drops what a connection showed, deleting drops
 * the connection.
 */
class ConsoleExplorerContentProviderNavTest {

	/** A connection whose state the test sets (the operator connection is not opened). */
	static class Connection extends OperatorNode {
		/**
		 * Left mutable so the test can mark a connection disconnected before asking the provider
		 * to disconnect it.
		 */
		boolean connected;

		Connection(Object root, String name, boolean connected) {
			// The name serves as both name and display name.
			super(root, name, name, null);
			this.connected = connected;
		}

		@Override
		public boolean isConnected() {
			return connected;
		}
	}

	@Test
	void knownConnectionsAreListedConnectedOnesExpand() {
		ConsoleExplorerContentProviderNav content = new ConsoleExplorerContentProviderNav();
		Connection prod = new Connection(content.getRootNode(), "PROD", true);
		Connection test = new Connection(content.getRootNode(), "TEST", false);
		content.addKnownServer(prod);
		content.addKnownServer(test);

		// Elements come back in the order addKnownServer added them.
		assertArrayEquals(new Object[] { prod, test }, content.getElements(null));
		assertArrayEquals(new IOperatorNode[] { prod }, content.getAllConnectedServers());
		assertArrayEquals(new IOperatorNode[] { test }, content.getAllDisconnectedServers());
		// Only the connected node reports children; the disconnected one answers an empty array.
		assertTrue(content.hasChildren(prod));
		assertFalse(content.hasChildren(test));
		assertEquals(0, content.getChildren(test).length);
		assertSame(content.getRootNode(), content.getParent(prod));

		prod.addChildren("server");
		// Cleared first so that the provider sees the connection as disconnected when it drops the
		// child added above.
		prod.connected = false;
		content.disconnectServers(new IOperatorNode[] { prod });
		assertEquals(0, prod.getChildrenArray().length);

		content.deleteServer(new IOperatorNode[] { test });
		assertArrayEquals(new Object[] { prod }, content.getElements(null));
	}
}
