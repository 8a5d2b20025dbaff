package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

/**
 * The category a configuration parameter is listed under.
 */
public class ConfigParameterCategory {

	private final String name;

	public ConfigParameterCategory(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
