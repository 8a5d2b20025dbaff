package com.ibm.datatools.adm.explorer.ui.workingsets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

class InstanceNameElementTest {

	/** A connection profile with the given stored instance and URL, and no open connection. */
	private static IConnectionProfile profile(String instance, String url) {
		Properties own = new Properties();
		if (instance != null) {
			own.setProperty("com.ibm.dbtools.cme.db.instance", instance);
		}
		Properties base = new Properties();
		if (url != null) {
			base.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		}
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class[] { IConnectionProfile.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getProperties" -> own;
					case "getBaseProperties" -> base;
					case "getProviderId" -> "provider";
					default -> null;
				});
	}

	/** The working set tree groups a host's profiles under the instance, else the port, else an unknown instance. */
	@Test
	void profilesAreGroupedByInstanceThenPort() {
		assertEquals("db2inst1", InstanceNameElement.getInstanceHandle(profile("db2inst1", "jdbc:db2://host:50000/SAMPLE")));
		assertEquals("Port 50000", InstanceNameElement.getInstanceHandle(profile(null, "jdbc:db2://host:50000/SAMPLE")));
		assertEquals(ConnectionService.UNKNOWN_INSTANCE, InstanceNameElement.getInstanceHandle(profile(null, "jdbc:db2:SAMPLE")));
		assertEquals("host", ConnectionService.getHostName(profile(null, "jdbc:db2://host:50000/SAMPLE")));
	}

	/** A URL that names its host without a port still gives the host, so the profile is shown under it. */
	@Test
	void hostOfAUrlWithoutAPort() {
		assertEquals("host", ConnectionService.getHostName(profile(null, "jdbc:db2://host/SAMPLE")));
	}
}
