package com.ibm.datatools.appmgmt.connectionconfig.datasource;

import java.util.Properties;

/**
 * The settings of a connection configuration for one kind of connection (e.g. "JDBC"): its fixed
 * properties and those a user may override (server, port ...).
 */
public class Profile {
	private final String type;
	private final Properties baseProperties = new Properties();
	private final Properties overrideProperties = new Properties();

	public Profile(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/** sets a property, among the overridable ones when override is true */
	public void setProperty(String name, String value, boolean override) {
		(override ? overrideProperties : baseProperties).setProperty(name, value);
		(override ? baseProperties : overrideProperties).remove(name);
	}

	public Properties getBaseProperties() {
		return baseProperties;
	}

	/** @return a copy of the overridable properties */
	public Properties getOverrideProperties() {
		Properties copy = new Properties();
		copy.putAll(overrideProperties);
		return copy;
	}

	public void setOverrideProperties(Properties properties) {
		overrideProperties.clear();
		if (properties != null) {
			overrideProperties.putAll(properties);
		}
	}

	/** @return all properties, the overridable ones over the fixed ones */
	public Properties getProperties() {
		Properties all = new Properties();
		all.putAll(baseProperties);
		all.putAll(overrideProperties);
		return all;
	}
}
