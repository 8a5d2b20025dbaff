/*
 * Builds interface implementations with java.lang.reflect.Proxy and passes them to
 * ConnInfo4Display.generate and ProjectSorter.compare. It checks the connection node's display
 * text for a bound and an unbound project, and that the node sorts ahead of a named project node.
 */
package com.ibm.datatools.dsoe.ui.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/**
 * The project explorer's connection node: it shows the bound profile's name, or that none is
 * bound, and the sorter puts it before the project's nodes.
 */
class ProjectSorterTest {

	private static <T> T proxy(Class<T> type, String method, Object answer) {
		// The named method returns the given answer. Any other boolean method returns false,
		// because a proxy that returns null for a primitive return type throws
		// NullPointerException. Every other method returns null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
				(p, m, a) -> m.getName().equals(method) ? answer : m.getReturnType() == boolean.class ? Boolean.FALSE : null));
	}

	@Test
	void theConnectionNodeShowsTheBoundProfileAndSortsBeforeTheNodes() {
		IConnectionProfile profile = proxy(IConnectionProfile.class, "getName", "DB2Z1");
		ConnInfo4Display bound = ConnInfo4Display.generate(proxy(IProjectModel.class, "getConnectionProfile", profile));
		// A project whose getConnectionProfile answers null is the unbound case, shown with the
		// no-connection message.
		ConnInfo4Display unbound = ConnInfo4Display.generate(proxy(IProjectModel.class, "getConnectionProfile", null));
		assertEquals("DB2Z1", bound.showText());
		assertEquals(OSCUIMessages.CONN_UTIL_NO_CONNECTION_BOUND, unbound.showText());

		INode group = proxy(INode.class, "getName", "Group1");
		ProjectSorter sorter = new ProjectSorter();
		// The viewer argument is null. Both argument orders are checked, so the connection node
		// comes first whichever side it is on.
		assertTrue(sorter.compare(null, group, bound) > 0);
		assertTrue(sorter.compare(null, bound, group) < 0);
	}
}
