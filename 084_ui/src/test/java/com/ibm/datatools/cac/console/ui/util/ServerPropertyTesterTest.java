package com.ibm.datatools.cac.console.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/**
 * The Console Explorer's menus iterate over the selected nodes: the tester gets a node, not the
 * selection, and a disconnected connection's menu offers Connect.
 */
class ServerPropertyTesterTest {

	@Test
	void aDisconnectedNodeIsNotConnected() {
		IOperatorNode node = (IOperatorNode) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IOperatorNode.class }, (proxy, method, args) -> "hashCode".equals(method.getName()) ? 1 //$NON-NLS-1$
						: "isConnected".equals(method.getName()) ? Boolean.FALSE : null); //$NON-NLS-1$
		ServerPropertyTester tester = new ServerPropertyTester();

		assertTrue(tester.test(node, "isConnected", new Object[0], Boolean.FALSE)); //$NON-NLS-1$
		assertFalse(tester.test(node, "isConnected", new Object[0], Boolean.TRUE)); //$NON-NLS-1$
	}
}
