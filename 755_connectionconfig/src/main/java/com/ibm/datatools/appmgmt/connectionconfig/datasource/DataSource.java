package com.ibm.datatools.appmgmt.connectionconfig.datasource;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * A connection configuration kept in a configuration repository: the database it names, its
 * vendor, versions and operating system, and its profiles by kind ("JDBC" ...).
 */
public class DataSource {
	private String name;
	private String database;
	private String vendor;
	private int version;
	private String dbVersion;
	private String os;
	private final Hashtable<String, Profile> profiles = new Hashtable<String, Profile>();
	private Connection connection;

	public DataSource(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getDBVersion() {
		return dbVersion;
	}

	public void setDBVersion(String dbVersion) {
		this.dbVersion = dbVersion;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public Hashtable<String, Profile> getProfiles() {
		return profiles;
	}

	/** adds (or replaces) the profile of its kind */
	public void setProfile(Profile profile) {
		profiles.put(profile.getType(), profile);
	}

	/** @return the repository connection it was read from or written to (null for a new one) */
	public Connection getConnection() {
		return connection;
	}

	void setConnection(Connection connection) {
		this.connection = connection;
	}
}
