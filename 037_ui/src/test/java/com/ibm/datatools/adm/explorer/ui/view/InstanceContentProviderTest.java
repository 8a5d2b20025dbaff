/*
 * Builds two profiles as dynamic proxies, a system and a database, plus two instances on that
 * system. One instance is named and one has only a port. The test then asks the provider for
 * children, parent and label text, and whether the database has children.
 */
package com.ibm.datatools.adm.explorer.ui.view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.explorer.model.Instance;

/**
 * The explorer's instance nodes: an instance shows its databases and is labelled by its name, else its port; it sits
 * under its system; other profiles get no children from it.
 */
class InstanceContentProviderTest {

	/**
	 * Each proxy answers only the listed methods and returns null for all others, so
	 * getCategory().getId() gives the category string passed in. hashCode and equals work by
	 * identity, so a profile equals only itself; assertArrayEquals relies on this when it compares
	 * the children.
	 */
	private static IConnectionProfile profile(String name, String category) {
		ICategory cat = (ICategory) Proxy.newProxyInstance(ICategory.class.getClassLoader(), new Class<?>[] { ICategory.class },
				(p, m, a) -> "getId".equals(m.getName()) ? category : null);
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(), new Class<?>[] { IConnectionProfile.class },
				(p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getCategory" -> cat;
				case "hashCode" -> System.identityHashCode(p);
				case "equals" -> p == a[0];
				default -> null;
				});
	}

	@Test
	void instancesShowTheirDatabases() {
		IConnectionProfile system = profile("host1", "com.ibm.datatools.adm.explorer.ui.systems");
		IConnectionProfile sample = profile("SAMPLE", "org.eclipse.datatools.connectivity.db.category");
		Instance named = new Instance(system);
		named.setName("db2inst1");
		named.getDatabases().add(sample);
		Instance byPort = new Instance(system);
		// No name is set on this instance, so its expected label is built from the port, giving
		// Port 50001.
		byPort.setPort("50001");

		InstanceContentProvider provider = new InstanceContentProvider();
		assertArrayEquals(new Object[] { sample }, provider.getChildren(named));
		assertSame(system, provider.getParent(named));
		assertEquals("db2inst1", provider.getText(named));
		assertEquals("Port 50001", provider.getText(byPort));
		assertFalse(provider.hasChildren(sample));
	}
}
