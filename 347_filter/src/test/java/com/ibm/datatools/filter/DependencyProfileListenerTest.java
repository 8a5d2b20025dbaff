/*
 * Checks, through proxies that record calls, that DependencyProfileListener attaches a connection
 * listener to a z/OS profile's managed connection when the profile is added and detaches it when
 * the profile is deleted.
 */
package com.ibm.datatools.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.junit.jupiter.api.Test;

/**
 * The connection listener that the dependency job keeps on the profiles of new enough DB2
 * databases: attached when a profile comes, detached when it goes.
 */
class DependencyProfileListenerTest {

	@Test
	void aDeletedZSeriesProfileLosesTheListener() {
		List<String> calls = new ArrayList<String>();
		IManagedConnection managed = (IManagedConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IManagedConnection.class }, (p, m, args) -> {
					// Only the add and remove listener calls are recorded, so other calls on the
					// managed connection leave the list unchanged.
					if (m.getName().endsWith("ConnectionListener"))
						calls.add(m.getName());
					return null;
				});
		Properties base = new Properties();
		base.setProperty(DependencyProfileListener.DB_VENDOR, "DB2 UDB zSeries");
		// With this vendor and version the listener is expected to attach, as the first recorded
		// call shows.
		base.setProperty(DependencyProfileListener.DB_VERSION, "V10 (New-Function Mode)");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IConnectionProfile.class }, (p, m, args) -> {
					switch (m.getName()) {
					case "getName": return "DSNZOS";
					case "getBaseProperties": return base;
					case "getManagedConnection": return managed;
					// A proxy's equals would otherwise answer null, which fails for a boolean
					// result; identity makes the profile equal only to itself.
					case "equals": return p == args[0];
					default: return null;
					}
				});

		DependencyProfileListener listener = new DependencyProfileListener();
		listener.profileAdded(profile);
		listener.profileDeleted(profile);
		assertEquals(List.of("addConnectionListener", "removeConnectionListener"), calls);
	}
}
