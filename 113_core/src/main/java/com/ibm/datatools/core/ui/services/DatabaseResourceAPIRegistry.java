package com.ibm.datatools.core.ui.services;

/**
 * The database resource API for a vendor and version: the one that makes physical model resources
 * (IDatabaseResourceAPI.INSTANCE) serves every vendor and version.
 */
public class DatabaseResourceAPIRegistry {

	public static IDatabaseResourceAPI getDatabaseResourceAPI(String vendor, String version) {
		return IDatabaseResourceAPI.INSTANCE;
	}
}
