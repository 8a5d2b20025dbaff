/*
 * Holds the connection details of a repository database as a mutable bean: a connectivity profile,
 * host, database name, port, version, time offset, managed database names, credentials, an
 * authentication type code and a web URL. Values come in through the full constructor or the
 * setters and are returned unchanged by the getters, with no validation or defaulting.
 */
package com.ibm.datatools.dsoe.common.serv;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class RepositoryDatabase {

	private IConnectionProfile profile;

	private String host;

	private String dbName;

	private int port;

	private String version;

	private int timeOffset;

	private List<String> managedDatabase;

	private String userId;

	private String pwd;

	private int authenticationTyppe;

	private String opmWebUrl;

	/**
	 * Leaves every reference field null and every int field 0 until the setters fill them.
	 */
	public RepositoryDatabase() {

	}

	/**
	 * Stores each argument as given; the parameter type becomes authenticationTyppe, and the list
	 * is kept by reference, so later changes to the caller's list show through getManagedDatabase.
	 */
	public RepositoryDatabase(IConnectionProfile profile, String host, String dbName, int port, String version, int timeOffset,
			List<String> managedDatabase, String userId, String pwd, int type, String opmWebUrl) {
		this.profile = profile;
		this.host = host;
		this.dbName = dbName;
		this.port = port;
		this.version = version;
		this.timeOffset = timeOffset;
		this.managedDatabase = managedDatabase;
		this.userId = userId;
		this.pwd = pwd;
		this.authenticationTyppe = type;
		this.opmWebUrl = opmWebUrl;
	}

	public String getPwd() {
		return pwd;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getTimeOffset() {
		return timeOffset;
	}

	public void setTimeOffset(int timeOffset) {
		this.timeOffset = timeOffset;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<String> getManagedDatabase() {
		return managedDatabase;
	}

	public void setManagedDatabase(List<String> managedDatabase) {
		this.managedDatabase = managedDatabase;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getAuthenticationTyppe() {
		return authenticationTyppe;
	}

	public void setAuthenticationTyppe(int authenticationTyppe) {
		this.authenticationTyppe = authenticationTyppe;
	}

	public String getOpmWebUrl() {
		return opmWebUrl;
	}

	public void setOpmWebUrl(String opmWebUrl) {
		this.opmWebUrl = opmWebUrl;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public IConnectionProfile getProfile() {
		return profile;
	}

	public void setProfile(IConnectionProfile profile) {
		this.profile = profile;
	}

}
