/*
 * Checks the breadcrumb content provider on an Instance built over a system profile. Its children
 * are the databases added to the instance, and its parent is that same system profile. By the end,
 * the system's base properties carry the DB2 UDB vendor. Profiles are dynamic proxies that answer
 * only the calls the test makes.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.explorer.model.Instance;

class OLELUWBreadcrumbContentProviderTest {

	/** A profile keeping the base properties it is given. */
	private static IConnectionProfile profile(String name) {
		// A one-slot array, because the handler lambda may only capture effectively final locals.
		// setBaseProperties replaces the slot, so getBaseProperties returns the last Properties
		// set; that is how the vendor written to the system is read back.
		Properties[] base = { new Properties() };
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class[] { IConnectionProfile.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getName" -> name;
					case "getBaseProperties" -> base[0];
					case "setBaseProperties" -> { base[0] = (Properties) args[0]; yield null; }
					case "hashCode" -> System.identityHashCode(proxy);
					// Equality is identity, so assertArrayEquals and assertSame match the very
					// proxies created above.
					case "equals" -> proxy == args[0];
					default -> null;
				});
	}

	/** The breadcrumb goes from an instance down to its databases and up to its system, a DB2 system. */
	@Test
	void instanceLeadsToItsDatabasesAndItsSystem() {
		IConnectionProfile system = profile("host1");
		IConnectionProfile sample = profile("SAMPLE");
		Instance instance = new Instance(system);
		instance.setName("db2inst1");
		instance.getDatabases().add(sample);

		OLELUWBreadcrumbContentProvider provider = new OLELUWBreadcrumbContentProvider();
		assertArrayEquals(new Object[] { sample }, provider.getChildren(instance));
		assertSame(system, provider.getParent(instance));
		assertEquals("DB2 UDB", system.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor"));
	}
}
