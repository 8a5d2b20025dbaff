package com.ibm.datatools.server.profile.framework.ui.factories;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The DB connection properties a server profile's DB connection nature keeps of its connection
 * profile: the profile's connection properties (driver, URL, database, user ...), without its
 * password.
 */
public class DBConnectionPropertiesFactory {
	private static final DBConnectionPropertiesFactory INSTANCE = new DBConnectionPropertiesFactory();
	private static final String PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$

	public static DBConnectionPropertiesFactory getINSTANCE() {
		return INSTANCE;
	}

	/** @return the connection profile's connection properties (none for no profile) */
	public Map<String, String> getProperties(IConnectionProfile profile) {
		Map<String, String> result = new HashMap<String, String>();
		if (profile == null) {
			return result;
		}
		Properties base = profile.getBaseProperties();
		for (String name : base.stringPropertyNames()) {
			if (!PASSWORD.equals(name)) {
				result.put(name, base.getProperty(name));
			}
		}
		return result;
	}
}
