package com.ibm.datatools.uom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/** The host of a connection profile, by which the working sets group the profiles. */
class ConnectionServiceTest {

	private static IConnectionProfile profile(String url) {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url); //$NON-NLS-1$
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> "getBaseProperties".equals(method.getName()) ? properties : null); //$NON-NLS-1$
	}

	/** A URL that names its host without a port: the host is still found. */
	@Test
	void hostOfAUrlWithoutAPort() {
		assertEquals("dbhost", ConnectionService.getHostName(profile("jdbc:db2://dbhost/SAMPLE"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
