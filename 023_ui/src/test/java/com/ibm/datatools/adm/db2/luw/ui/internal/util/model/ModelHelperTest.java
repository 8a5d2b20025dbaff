package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

public class ModelHelperTest {

	/** A V10.5 server is newer than V8.2: the export's messages stay on the server. */
	@Test
	public void aVersion105ServerIsNewerThan82() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V10.5");
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class },
				(proxy, method, args) -> "getBaseProperties".equals(method.getName()) ? properties : null);
		assertTrue(new ModelHelper(profile).versionGreaterThan("V8.2"));
	}
}
